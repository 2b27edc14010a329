/*
 * Receives the amount picked in the reward dialog and submits it through the activity held by the
 * dialog click listener that created this callback.
 */
package com.os.soft.osssq.activity;

class ExpertRewardSelectListener implements ContentExpertRewardActivity.StringCallback {
    final ExpertRewardDialogClickListener clickListener;

    ExpertRewardSelectListener(ExpertRewardDialogClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSelect(String amount) {
        clickListener.activity.submitReward(amount);
    }
}
