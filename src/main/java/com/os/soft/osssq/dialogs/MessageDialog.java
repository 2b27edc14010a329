package com.os.soft.osssq.dialogs;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.utils.LotteryViewStyler;

import java.util.Objects;
import app.common2.ScreenAdapter;
import config.DimenConfig;
import dialog.CenteredDialog;

public class MessageDialog extends CenteredDialog {

    private TextView messageText;
    private Button leftButton;
    private Button rightButton;
    /**
     * 0 means no icon; any other value is used as a drawable resource id.
     */
    private int iconResId = 0;
    private String message = "";
    private String leftButtonName = "";
    private String rightButtonName = "";

    /**
     * Package-visible so that LeftButtonClickListener and RightButtonClickListener read them at
     * click time; null means the button only closes the dialog.
     */
    View.OnClickListener leftListener = null;
    View.OnClickListener rightListener = null;

    /**
     * Convenience entry that creates the dialog, sizes it to 90% of the screen width with wrapped
     * height, and shows it, matching the sizing DialogFactory applies for its MESSAGE type.
     */
    public static void show(final Activity activity, final Bundle bundle) {
        final MessageDialog dialog = new MessageDialog(activity, bundle);
        // set size
        final Point point = new Point();
        point.x = (int) (0.9f * ScreenAdapter.getInstanceCached().getScreenWidth());
        point.y = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.setSize(point);
        // show dialog
        dialog.show();
    }

    public MessageDialog(final Activity activity, final Bundle arguments) {
        super(activity);
        readArguments(arguments);
        applyStyle();
        bindViews();
        styleContent();
        bindListeners();
        bindText();
    }

    private void applyStyle() {
        setCancelOnTouchOutside(true);
        setCenterX(true);
        setCenterY(true);
        setCustomWindowStyle(true);
        setMaskalpha(0.6f);
        // This is the same layout as BetSuccessDialog, and the view ids in bindViews come from it.
        setLayoutId(R.layout.lt_dialog_bet_sucess_dialog);
    }

    private void bindViews() {
        final View container = getDialogContainer();
        messageText = (TextView) container.findViewById(R.id.betSucess_text);
        leftButton = (Button) container.findViewById(R.id.betSucess_leftBtn);
        rightButton = (Button) container.findViewById(R.id.betSucess_rightBtn);
    }

    private void styleContent() {
        messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenConfig.getSmallTextSize());
        // When INDICATOR_EXTRA is absent, getInt returns 0, this block is skipped and the text has
        // no drawable.
        if (iconResId != 0) {
            final Drawable setResult = activity.getResources().getDrawable(iconResId);
            // the bounds must be set, otherwise the drawable is not shown
            final int iSize = ScreenAdapter.getInstanceCached().scaleInt(100);
            setResult.setBounds(0, 0, iSize, iSize);
            messageText.setCompoundDrawables(setResult, null, null, null);
            messageText.setCompoundDrawablePadding(DimenConfig.getIconPadding());
        }

        ((ViewGroup.MarginLayoutParams) messageText.getLayoutParams()).topMargin = ScreenAdapter.getInstanceCached().scaleInt(56);
        ((ViewGroup.MarginLayoutParams) messageText.getLayoutParams()).bottomMargin = ScreenAdapter.getInstanceCached().scaleInt(56);
        ((ViewGroup.MarginLayoutParams) messageText.getLayoutParams()).leftMargin = DimenConfig.getMarginSmall();
        ((ViewGroup.MarginLayoutParams) messageText.getLayoutParams()).rightMargin = DimenConfig.getMarginSmall();

        // Both buttons share the positive style and are told apart only by their labels and
        // listeners.
        LotteryViewStyler.styleDialogPositiveButton(activity, leftButton);
        LotteryViewStyler.styleDialogPositiveButton(activity, rightButton);
    }

    private void readArguments(final Bundle arguments) {
        // arguments pass through Objects.requireNonNull before any key is read.
        Objects.requireNonNull(arguments);
        iconResId = arguments.getInt(MessageExtraKeys.INDICATOR_EXTRA, 0);
        // Bundle.getString returns null for a missing key, which replaces the "" initial values.
        message = arguments.getString(MessageExtraKeys.MESSAGE_EXTRA);
        leftButtonName = arguments.getString(MessageExtraKeys.LEFT_BUTTON_NAME_EXTRA);
        rightButtonName = arguments.getString(MessageExtraKeys.RIGHT_BUTTON_NAME_EXTRA);

        // Listeners travel as Serializable values, so an object in the bundle that does not
        // implement View.OnClickListener makes this cast throw ClassCastException.
        leftListener = (View.OnClickListener) arguments.getSerializable(MessageExtraKeys.LEFT_LISTENER_EXTRA);
        rightListener = (View.OnClickListener) arguments.getSerializable(MessageExtraKeys.RIGHT_LISTENER_EXTRA);
    }

    private void bindText() {
        messageText.setText(message);
        leftButton.setText(leftButtonName);
        rightButton.setText(rightButtonName);
    }

    private void bindListeners() {
        leftButton.setOnClickListener(new LeftButtonClickListener(this));
        rightButton.setOnClickListener(new RightButtonClickListener(this));
    }

    /**
     * Keys read by readArguments; callers of show, or of DialogFactory with the MESSAGE type, fill
     * the Bundle with them.
     */
    public static class MessageExtraKeys {
        public static final String MESSAGE_EXTRA = "Message";
        public static final String INDICATOR_EXTRA = "indicator";
        public static final String LEFT_BUTTON_NAME_EXTRA = "left_button_name";
        public static final String RIGHT_BUTTON_NAME_EXTRA = "right_button_name";
        public static final String LEFT_LISTENER_EXTRA = "onLeftButtonClickListener";
        public static final String RIGHT_LISTENER_EXTRA = "onRightButtonClickListener";
    }

}
