/*
 * Handles the server's reply to a reward payment request made for one order through one channel.
 * The progress bar is hidden first on every reply. Balance payments close the screen on success
 * and retry the same order through another channel when funds are short. For the other channels,
 * the returned data is handed to the Alipay helper or to PayUtils.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.utils.AlipayHelper;
import com.os.soft.osssq.utils.PayUtils;
import app.common.ApiTypes;
import app.common2.CommonUtils2;
import app.config2.AppContext;
import app.config2.LotteryEnums;
import app.net.ApiResponse;

class ExpertRewardPayListener implements Response.Listener {
    final LotteryEnums.PayType payChannel;
    final ContentExpertRewardActivity activity;
    final String orderId;


    ExpertRewardPayListener(ContentExpertRewardActivity activity, LotteryEnums.PayType payChannel, String orderId) {
        this.activity = activity;
        this.payChannel = payChannel;
        this.orderId = orderId;

    }

    @Override
    public void onResponse(Object response) {
        handleResponse((ApiResponse<String>) response);
    }

    public void handleResponse(ApiResponse<String> response) {
        activity.progressBar.setVisibility(View.GONE);
        // 账户余额
        if (payChannel == LotteryEnums.PayType.balance) {
            if (response.getCode() == ApiTypes.ResultCode.Success) {
                CommonUtils2.showToast(R.string.reward_msg_success);
                activity.finish();
            } else if (response.getCode() == ApiTypes.ResultCode.InsufficientFunds) {
                // 余额不足，改用支付宝或银联
                if (AppContext.ServerConfig.isAlipayEnabled()) {
                    CommonUtils2.showToast(R.string.reward_balance_insufficient_then_alipay);
                    activity.payWithChannel(orderId, LotteryEnums.PayType.aliPay);
                } else {
                    CommonUtils2.showToast(R.string.reward_balance_insufficient_then_unionpay);
                    activity.payWithChannel(orderId, LotteryEnums.PayType.unionPay);
                }
            } else {
                CommonUtils2.showToast(response.getMessage());
            }
        } else if (response.getCode() == ApiTypes.ResultCode.Success) {
            // The returned data string is passed unchanged to the chosen payment starter. Alipay
            // results come back through ExpertRewardAlipayResultListener, which reaches the
            // activity through this listener.
            if (payChannel == LotteryEnums.PayType.aliPay) {
                AlipayHelper.pay(activity, response.getData(), new ExpertRewardAlipayResultListener(this));
            } else {
                PayUtils.startPay(activity, response.getData());
            }
        } else if (response.getCode() == ApiTypes.ResultCode.Fail) {
            CommonUtils2.showToast(R.string.pay_msg_pay_failure);
        } else {
            CommonUtils2.showToast(response.getMessage());
        }
    }
}
