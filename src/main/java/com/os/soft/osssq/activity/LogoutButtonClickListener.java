/*
 * Asks for confirmation before logging out: a click shows a dialog with the logout message, and
 * the dialog's positive button runs the activity's LogoutConfirmListener.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.dialogs.ConfigurableDialog;

class LogoutButtonClickListener implements View.OnClickListener {

    final ContentSettingActivity activity;

    LogoutButtonClickListener(ContentSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The activity.new form is required because LogoutConfirmListener is an inner class of
        // ContentSettingActivity.
        new ConfigurableDialog.Builder(activity).setContentRes(R.string.page_mylottery_msg_logout)
            .setPositiveListener(activity.new LogoutConfirmListener()).showDialog();
    }

}
