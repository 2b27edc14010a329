/*
 * Applies the result of ContentSystemNotificationActivityLoader on the UI thread: the upload text
 * on the settings screen is shown when status is true and hidden when it is false.
 */
package com.os.soft.osssq.activity;

import android.view.View;

class SettingVisibilityRunnable implements Runnable {

    final ContentSystemNotificationActivityLoader owner;
    final boolean status;

    SettingVisibilityRunnable(ContentSystemNotificationActivityLoader owner, boolean status) {
        this.owner = owner;
        this.status = status;
    }

    @Override
    public void run() {
        if (status) {
            if (owner.activity.txtUploadText != null) {
                owner.activity.txtUploadText.setVisibility(View.VISIBLE);
            }
        } else {
            owner.activity.txtUploadText.setVisibility(View.GONE);
        }
    }

}
