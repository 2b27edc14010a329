/*
 * Dismiss callback that calls unblockTouch on the one-key-bet activity, undoing the blockTouch
 * that the bet button performs.
 */
package com.os.soft.osssq.activity;

import android.content.DialogInterface;

class OneKeyBetDismissListener implements DialogInterface.OnDismissListener {
    final ContentOneKeyBetActivity activity;

    OneKeyBetDismissListener(ContentOneKeyBetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.unblockTouch();
    }
}
