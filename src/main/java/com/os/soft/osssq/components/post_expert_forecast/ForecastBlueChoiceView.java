/*
 * Blue-ball choice panel for posting a forecast: a ForecastNumberChoiceView whose inflateLayout
 * fills this view with the blue panel layout.
 */
package com.os.soft.osssq.components.post_expert_forecast;

import android.content.Context;

import com.pelrimex.lottery.R;

/**
 * 发布预测中蓝球选择面板
 *
 */
public class ForecastBlueChoiceView extends ForecastNumberChoiceView {

    public ForecastBlueChoiceView(Context context) {
        super(context);
    }

    @Override
    protected void inflateLayout() {
        inflate(getContext(), R.layout.lt_page_post_forecast_choice_panel_blue, this);
    }
}
