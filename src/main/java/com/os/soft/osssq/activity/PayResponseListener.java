/*
 * Handles the server's reply to a payment request on the unlock screen. The branch depends on
 * activity.payType. Balance and points payments are finished by the server: success closes the
 * screen with RESULT_OK, and insufficient funds switches to an external channel. For the external
 * channels a successful reply carries order data, which is handed to the SDK checkout or the
 * union-pay helper. Each non-success path gives a toast and re-enables the unlock button.
 */
package com.os.soft.osssq.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.android.volley.Response;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.utils.AlipayHelper;
import com.os.soft.osssq.utils.PayUtils;

import app.common.ApiTypes;
import app.config2.AppContext;
import app.config2.LotteryEnums;
import app.common2.CommonUtils2;
import app.net.ApiResponse;

/**
 * 选择支付渠道完成支付之后返回的监听器！
 *
 */
class PayResponseListener implements Response.Listener<ApiResponse<String>>{

    final ContentUnlockActivity activity;

        PayResponseListener(ContentUnlockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponse<String> response) {
        // The spinner is hidden on every reply. Each branch below decides on its own whether to
        // re-enable the button.
        activity.progressBar.setVisibility(View.GONE);

        // Balance and points share one path, because the server completes those payments itself.
        if (activity.payType == LotteryEnums.PayType.balance|| activity.payType == LotteryEnums.PayType.integral) {
            if (response.getCode() == ApiTypes.ResultCode.Success) {
                //消息提示
                CommonUtils2.showToast(R.string.pay_msg_pay_success);
                activity.btnUnLock.setClickable(true);
                //返回内容解锁页面
                activity.setResult(Activity.RESULT_OK, new Intent().putExtras(activity.buildResultBundle()));
                activity.finish();
            } else if (response.getCode() == ApiTypes.ResultCode.InsufficientFunds) {
                //不足
                if (AppContext.ServerConfig.isAlipayEnabled()) {
                    // The toast text follows the pay type that ran short, balance or points,
                    // before payType is changed.
                    CommonUtils2.showToast(activity.payType == LotteryEnums.PayType.balance ? R.string.reward_balance_insufficient_then_alipay : R.string.reward_integral_insufficient_then_alipay);
                    // payType is switched before startPayment, so the reply to the new request
                    // goes through the external-channel branch below. The button stays disabled
                    // during this fallback.
                    activity.payType = LotteryEnums.PayType.aliPay;
                    // Server config decides the fallback: the SDK checkout when it is enabled,
                    // union pay otherwise.
                    activity.startPayment(LotteryEnums.PayType.aliPay);
                } else {
                    CommonUtils2.showToast(activity.payType == LotteryEnums.PayType.balance ? R.string.reward_balance_insufficient_then_unionpay : R.string.reward_integral_insufficient_then_unionpay);
                    activity.payType = LotteryEnums.PayType.unionPay;
                    activity.startPayment(LotteryEnums.PayType.unionPay);
                }
            }else {
                // Any other code shows the server's own message.
                activity.btnUnLock.setClickable(true);
                CommonUtils2.showToast(response.getMessage());
            }
        } else {
            if (response.getCode() == ApiTypes.ResultCode.Success) {
                if (activity.payType == LotteryEnums.PayType.aliPay) {
                    // The unlock button stays disabled here. AliPayResultCallback re-enables it
                    // when the SDK answers.
                    AlipayHelper.pay(activity, response.getData(), new AliPayResultCallback(this));
                } else {
                    //银联支付
                    PayUtils.startPay(activity, response.getData());
                }
            } else if (response.getCode() == ApiTypes.ResultCode.Fail) {
                //消息提示
                CommonUtils2.showToast(R.string.pay_msg_pay_failure);
                // A plain Fail code gets a fixed failure toast. Other codes use the server's
                // message instead.
                activity.btnUnLock.setClickable(true);
            }else {
                CommonUtils2.showToast(response.getMessage());
                activity.btnUnLock.setClickable(true);
            }
        }
    }
}
