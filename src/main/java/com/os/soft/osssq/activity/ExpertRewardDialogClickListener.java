/*
 * Opens the reward amount dialog. Each click builds a fresh select listener, handed over in a
 * Bundle under rewardListenerKey, which routes the chosen amount back to the activity's
 * submitReward.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.view.View;

import com.os.soft.osssq.dialogs.RewardAmountDialog;

/**
 * 显示打赏窗口
 */
class ExpertRewardDialogClickListener implements View.OnClickListener {
    final ContentExpertRewardActivity activity;

    ExpertRewardDialogClickListener(ContentExpertRewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("rewardListenerKey", new ExpertRewardSelectListener(this));

        RewardAmountDialog dialog = new RewardAmountDialog(activity, mBundle);
        dialog.show();
    }
}
