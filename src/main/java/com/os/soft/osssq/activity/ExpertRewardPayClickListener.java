/*
 * Confirms a reward payment. Each click asks the activity to pay the stored orderId with the
 * balance pay type, whatever view was clicked.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import java.io.Serializable;

import app.config2.LotteryEnums;

/**
 * 确认支付
 */
class ExpertRewardPayClickListener implements View.OnClickListener, Serializable {

    final ContentExpertRewardActivity activity;
    final String orderId;


    ExpertRewardPayClickListener(ContentExpertRewardActivity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;

    }

    @Override
    public void onClick(View view) {
        activity.payWithChannel(orderId, LotteryEnums.PayType.balance);
    }
}
