/*
 * On click, refills the red panel's fixed balls using the activity's current red random count,
 * leaving the blue panel untouched.
 */
package com.os.soft.osssq.activity;

import android.view.View;

class CustomNumberSecondRefreshClickListener implements View.OnClickListener {

    final ContentCustomNumberActivity activity;

    CustomNumberSecondRefreshClickListener(ContentCustomNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.fillFixedBalls(
                activity.redPanel,
                activity.getRedRandomCount());
    }
}
