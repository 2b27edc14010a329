/*
 * Validates a cart purchase before starting it. Unset multiple and follow-up counts default to 1,
 * and the selected plan and bet counts are checked against the plan limit and a cost cap. The
 * purchase then starts on the saved channel, or the user is asked to pick one.
 */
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
        // Integer.MIN_VALUE marks a count with no value; it becomes 1 before the cost product
        // below uses it.
        if (activity.followUpButton.getNum() == Integer.MIN_VALUE) {
            activity.followUpButton.setNum(1);
        }
        if (activity.multipleButton.getNum() == Integer.MIN_VALUE) {
            activity.multipleButton.setNum(1);
        }
        Pair<Integer, Integer> counts = activity.cartAdapter.countSelected();
        int planCount = counts.first;
        int betCount = counts.second;
        if (planCount == 0) {
            CommonUtils2.showToast(R.string.page_cart_buy_invalid_noplan);
        } else if (planCount > ContentCartActivity.MAX_PLANS) {
            CommonUtils2.showToast(activity.getString(R.string.page_cart_buy_invalid_too_many_plans, ContentCartActivity.MAX_PLANS));
        } else {
            // The checked product is bets × 2 × multiple × follow-ups. For example, 10 bets with
            // multiple 50 and 100 follow-ups gives exactly 100000 and passes, while 101 follow-ups
            // gives 101000 and is refused.
            if (betCount * 2 * activity.multipleButton.getNum() * activity.followUpButton.getNum() > 100000) {
                CommonUtils2.showToast(activity.getString(R.string.page_cart_buy_invalid_too_much_cost, 10));
                return;
            }
            LotteryEnums.LotteryChannel channel = SavedChannelPrefs.getSavedChannel();
            if (channel == null) {
                // Without a saved channel the channel chooser is shown instead of buying.
                activity.showChannelChooser();
            } else {
                activity.startBuy(channel);
            }
        }
    }
}
