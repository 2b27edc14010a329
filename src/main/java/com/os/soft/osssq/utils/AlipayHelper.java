/*
 * Starts a payment by logging the order string and handing it, with the activity and callback, to
 * a new AlipayPayTask that is started at once, so the call returns without waiting for a result.
 * The public string codes are result values that callers can compare against.
 */
package com.os.soft.osssq.utils;

import android.app.Activity;
import android.util.Log;

import com.os.soft.osssq.pojo.PayResult;

public class AlipayHelper {

    private static final String TAG = "AlipayUtil";
    public static final String RESULT_SUCCESS = "9000";             // 支付成功
    public static final String RESULT_PROCESSING = "8000";          // （可能在处理中）
    public static final String RESULT_ERROR = "4000";               // 订单支付失败
    public static final String RESULT_CANCELLED = "6001";           // 支付取消
    public static final String RESULT_NETWORK_ERROR = "6002";       // 网络连接错误

    public interface PayCallback {
        void onResult(PayResult result);
    }

    public static void pay(Activity activity, String appOrderInfo, PayCallback callback) {
        Log.d(TAG, "start pay info = " + appOrderInfo);

        AlipayPayTask task = new AlipayPayTask(activity, appOrderInfo, callback);
        task.start();
    }
}
