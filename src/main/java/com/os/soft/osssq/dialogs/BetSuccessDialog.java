package com.os.soft.osssq.dialogs;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.rad.activity.AbstractBaseActivity;

import app.common2.ScreenAdapter;
import config.DimenConfig;
import dialog.CenteredDialog;

public class BetSuccessDialog extends CenteredDialog {
    private Button leftBtn;
    private Button rightBtn;
    private TextView textView;

    public BetSuccessDialog(final AbstractBaseActivity activity) {
        super(activity);
        applyBaseStyle();
        bindViews();
        styleViews();
        bindListeners();
    }

    /**
     * The same window behavior and layout are used by MessageDialog.
     */
    private void applyBaseStyle() {
        setCancelOnTouchOutside(true);
        setCenterX(true);
        setCenterY(true);
        setCustomWindowStyle(true);
        setMaskalpha(0.6f);
        setLayoutId(R.layout.lt_dialog_bet_sucess_dialog);
    }

    private void bindViews() {
        final View container = getDialogContainer();
        // These ids belong to lt_dialog_bet_sucess_dialog, which MessageDialog also looks up, so a
        // change to the layout affects both classes.
        textView = (TextView) container.findViewById(R.id.betSucess_text);
        leftBtn = (Button) container.findViewById(R.id.betSucess_leftBtn);
        rightBtn = (Button) container.findViewById(R.id.betSucess_rightBtn);
    }

    private void styleViews() {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenConfig.getLargeTextSize());

        final Drawable setResult = activity.getResources().getDrawable(R.drawable.dialog_bet_sucess);
        // 必须设置图片大小，否则不显示
        final int iSize = ScreenAdapter.getInstanceCached().scaleInt(100);
        setResult.setBounds(0, 0, iSize, iSize);
        textView.setCompoundDrawables(setResult, null, null, null);
        textView.setCompoundDrawablePadding(DimenConfig.getIconPadding());
        ((ViewGroup.MarginLayoutParams) textView.getLayoutParams()).topMargin = ScreenAdapter.getInstanceCached().scaleInt(56);
        ((ViewGroup.MarginLayoutParams) textView.getLayoutParams()).bottomMargin = ScreenAdapter.getInstanceCached().scaleInt(56);

        // Both buttons get the same positive style and differ only in their listeners.
        LotteryViewStyler.styleDialogPositiveButton(activity, leftBtn);
        LotteryViewStyler.styleDialogPositiveButton(activity, rightBtn);
    }

    private void bindListeners() {
        // Each listener keeps this dialog so that it can reach its activity and dismiss it.
        leftBtn.setOnClickListener(new BoughtRecordClickListener(this));
        rightBtn.setOnClickListener(new DismissClickListener(this));
    }
}
