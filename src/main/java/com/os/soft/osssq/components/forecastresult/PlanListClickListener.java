/*
 * On click, saves the recommend view's nature, conclude and composite plans to the cart together
 * through CartUtils.saveToCart, in that order.
 */
package com.os.soft.osssq.components.forecastresult;

import android.view.View;

import com.os.soft.osssq.pojo.ForecastPlan;
import com.os.soft.osssq.utils.CartUtils;

import java.util.Arrays;

class PlanListClickListener implements View.OnClickListener {
    final ForecastResultRecommandView recommandView;

    PlanListClickListener(ForecastResultRecommandView view) {
        this.recommandView = view;
    }
    @Override
    public void onClick(View v) {
        // The three plans are read at click time, so their current values are saved; Arrays.asList
        // yields a fixed-size list.
        CartUtils.saveToCart(recommandView.getContext(),
                Arrays.asList(new ForecastPlan[]{recommandView.naturePlan, recommandView.concludePlan, recommandView.compositePlan}));
    }
}
