package com.os.soft.osssq.activity;

import android.util.Log;

import app.common2.CommonUtils2;
import config.AppConfig;

/**
 * Clears the shared foreground flag only when the app context is set and CommonUtils2 reports the
 * app in the background.
 */
class AppBackgroundRunnable implements Runnable {
    final OSSsqBaseActivity activity;

    AppBackgroundRunnable(OSSsqBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (AppConfig.appContext != null && CommonUtils2.isAppInBackground(AppConfig.appContext)) {
            OSSsqBaseActivity.isForeground = false;
            Log.d(this.getClass().getName(), "程序从前台进入后台");
        }
    }
}
