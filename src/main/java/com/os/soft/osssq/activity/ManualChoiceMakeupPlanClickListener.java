/*
 * Turns the balls picked in the red and blue panels into a Plan when the make-up button is
 * clicked. It then either hands the plan to the activity's sure-button callback or saves it to the
 * cart.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.pojo.Plan;
import com.os.soft.osssq.utils.CartUtils;
import com.os.soft.osssq.utils.PlanBuilder;

import app.common2.CommonUtils2;
import app.config2.LotteryEnums;

class ManualChoiceMakeupPlanClickListener implements View.OnClickListener {

    final ContentManualChoiceActivity activity;

    ManualChoiceMakeupPlanClickListener(ContentManualChoiceActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onClick(View v) {
        // An invalid selection stops here with a toast, so no Plan is built.
        if (!PlanBuilder.isValidSelection(activity.redPanel.getSelectedBalls(),
                activity.bluePanel.getSelectedBalls())) {
            CommonUtils2.showToast(R.string.common_can_not_makeup_plan);
            return;
        }

        // Both panel listeners clear randomMode on any status change, so a random pick changed by
        // hand afterwards is tagged Manual.
        LotteryEnums.SourceType sourceType = activity.randomMode ? LotteryEnums.SourceType.Random : LotteryEnums.SourceType.Manual;
        Plan p = new PlanBuilder(sourceType)
                .setRedNumbers(activity.redPanel.getSelectedBalls())
                .setBlueNumbers(activity.bluePanel.getSelectedBalls())
                .build();

        // A sureBtnClickListener set on the activity takes priority over the default of saving the
        // plan to the cart.
        if (null != activity.sureBtnClickListener) {
            activity.sureBtnClickListener.onSure(p, activity);
        } else {
            CartUtils.saveToCart(activity, p);
        }

    }
}
