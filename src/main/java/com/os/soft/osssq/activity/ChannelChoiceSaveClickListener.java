/*
 * Saves the channel picked with the activity's radio buttons through SavedChannelPrefs, then
 * closes the screen with a slide-to-top exit; clicks within 800 ms of the last accepted one are
 * dropped.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.business.SavedChannelPrefs;
import app.config2.LotteryEnums;

class ChannelChoiceSaveClickListener implements View.OnClickListener {

    final ChannelChoiceSaveButton owner;

    private long lastClickTime;

    ChannelChoiceSaveClickListener(ChannelChoiceSaveButton owner) {
        this.owner = owner;
        this.lastClickTime = 0;
    }

    @Override
    public void onClick(View v) {
        if (System.currentTimeMillis() - lastClickTime < 800L) {
            return;
        }
        lastClickTime = System.currentTimeMillis();

        // Radios are tested in a fixed order, and only the first checked one is saved; if none is
        // checked nothing is stored, but the screen still closes.
        if (owner.activity.cai88Radio.isChecked()) {
            SavedChannelPrefs.saveChannel(LotteryEnums.LotteryChannel.Cai88);
        } else if (owner.activity.yicaipiaoRadio.isChecked()) {
            SavedChannelPrefs.saveChannel(LotteryEnums.LotteryChannel.YiCaiPiao);
        } else if (owner.activity.ailetouRadio.isChecked()) {
            SavedChannelPrefs.saveChannel(LotteryEnums.LotteryChannel.ILeTou);
        }
        owner.activity.finish();
        owner.activity
                .overridePendingTransition(R.anim.out_stay, R.anim.slide_out_top);
    }
}
