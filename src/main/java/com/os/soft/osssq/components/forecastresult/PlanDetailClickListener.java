/*
 * On click, opens ContentScoreDetailActivity from the recommend view's context and passes the plan
 * captured at construction under the "plan" extra.
 */
package com.os.soft.osssq.components.forecastresult;

import android.content.Intent;
import android.view.View;

import com.os.soft.osssq.activity.ContentScoreDetailActivity;
import com.os.soft.osssq.pojo.ForecastPlan;

class PlanDetailClickListener implements View.OnClickListener {
    final ForecastResultRecommandView recommandView;
    final ForecastPlan plan;

    PlanDetailClickListener(ForecastResultRecommandView view, ForecastPlan plan) {
        this.recommandView = view;
        this.plan = plan;
    }
    
    @Override
    public void onClick(View v) {
        // putExtra accepts a ForecastPlan only as a Serializable or Parcelable, so the started
        // activity receives a marshalled copy, not this instance.
        Intent intent = new Intent(recommandView.getContext(), ContentScoreDetailActivity.class)
                .putExtra("plan", plan);
        recommandView.getContext().startActivity(intent);
    }
}
