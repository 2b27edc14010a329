/*
 * Auto-refresh action that vibrates, then refills the blue and then the red fixed balls, ignoring
 * triggers within 500 ms of the last accepted one.
 */
package com.os.soft.osssq.activity;

import app.common2.CommonUtils2;
import refresh.AutoRefresher;

class CustomNumberRefreshCallback implements AutoRefresher.ActionCallback {

    final ContentCustomNumberActivity activity;

    /**
     * Starts at 0, so the first trigger always passes the 500 ms check.
     */
    long lastClickTime;

    CustomNumberRefreshCallback(final ContentCustomNumberActivity activity) {
        this.activity = activity;
        this.lastClickTime = 0;
    }

    @Override
    public void performAction() {
        if (System.currentTimeMillis() - lastClickTime < 500L) {
            return;
        }
        lastClickTime = System.currentTimeMillis();

        CommonUtils2.vibrate(activity);

        activity.fillFixedBalls(activity.bluePanel, activity.getBlueRandomCount());
        activity.fillFixedBalls(activity.redPanel, activity.getRedRandomCount());
    }
}
