/*
 * On click, refills the blue panel's fixed balls using the activity's current blue random count,
 * leaving the red panel untouched.
 */
package com.os.soft.osssq.activity;

import android.view.View;

class CustomNumberFirstRefreshClickListener implements View.OnClickListener {

    final ContentCustomNumberActivity activity;

    CustomNumberFirstRefreshClickListener(ContentCustomNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.fillFixedBalls(
                activity.bluePanel,
                activity.getBlueRandomCount());
    }
}
