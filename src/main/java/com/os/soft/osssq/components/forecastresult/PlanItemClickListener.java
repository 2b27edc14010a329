/*
 * Starts ContentScoreDetailActivity for a single ForecastPlan when the view is tapped, putting
 * that plan in the Intent under the "plan" key.
 */
package com.os.soft.osssq.components.forecastresult;

import android.content.Intent;
import android.view.View;

import com.os.soft.osssq.activity.ContentScoreDetailActivity;
import com.os.soft.osssq.pojo.ForecastPlan;

class PlanItemClickListener implements View.OnClickListener {

    final ForecastPlan plan;
    final ForecastResultRecommandView recommandView;

    PlanItemClickListener(ForecastResultRecommandView forecastResultRecommandView, ForecastPlan plan) {
        this.recommandView = forecastResultRecommandView;
        this.plan = plan;
    }

    @Override
    public void onClick(View v) {
        // The context comes from the recommend view, not from the tapped view v. The plan is fixed
        // when the listener is built, so later changes to the view's plans do not affect it.
        Intent intent = new Intent(recommandView.getContext(), ContentScoreDetailActivity.class)
                .putExtra("plan", plan);
        recommandView.getContext().startActivity(intent);
    }
}
