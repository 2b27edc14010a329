/*
 * Starts payment from the balance on the unlock screen. The click calls startPayment with the
 * balance pay type. The response then comes back through PayResponseListener.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import app.config2.LotteryEnums;

import java.io.Serializable;

/**
 * 使用余额支付
 *
 */
class BalancePayClickListener implements View.OnClickListener, Serializable {

    final ContentUnlockActivity activity;

    BalancePayClickListener(ContentUnlockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The pay type is passed in here. PayResponseListener later reads activity.payType to
        // choose its branch.
        activity.startPayment(LotteryEnums.PayType.balance);
    }
}
