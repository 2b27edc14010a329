/*
 * When upload is true, opens the offline data upload screen on top of the activity AppContext
 * reports as current, with the stored extras copied into the intent. If upload is false or no
 * activity is current, running it does nothing.
 */
package com.os.soft.osssq.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.config2.AppContext;

class LaunchUploadRunnable implements Runnable {

    final LoginBridgeCallback bridge;

    final boolean upload;

    final Bundle extras;

    LaunchUploadRunnable(LoginBridgeCallback callback, boolean uploadFlag, Bundle bundle) {
        bridge = callback;
        upload = uploadFlag;
        extras = bundle;
    }

    @Override
    public void run() {
        if (upload) {
            Activity activity = AppContext.currentActivity;
            if (activity != null) {
                // 需要上传数据
                Intent intent = new Intent(activity, ContentOfflineDataUploadActivity.class);
                intent.putExtras(extras);

                activity.startActivity(intent);
            }
        }
    }
}
