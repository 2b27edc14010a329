/*
 * Updates the unlock screen's payment chooser with the user's current balance and points when a
 * balance request answers. The response body is not read. The values come from UserCache, which
 * must already hold the new data when this runs.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.os.soft.osssq.business.UserCache;

import app.net.ApiResponse;

import java.util.HashMap;

/**
 *  请求账户余额最新信息 监听器
 */
class BalanceResponseListener2 implements Response.Listener<ApiResponse<HashMap>>{

    final ContentUnlockActivity activity;

    BalanceResponseListener2(ContentUnlockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponse<HashMap> response) {
        // The spinner is hidden first, so it goes away even when the cache has no wallet or
        // points.
        activity.progressBar.setVisibility(View.GONE);

        if(UserCache.getWallet() != null){
            // A zero or negative amount is shown as 0. For example, -3.5 is displayed as 0.00.
            float balanceAmount = 0.00f;
            if(UserCache.getWallet().getSumAble() >0){
                balanceAmount = UserCache.getWallet().getSumAble();
            }
            activity.payChannelChooserView.setBalanceAmount(balanceAmount);
        }

        // Points are only set when they are cached. Otherwise the chooser keeps whatever it showed
        // before.
        if(UserCache.getIntegral() != null) {
            activity.payChannelChooserView.setIntegral(UserCache.getIntegral().getIntegral());
        }
    }
}
