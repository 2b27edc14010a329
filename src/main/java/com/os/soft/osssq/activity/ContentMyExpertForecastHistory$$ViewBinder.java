/*
 * Wires the expert forecast history screen's eight view fields to views found in a given source by
 * ButterKnife's finder: the info row, avatar, income label and total, the pull-to-refresh wrapper,
 * the list, the empty placeholder and the progress bar. Each lookup is paired with a cast to the
 * field's declared type, and unbind nulls every field so the target no longer holds the views.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrimex.lottery.R;

public class ContentMyExpertForecastHistory$$ViewBinder<T extends com.os.soft.osssq.activity.ContentMyExpertForecastHistory> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id is required: a missing view fails the bind with a message naming the field, so the
   * layout must define all eight ids before onCreate calls bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_expert_forecast_history_info_container, "field 'infoContainer'");
    target.infoContainer = finder.castView(view, R.id.my_expert_forecast_history_info_container, "field 'infoContainer'");
    view = finder.findRequiredView(source, R.id.my_expert_forecast_history_expert_logo, "field 'expertAva'");
    target.expertAva = finder.castView(view, R.id.my_expert_forecast_history_expert_logo, "field 'expertAva'");
    view = finder.findRequiredView(source, R.id.my_expert_forecast_history_income_lab, "field 'incomeLab'");
    target.incomeLab = finder.castView(view, R.id.my_expert_forecast_history_income_lab, "field 'incomeLab'");
    view = finder.findRequiredView(source, R.id.my_expert_forecast_history_income, "field 'totalIncome'");
    target.totalIncome = finder.castView(view, R.id.my_expert_forecast_history_income, "field 'totalIncome'");
    view = finder.findRequiredView(source, R.id.my_expert_history_refreshView, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.my_expert_history_refreshView, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.my_expert_history_container_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.my_expert_history_container_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.my_expert_history_empty_placeholder, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.my_expert_history_empty_placeholder, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.my_expert_history_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.my_expert_history_progress, "field 'progressBar'");
  }

  /**
   * After this, any code that touches these fields on the target finds null.
   */
  @Override public void unbind(T target) {
    target.infoContainer = null;
    target.expertAva = null;
    target.incomeLab = null;
    target.totalIncome = null;
    target.refreshView = null;
    target.listView = null;
    target.emptyView = null;
    target.progressBar = null;
  }
}
