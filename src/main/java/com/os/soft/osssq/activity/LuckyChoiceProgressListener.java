/*
 * Keeps the circular progress bar cycling while a lucky plan request runs; each time the animation
 * stops, pendingCount goes up by one.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.components.CircleProgressBar;

class LuckyChoiceProgressListener implements CircleProgressBar.ProgressStopListener {

    final ContentLuckyChoiceActivity activity;

    LuckyChoiceProgressListener(ContentLuckyChoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressStop() {
        activity.pendingCount++;
        // While titleEnabledFlag is false, the animation restarts. Once the flag is true, or the
        // bar is null, the button is re-enabled, the pending dialog is shown and the count returns
        // to 0.
        if (!activity.titleEnabledFlag && activity.progressBar != null) {
            activity.progressBar.setProgressWithAnimation(100.0f);
        } else {
            activity.generateButton.setClickable(true);
            activity.showPendingDialog();
            activity.pendingCount = 0;
        }
    }
}
