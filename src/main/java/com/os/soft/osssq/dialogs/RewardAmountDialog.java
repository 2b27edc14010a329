/*
 * Centered dialog for entering a reward amount, laid out from lt_dialog_amount_input. The
 * constructor configures the window, binds views, applies styles, reads the callback from the
 * arguments and then attaches listeners. The confirm listener is attached only when a callback was
 * supplied; the text, focus and editor listeners on the input are always attached.
 */
package com.os.soft.osssq.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.activity.ContentExpertRewardActivity;
import dialog.CenteredDialog;
import com.os.soft.osssq.utils.ViewFinders;
import com.os.soft.osssq.utils.LotteryViewStyler;

public class RewardAmountDialog extends CenteredDialog
{
	public static final String CLASS_NAME = RewardAmountDialog.class.getName();
	private static final int MAX_DIGITS = 3;
	private static final int DECIMAL_PLACES = 2;
	/**
	 * The value must be a ContentExpertRewardActivity.StringCallback.
	 */
	public static final String REWARD_LISTENER_KEY = "rewardListenerKey";
	/**
	 * 打赏金额
	 */
	Button rewardButton;
	/**
	 * 允许输入其它金额
	 */
	EditText otherAmountInput;
	private TextView titleView;
	private TextView amountLabel;
	private LinearLayout otherAmountContainer;

	private String amountText;

	ContentExpertRewardActivity.StringCallback rewardListener;

	public RewardAmountDialog(Activity act, Bundle arguments)
	{
		super(act);
		// The layout id is set here, before bindViews looks up views in the dialog container.
		setupWindow();
		bindViews();
		applyStyles();
		if (arguments != null)
		{
			// A missing key yields null, and a value of another type throws ClassCastException.
			rewardListener = (ContentExpertRewardActivity.StringCallback) arguments.get(REWARD_LISTENER_KEY);

		}
		// Runs after the callback is read, because the confirm listener depends on it.
		bindListeners();
	}

	private void setupWindow()
	{
		setCancelOnTouchOutside(true);
		setCenterX(true);
		setCenterY(true);
		setCustomWindowStyle(true);
		setMaskalpha(0.6f);
		setLayoutId(R.layout.lt_dialog_amount_input);
	}

	private void bindViews()
	{
		View view = getDialogContainer();
		rewardButton = (Button) view.findViewById(R.id.btn_reward);
		otherAmountInput = (EditText) view.findViewById(R.id.reward_other_amount);
		amountLabel = (TextView) view.findViewById(R.id.amount_input_lab);
		otherAmountContainer = (LinearLayout) view.findViewById(R.id.other_amount_input_container);
		titleView = (TextView) view.findViewById(R.id.amount_dialog_title);
	}

	private void bindListeners()
	{
		// Without a callback the reward button gets no click listener.
		if (rewardListener != null)
		{
			rewardButton.setOnClickListener(new AmountConfirmListener(this));
		}
		// The text watcher, focus listener and editor action listener all receive this dialog.
		otherAmountInput.addTextChangedListener(new AmountTextWatcher(this));
		otherAmountInput.setOnFocusChangeListener(new SoftInputFocusListener(this));

		otherAmountInput.setOnEditorActionListener(new EditorActionListener(this));
	}

	private void applyStyles()
	{
		LotteryViewStyler.styleDialogPositiveButton(activity, rewardButton);
		// Text size 28 is applied to the title, label and input together.
		ViewFinders.textView().textSize(28).applyToAll(titleView, amountLabel, otherAmountInput);
		ViewFinders.view().margins(0, 24, 0, 24).apply(titleView);
		// The container for the other-amount input gets 24 units of padding and margin on every
		// side.
		ViewFinders.view().padding(24, 24, 24, 24).margins(24, 24, 24, 24)
				.apply(otherAmountContainer);
		ViewFinders.view().marginTop(10).apply(amountLabel);
	}

}
