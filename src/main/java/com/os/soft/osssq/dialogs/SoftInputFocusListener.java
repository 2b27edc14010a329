package com.os.soft.osssq.dialogs;

import android.view.View;
import android.view.WindowManager;

class SoftInputFocusListener implements View.OnFocusChangeListener {

    final RewardAmountDialog dialog;

    SoftInputFocusListener(final RewardAmountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFocusChange(final View view, final boolean hasFocus) {
        // Losing focus changes nothing, so the mode set earlier stays in effect.
        if (hasFocus) {
            dialog.getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
}
