/*
 * Handles a tap on the splash advert. It stores the tapped advert in the splash activity's extras.
 * If a delayed jump is waiting, it cancels that jump and runs it at once.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.os.soft.osssq.business.SplashCache;

class AdvertClickListener implements View.OnClickListener {
    final OSSplashActivity activity;
    final SplashCache.SplashInfo advertData;

    AdvertClickListener(OSSplashActivity activity, SplashCache.SplashInfo advertData) {
        this.activity = activity;
        this.advertData = advertData;
    }

    @Override
    public void onClick(View v) {
        activity.advertExtras.putSerializable("advertisDataKey", advertData);

        // Both the handler and the task must exist. The callback is removed first so the jump does
        // not run a second time when the delay ends.
        if (activity.delayHandler != null && activity.delayedJumpTask != null) {
            activity.delayHandler.removeCallbacks(activity.delayedJumpTask);
            activity.delayedJumpTask.run();
        }
    }
}
