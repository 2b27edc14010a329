/*
 * Builds a plan from the red and blue panel selections and hands it to the activity's plan
 * callback, or shows a toast that no plan can be made when PlanBuilder rejects the selection.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.pojo.Plan;
import com.os.soft.osssq.utils.PlanBuilder;

import app.common2.CommonUtils2;
import app.config2.LotteryEnums;

class CustomNumberMakeupClickListener implements View.OnClickListener {

    final ContentCustomNumberActivity activity;

    CustomNumberMakeupClickListener(ContentCustomNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!PlanBuilder.isValidSelection(activity.redPanel.getSelectedBalls(),
                activity.bluePanel.getSelectedBalls())) {
            CommonUtils2.showToast(R.string.common_can_not_makeup_plan);
        } else {
            // Plans built here carry SourceType Random; if planCallback is null, the plan is built
            // but never delivered.
            Plan plan = new PlanBuilder(LotteryEnums.SourceType.Random)
                    .setRedNumbers(activity.redPanel.getSelectedBalls())
                    .setBlueNumbers(activity.bluePanel.getSelectedBalls())
                    .build();
            if (activity.planCallback != null) {
                activity.planCallback.onSure(plan, activity);
            }
        }
    }
}
