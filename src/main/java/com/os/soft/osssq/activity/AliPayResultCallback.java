/*
 * Handles the result of a payment-SDK checkout that PayResponseListener started for the unlock
 * screen. It first puts the screen back into an idle state. It then turns the SDK's status string
 * into a toast. Only status "9000" returns RESULT_OK with the activity's result bundle and closes
 * the screen. Every other status leaves the screen open so the user can try again.
 */
package com.os.soft.osssq.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.pojo.PayResult;
import com.os.soft.osssq.utils.AlipayHelper;

import app.common2.CommonUtils2;

class AliPayResultCallback implements AlipayHelper.PayCallback {
    /**
     * The listener that started the SDK call, used only to reach its activity's views and result
     * methods.
     */
    final PayResponseListener parent;

    AliPayResultCallback(PayResponseListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(PayResult payResult) {
        // The progress bar is hidden and the unlock button re-enabled before any branch, so the
        // user is never left locked out, whatever status comes back.
        parent.activity.progressBar.setVisibility(View.GONE);
        parent.activity.btnUnLock.setClickable(true);
        // TextUtils.equals treats null safely, so a null status matches none of the codes and ends
        // in the generic failure toast.
        String resultStatus = payResult.getResultStatus();
        if (TextUtils.equals(resultStatus, "9000")) {
            //返回内容解锁页面
            CommonUtils2.showToast(R.string.pay_msg_pay_success);
            // The caller of the unlock screen gets RESULT_OK plus the bundle from
            // buildResultBundle, and can then show the unlocked content.
            parent.activity.setResult(Activity.RESULT_OK, new Intent().putExtras(parent.activity.buildResultBundle()));
            parent.activity.finish();
        } else {
            // 判断resultStatus 为非9000则代表可能支付失败
            // resultStatus为8000，代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准
            if (TextUtils.equals(resultStatus, "8000")) {
                // The screen stays open because the outcome is not final yet.
                CommonUtils2.showToast(R.string.pay_msg_pay_processing);
            } else if (TextUtils.equals(resultStatus, "6001")) {
                //消息提示
                CommonUtils2.showToast(R.string.pay_msg_pay_cancel);
            } else if (TextUtils.equals(resultStatus, "6002")) {
                //消息提示
                CommonUtils2.showToast(R.string.common_msg_netwrong);
            } else {
                //消息提示
                CommonUtils2.showToast(R.string.pay_msg_pay_failure);
            }
        }
    }
}
