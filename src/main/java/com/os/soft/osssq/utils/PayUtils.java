/*
 * Launches the payment screen and turns the intent it returns into a PayResult. parseResult reads
 * the "pay_result" extra and returns the first enum constant whose code matches that extra,
 * ignoring case. It returns null when the intent, its extras or the key is missing, or when no
 * code matches.
 */
package com.os.soft.osssq.utils;

import android.app.Activity;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

import com.google.common.collect.FluentIterable;
import pay.PayLauncher;

public class PayUtils {
    private static final String CODE_SUCCESS = "00";// 银联返回

    private static final String PAY_RESULT_KEY = "pay_result";

    public static void startPay(Activity activity, String orderInfo) {
        PayLauncher.launch(activity, PayActivity.class, null, null, orderInfo, "");
    }

    public static PayResult parseResult(Intent intent) {
        PayResult payresult = null;
        if (intent != null) {
            if (intent.getExtras() != null) {
                if (intent.getExtras().containsKey(PAY_RESULT_KEY)) {
                    String pay_result = intent.getExtras().getString(PAY_RESULT_KEY);
                    // Example: a result of "CANCEL" yields USER_CANCEL, because PayResultFilter
                    // ignores case; "unknown" matches nothing, so orNull gives null.
                    payresult = (PayResult) FluentIterable.from(PayResult.values()).filter(new PayResultFilter(pay_result)).first().orNull();
                }
            }
        }
        return payresult;
    }

    public enum PayResult {
        SUCCESS("success", ""),
        FAIL("fail", ""),
        USER_CANCEL("cancel", "你已取消了本次支付");

        public final String message;

        final String code;

        private PayResult(String code, String message) {
            this.message = message;
            this.code = code;
        }
    }

}
