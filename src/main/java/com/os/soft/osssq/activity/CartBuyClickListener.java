package com.os.soft.osssq.activity;

import android.util.Pair;
import android.view.View;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.business.SavedChannelPrefs;

import app.common2.CommonUtils2;
import app.config2.LotteryEnums;

class CartBuyClickListener implements View.OnClickListener {

    final ContentCartActivity activity;

    CartBuyClickListener(ContentCartActivity contentcartactivity) {
        activity = contentcartactivity;
    }

    @Override
    public void onClick(View view) {
        if (activity.followUpButton.getNum() == 0x80000000) {
            activity.followUpButton.setNum(1);
        }
        if (activity.multipleButton.getNum() == 0x80000000) {
            activity.multipleButton.setNum(1);
        }
        Pair pair = activity.cartAdapter.countSelected();
        int i = ((Integer) pair.first).intValue();
        int l = ((Integer) pair.second).intValue();
        if (i == 0) {
            CommonUtils2.showToast(R.string.page_cart_buy_invalid_noplan);
        } else if (i > 200) {
            CommonUtils2.showToast(activity.getString(R.string.page_cart_buy_invalid_too_many_plans, new Object[] {
                Integer.valueOf(200)
            }));
        } else {
            if (l * 2 * activity.multipleButton.getNum() * activity.followUpButton.getNum() > 100000) {
                CommonUtils2.showToast(activity.getString(R.string.page_cart_buy_invalid_too_much_cost, new Object[] {
                    Integer.valueOf(10)
                }));
                return;
            }
            LotteryEnums.LotteryChannel channel = SavedChannelPrefs.getSavedChannel();
            if (channel == null) {
                activity.showChannelChooser();
            } else {
                activity.startBuy(channel);
            }
        }
    }
}
