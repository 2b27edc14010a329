/*
 * Connects the income list, placeholder, progress container and progress bar of the forecast
 * detail screen to the fields of ContentMyExpertForecastDetailActivity. bind finds and casts each
 * view by id, and unbind sets all four fields to null.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrimex.lottery.R;

public class ContentMyExpertForecastDetailActivity$$ViewBinder<T extends ContentMyExpertForecastDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A layout lacking any of these ids makes bind fail instead of leaving the field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_expert_forecast_income_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.my_expert_forecast_income_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.my_expert_forecast_placeholder, "field 'placeholder'");
    target.placeholder = finder.castView(view, R.id.my_expert_forecast_placeholder, "field 'placeholder'");
    view = finder.findRequiredView(source, R.id.my_expert_forecast_progress_container, "field 'progressContainer'");
    target.progressContainer = finder.castView(view, R.id.my_expert_forecast_progress_container, "field 'progressContainer'");
    view = finder.findRequiredView(source, R.id.my_expert_forecast_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.my_expert_forecast_progress, "field 'progressBar'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.placeholder = null;
    target.progressContainer = null;
    target.progressBar = null;
  }
}
