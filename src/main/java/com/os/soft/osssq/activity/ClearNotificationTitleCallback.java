/*
 * Sets up the right title button on the system notification screen. It gives the button a delete
 * icon and wires it to ClearNotificationClickListener, which reaches the activity through this
 * callback's field.
 */
package com.os.soft.osssq.activity;

import android.widget.Button;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;

class ClearNotificationTitleCallback implements TitleFragment.RightButtonListener {

    final ContentSystemNotificationActivity activity;

    ClearNotificationTitleCallback(ContentSystemNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightButtonReady(Button btnDelete) {
        LotteryViewStyler.setButtonIcon(activity, R.drawable.title_delete_btn, btnDelete);
        btnDelete.setOnClickListener(new ClearNotificationClickListener(this));
    }
}
