/*
 * Red-ball choice panel for posting a forecast: a ForecastNumberChoiceView whose inflateLayout
 * fills this view with the red panel layout.
 */
package com.os.soft.osssq.components.post_expert_forecast;

import android.content.Context;

import com.pelrimex.lottery.R;

/**
 * 发布预测中红球选择面板
 *
 */
public class ForecastRedChoiceView extends ForecastNumberChoiceView {

    public ForecastRedChoiceView(Context context) {
        super(context);
    }

    @Override
    protected void inflateLayout() {
        inflate(getContext(), R.layout.lt_page_post_forecast_choice_panel_red, this);
    }
}
