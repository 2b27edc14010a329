/*
 * When the activity validates the selection, builds a Manual-sourced plan from the danPanel,
 * tuoPanel and bluePanel selections and opens ContentScoreDetailActivity with the plan in a
 * bundle.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.view.View;

import com.os.soft.osssq.pojo.Plan;

import app.common2.ActivityUtils;
import app.config2.LotteryEnums;

class DanTuoSubmitClickListener implements View.OnClickListener {

    final ContentDanTuoActivity activity;

    DanTuoSubmitClickListener(ContentDanTuoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        if (activity.validateSelection()) {
            LotteryEnums.SourceType sourceType = LotteryEnums.SourceType.Manual;
            Plan plan = activity.buildPlan(
                    activity.danPanel.getSelectedBalls(),
                    activity.tuoPanel.getSelectedBalls(),
                    activity.bluePanel.getSelectedBalls(),
                    sourceType);

            Bundle bundle = new Bundle();
            // The key "plan" must match the key the detail activity reads, and Plan must be
            // Serializable for putSerializable to accept it.
            bundle.putSerializable("plan", plan);
            ActivityUtils.startActivity(activity,
                    ContentScoreDetailActivity.class,
                    bundle);
        }
    }
}
