package com.os.soft.osssq.utils;

import android.app.Activity;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelrimex.lottery.R;

/**
 * Turns the title button's arrow back down when the title menu popup closes.
 */
class BalanceReloadListener implements PopupWindow.OnDismissListener {

    final Activity activity;
    final TextView popupBtn;

    BalanceReloadListener(Activity activity, TextView popupBtn) {
        this.activity = activity;
        this.popupBtn = popupBtn;
    }

    @Override
    public void onDismiss() {
        popupBtn.setCompoundDrawables(null, null, LotteryViewStyler.getScaledDrawable(activity, R.drawable.dropdown_down), null);
    }
}
