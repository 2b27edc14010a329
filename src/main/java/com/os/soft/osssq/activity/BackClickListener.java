/*
 * Closes the activity held by the given title callback on a back tap and plays a slide-out-top
 * exit animation.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.pelrimex.lottery.R;

class BackClickListener implements View.OnClickListener {

    private long lastClickTime;
    final AlgoConfigTitleButtonCallback activity;

    BackClickListener(AlgoConfigTitleButtonCallback titleButtonCallback) {
        this.activity = titleButtonCallback;
        this.lastClickTime = 0;
    }

    @Override
    public void onClick(View v) {
        // Taps within 800 ms of the last accepted one are dropped. lastClickTime starts at 0, so
        // the first tap passes, and a second tap 500 ms later returns early.
        if(System.currentTimeMillis() - lastClickTime < 800){ return; }
        lastClickTime = System.currentTimeMillis();
        activity.activity.finish();
        activity.activity.overridePendingTransition(R.anim.out_stay,R.anim.slide_out_top);
    }
}
