/*
 * Connects the three menu items, the progress bar and the forecast button of the expert forecast
 * screen to the fields of ContentMyExpertForecastActivity. bind finds each view by id in the
 * source and casts it to the type of its field. unbind nulls all five fields.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrimex.lottery.R;

public class ContentMyExpertForecastActivity$$ViewBinder<T extends ContentMyExpertForecastActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required, so a layout lacking any of these ids makes binding fail at once, with
   * the quoted field name in the message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_expert_forecast_my_forecast_record, "field 'myForecastRecordItem'");
    target.myForecastRecordItem = finder.castView(view, R.id.my_expert_forecast_my_forecast_record, "field 'myForecastRecordItem'");
    view = finder.findRequiredView(source, R.id.my_expert_forecast_bought_record, "field 'boughtRecordItem'");
    target.boughtRecordItem = finder.castView(view, R.id.my_expert_forecast_bought_record, "field 'boughtRecordItem'");
    view = finder.findRequiredView(source, R.id.my_expert_forecast_reward_record, "field 'rewardRecordItem'");
    target.rewardRecordItem = finder.castView(view, R.id.my_expert_forecast_reward_record, "field 'rewardRecordItem'");
    view = finder.findRequiredView(source, R.id.my_expert_forecast_progressbar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.my_expert_forecast_progressbar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.my_expert_forecast_forecast, "field 'btnForecast'");
    target.btnForecast = finder.castView(view, R.id.my_expert_forecast_forecast, "field 'btnForecast'");
  }

  /**
   * Clearing the fields releases the activity's hold on the views.
   */
  @Override public void unbind(T target) {
    target.myForecastRecordItem = null;
    target.boughtRecordItem = null;
    target.rewardRecordItem = null;
    target.progressBar = null;
    target.btnForecast = null;
  }
}
