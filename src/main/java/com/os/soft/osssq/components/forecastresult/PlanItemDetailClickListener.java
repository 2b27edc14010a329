/*
 * Links a click to a detail screen: the plan given at construction is sent as the "plan" extra to
 * ContentScoreDetailActivity, started with the recommend view's context.
 */
package com.os.soft.osssq.components.forecastresult;

import android.content.Intent;
import android.view.View;

import com.os.soft.osssq.activity.ContentScoreDetailActivity;
import com.os.soft.osssq.pojo.ForecastPlan;

class PlanItemDetailClickListener implements View.OnClickListener {

    final ForecastResultRecommandView recommandView;
    final ForecastPlan plan;

    PlanItemDetailClickListener(ForecastResultRecommandView view, ForecastPlan plan) {
        this.recommandView = view;
        this.plan = plan;
    }

    @Override
    public void onClick(View v) {
        // The receiving activity must read the extra under the same "plan" key, or it finds no
        // plan.
        Intent intent = new Intent(recommandView.getContext(), ContentScoreDetailActivity.class)
                .putExtra("plan", plan);
        recommandView.getContext().startActivity(intent);
    }
}
