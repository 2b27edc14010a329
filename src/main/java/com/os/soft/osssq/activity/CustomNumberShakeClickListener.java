/*
 * Vibrates the device, then refills the blue panel and then the red panel using each one's current
 * random count: the same steps as the auto-refresh callback, but without its time check.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import app.common2.CommonUtils2;

class CustomNumberShakeClickListener implements View.OnClickListener {

    final CustomNumberShakeButtonCallback owner;

    CustomNumberShakeClickListener(final CustomNumberShakeButtonCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        CommonUtils2.vibrate(owner.activity);

        owner.activity.fillFixedBalls(owner.activity.bluePanel, owner.activity.getBlueRandomCount());
        owner.activity.fillFixedBalls(owner.activity.redPanel, owner.activity.getRedRandomCount());
    }
}
