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
    public void onNumChanged(int i) {
        if (activity.followUpButton.getNum() > 99) {
            CommonUtils2.showToast(String.format(activity.getString(R.string.exceed_max_allowed_followups), new Object[] {
                Integer.valueOf(99)
            }));
            activity.followUpButton.setNum(99);
        }
        int j = activity.pendingCount * 2 * i * activity.multipleButton.getNum();
        activity.operationBar.setBetInfo(activity.pendingCount, j);
    }
}
