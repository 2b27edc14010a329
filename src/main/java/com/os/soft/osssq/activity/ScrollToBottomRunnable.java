/*
 * Scrolls the notification screen's ScrollView to its bottom when run. It does nothing if the
 * scroll view is null.
 */
package com.os.soft.osssq.activity;

import android.widget.ScrollView;

class ScrollToBottomRunnable implements Runnable {
    final ContentSystemNotificationActivity activity;

    ScrollToBottomRunnable(ContentSystemNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if(activity.scrollView != null){
            activity.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        }
    }

}
