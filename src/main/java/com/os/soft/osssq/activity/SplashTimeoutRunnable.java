/*
 * Runnable that, when run, moves the splash activity on to the tab activity through
 * jumpToTabActivity.
 */
package com.os.soft.osssq.activity;

class SplashTimeoutRunnable implements Runnable {
    final OSSplashActivity activity;

    SplashTimeoutRunnable(OSSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.jumpToTabActivity();
    }
}
