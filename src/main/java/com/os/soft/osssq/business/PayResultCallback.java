/*
 * Turns the payment helper's result status into a toast. The toasts cover success, processing,
 * cancellation and network failure, and a general failure message covers every other status,
 * including null, since TextUtils.equals accepts null.
 */
package com.os.soft.osssq.business;

import android.text.TextUtils;

import app.common2.CommonUtils2;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.pojo.PayResult;
import com.os.soft.osssq.utils.AlipayHelper;

class PayResultCallback implements AlipayHelper.PayCallback {
    PayResultCallback(MallJsBridge bridge) {
        this.bridge = bridge;
    }

    final MallJsBridge bridge;

    @Override
    public void onResult(PayResult payResult) {
        String resultStatus = payResult.getResultStatus();

        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            CommonUtils2.showToast(R.string.pay_msg_pay_success);
        } else {
            // "8000"代表支付结果还在等待确认
            if (TextUtils.equals(resultStatus, "8000")) {
                CommonUtils2.showToast(R.string.pay_msg_pay_processing);

            }
            else {
                // 该笔订单被用户非正常中断的情况
                if (TextUtils.equals(resultStatus, "6001")) {
                    CommonUtils2.showToast(R.string.pay_msg_pay_cancel);
                }
                // 该笔订单因为网络断开而没有获知支付结果
                else if (TextUtils.equals(resultStatus, "6002")) {
                    CommonUtils2.showToast(R.string.common_msg_netwrong);
                } else {
                    // 其它失败原因
                    CommonUtils2.showToast(R.string.pay_msg_pay_failure);
                }
            }
        }
    }
}
