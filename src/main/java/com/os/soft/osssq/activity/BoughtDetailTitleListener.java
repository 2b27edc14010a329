/*
 * When the TitleFragment's right button is ready, it gives the button the share icon and attaches
 * a BoughtDetailShareListener, which reaches the detail activity through this object's activity
 * field.
 */
package com.os.soft.osssq.activity;

import android.widget.Button;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;

class BoughtDetailTitleListener implements TitleFragment.RightButtonListener {

    final ContentBoughtDetailActivity activity;

    BoughtDetailTitleListener(ContentBoughtDetailActivity contentboughtdetailactivity) {
        activity = contentboughtdetailactivity;
    }

    @Override
    public void onRightButtonReady(Button button) {
        LotteryViewStyler.setButtonIcon(activity, R.drawable.title_share_btn, button);
        button.setOnClickListener(new BoughtDetailShareListener(this));
    }
}
