/*
 * On the balance reply for the reward screen, hides the progress bar and shows the usable sum of
 * the wallet cached in UserCache in the pay channel chooser. The reply body itself is not read.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;

import java.util.HashMap;

import app.net.ApiResponse;
import com.os.soft.osssq.business.UserCache;

class ExpertRewardBalanceListener implements Response.Listener {

    /**
     * 监听器归属的Activity对象
     */
    final ContentExpertRewardActivity activity;

    ExpertRewardBalanceListener(ContentExpertRewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((ApiResponse<HashMap>) response);
    }


    public void handleResponse(ApiResponse<HashMap> response) {
        activity.progressBar.setVisibility(View.GONE);
        float balance = 0.00f;
        // 初始化钱包信息 账户余额
        if (UserCache.getWallet() != null) {
            // Sums that are not positive are shown as 0, so -5 becomes 0.00. With no cached
            // wallet, the chooser is not updated at all.
            balance = UserCache.getWallet().getSumAble() > 0 ? UserCache.getWallet().getSumAble() : balance;
            activity.payChannelChooserView.setBalanceAmount(balance);
        }
    }
}
