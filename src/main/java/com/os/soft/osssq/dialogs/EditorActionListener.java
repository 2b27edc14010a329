package com.os.soft.osssq.dialogs;

import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EditorActionListener implements TextView.OnEditorActionListener {
    final RewardAmountDialog dialog;

    EditorActionListener(final RewardAmountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
        Log.d(RewardAmountDialog.CLASS_NAME, "onEditorAction() called with: " +
                "textView = [" + textView +
                "], actionId = [" + actionId +
                "], keyEvent = [" + keyEvent +
                "]");
        // Returning true consumes Done; any other action returns false so the system applies its
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            dialog.rewardButton.performClick();
            return true;
        }
        return false;
    }
}
