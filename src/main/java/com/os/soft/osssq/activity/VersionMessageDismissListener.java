/*
 * Closes the version message screen as soon as its dialog is dismissed. Any way the dialog goes
 * away, a button or cancel, ends the activity.
 */
package com.os.soft.osssq.activity;

import android.content.DialogInterface;

/**
 * 对话框关闭时结束页面
 */
class VersionMessageDismissListener implements DialogInterface.OnDismissListener{

    final ContentVersionRelatedMessageActivity activity;

    VersionMessageDismissListener(ContentVersionRelatedMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
