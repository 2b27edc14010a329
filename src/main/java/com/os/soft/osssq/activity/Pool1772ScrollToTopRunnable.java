/*
 * When run, scrolls the activity's scroll view back to its top by calling fullScroll with
 * FOCUS_UP.
 */
package com.os.soft.osssq.activity;

import android.widget.ScrollView;

class Pool1772ScrollToTopRunnable implements Runnable {
    final ContentPelrimex1772Activity activity;

    Pool1772ScrollToTopRunnable(ContentPelrimex1772Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scrollView.fullScroll(ScrollView.FOCUS_UP);
    }
}
