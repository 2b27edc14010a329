/*
 * Reacts to a change of the follow-up count: it caps the count at MAX_FOLLOW_UP with a toast and
 * refreshes the operation bar's bet count and cost.
 */
package com.os.soft.osssq.activity;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.TETButton;

import app.common2.CommonUtils2;

class CartFollowupChangedListener implements TETButton.OnNumChangedListener {

    final ContentCartActivity activity;

    CartFollowupChangedListener(ContentCartActivity contentcartactivity) {
        activity = contentcartactivity;
    }

    @Override
    public void onNumChanged(int num) {
        if (activity.followUpButton.getNum() > ContentCartActivity.MAX_FOLLOW_UP) {
            CommonUtils2.showToast(String.format(activity.getString(R.string.exceed_max_allowed_followups), ContentCartActivity.MAX_FOLLOW_UP));
            activity.followUpButton.setNum(ContentCartActivity.MAX_FOLLOW_UP);
        }
        // Cost is pendingCount × 2 × num × multiple, e.g. 3 bets with num 4 and multiple 2 gives
        // 48.
        activity.operationBar.setBetInfo(activity.pendingCount, activity.pendingCount * 2 * num * activity.multipleButton.getNum());
    }
}
