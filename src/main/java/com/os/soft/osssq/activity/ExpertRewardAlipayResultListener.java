/*
 * Turns the Alipay result status into user feedback for a reward payment. Exactly one status
 * closes the reward screen; every other status only shows a toast.
 */
package com.os.soft.osssq.activity;

import android.text.TextUtils;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.pojo.PayResult;
import com.os.soft.osssq.utils.AlipayHelper;
import app.common2.CommonUtils2;

class ExpertRewardAlipayResultListener implements AlipayHelper.PayCallback {
    final ExpertRewardPayListener rewardPayListener;

    ExpertRewardAlipayResultListener(ExpertRewardPayListener rewardPayListener) {
        this.rewardPayListener = rewardPayListener;
    }

    @Override
    public void onResult(PayResult payResult) {
        String resultStatus = payResult.getResultStatus();
        // Only status 9000 counts as success and finishes the activity, which is reached through
        // the pay listener. TextUtils.equals also accepts a null status, which falls through to
        // the failure toast.
        if (TextUtils.equals(resultStatus, "9000")) {
            CommonUtils2.showToast(R.string.reward_msg_success);
            rewardPayListener.activity.finish();
        } else {
            // Status 8000 shows the processing message, 6001 the cancel message and 6002 the
            // network-error message; any other status gets the generic failure message.
            if (TextUtils.equals(resultStatus, "8000")) {
                CommonUtils2.showToast(R.string.pay_msg_pay_processing);
            } else if (TextUtils.equals(resultStatus, "6001")) {
                CommonUtils2.showToast(R.string.pay_msg_pay_cancel);
            } else if (TextUtils.equals(resultStatus, "6002")) {
                CommonUtils2.showToast(R.string.common_msg_netwrong);
            } else {
                CommonUtils2.showToast(R.string.pay_msg_pay_failure);
            }
        }
    }
}
