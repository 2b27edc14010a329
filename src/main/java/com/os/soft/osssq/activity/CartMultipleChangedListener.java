package com.os.soft.osssq.activity;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.TETButton;

import app.common2.CommonUtils2;

class CartMultipleChangedListener implements TETButton.OnNumChangedListener {

    final ContentCartActivity activity;

    CartMultipleChangedListener(ContentCartActivity contentcartactivity) {
        activity = contentcartactivity;
    }

    @Override
    public void onNumChanged(int i) {
        if (activity.multipleButton.getNum() > 99) {
            CommonUtils2.showToast(String.format(activity.getString(R.string.exceed_max_allowed_beitou), new Object[] {
                Integer.valueOf(99)
            }));
            activity.multipleButton.setNum(99);
        } else {
            int j = activity.pendingCount;
            activity.operationBar.setBetInfo(j, j * 2 * activity.multipleButton.getNum() * activity.followUpButton.getNum());
        }
    }
}
