package com.os.soft.osssq.activity;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.TETButton;

import app.common2.CommonUtils2;

/**
 * Reacts to a change of the multiple count. Above MAX_MULTIPLE it shows a toast and sets the
 * button back to the cap; otherwise it refreshes the operation bar.
 */
class CartMultipleChangedListener implements TETButton.OnNumChangedListener {

    final ContentCartActivity activity;

    CartMultipleChangedListener(ContentCartActivity contentcartactivity) {
        activity = contentcartactivity;
    }

    @Override
    public void onNumChanged(int num) {
        if (activity.multipleButton.getNum() > ContentCartActivity.MAX_MULTIPLE) {
            CommonUtils2.showToast(String.format(activity.getString(R.string.exceed_max_allowed_beitou), ContentCartActivity.MAX_MULTIPLE));
            activity.multipleButton.setNum(ContentCartActivity.MAX_MULTIPLE);
        } else {
            // Both counts are read from the buttons rather than from num, e.g. 5 pending bets with
            // multiple 3 and follow-up 2 gives a cost of 60.
            activity.operationBar.setBetInfo(activity.pendingCount, activity.pendingCount * 2 * activity.multipleButton.getNum() * activity.followUpButton.getNum());
        }
    }
}
