package com.os.soft.osssq.utils;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

/**
 * Runs an Alipay payment off the main thread and posts its answer to the callback on the main
 * thread.
 */
class AlipayPayTask extends Thread {
    final Activity activity;
    final String orderInfo;
    final AlipayHelper.PayCallback callback;

    AlipayPayTask(Activity activity, String orderInfo, AlipayHelper.PayCallback callback) {
        this.activity = activity;
        this.orderInfo = orderInfo;
        this.callback = callback;
    }

    @Override
    public void run() {
        String result = new PayTask(activity).pay(orderInfo, true);
        activity.runOnUiThread(new PayResultNotifier(this, result));
    }
}
