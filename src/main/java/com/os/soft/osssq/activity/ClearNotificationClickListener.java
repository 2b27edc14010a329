/*
 * Asks the user to confirm clearing the system notifications when the delete button is tapped.
 * Confirming runs the activity's ClearNotificationsListener.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.dialogs.ConfigurableDialog;

class ClearNotificationClickListener implements View.OnClickListener {

    final ClearNotificationTitleCallback callback;

    ClearNotificationClickListener(ClearNotificationTitleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // The dialog only appears when the container holds more than one child view. With zero or
        // one child, the tap is ignored.
        if (callback.activity.container.getChildCount() > 1) {
            new ConfigurableDialog.Builder(callback.activity)
                    .setContentRes(R.string.msg_system_notification_clear_confirm)
                    .setPositiveListener(callback.activity.new ClearNotificationsListener())
                    .showDialog();
        }
    }
}
