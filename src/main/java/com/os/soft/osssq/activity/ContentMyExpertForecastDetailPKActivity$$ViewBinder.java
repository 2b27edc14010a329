/*
 * Connects the drawn-number panel, two labels, two divider lines and the explanation container of
 * the forecast PK screen to the fields of ContentMyExpertForecastDetailPKActivity. unbind nulls
 * those six fields.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrimex.lottery.R;

public class ContentMyExpertForecastDetailPKActivity$$ViewBinder<T extends ContentMyExpertForecastDetailPKActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required, so a layout lacking one of these ids fails at bind time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_expert_forecast_drawnumber, "field 'drawnNumber'");
    target.drawnNumber = finder.castView(view, R.id.my_expert_forecast_drawnumber, "field 'drawnNumber'");
    view = finder.findRequiredView(source, R.id.my_expert_forecast_number_lab, "field 'txtNumberLab'");
    target.txtNumberLab = finder.castView(view, R.id.my_expert_forecast_number_lab, "field 'txtNumberLab'");
    view = finder.findRequiredView(source, R.id.my_expert_forecast_income_detail_lab, "field 'inComeLab'");
    target.inComeLab = finder.castView(view, R.id.my_expert_forecast_income_detail_lab, "field 'inComeLab'");
    view = finder.findRequiredView(source, R.id.drawnNumber_lab_line, "field 'numberLabLine'");
    // The two divider fields are plain View, so the found view is stored without a cast.
    target.numberLabLine = view;
    view = finder.findRequiredView(source, R.id.issue_lab_line, "field 'issueLabLine'");
    target.issueLabLine = view;
    view = finder.findRequiredView(source, R.id.expert_plan_explain_container, "field 'explainContainer'");
    target.explainContainer = finder.castView(view, R.id.expert_plan_explain_container, "field 'explainContainer'");
  }

  @Override public void unbind(T target) {
    target.drawnNumber = null;
    target.txtNumberLab = null;
    target.inComeLab = null;
    target.numberLabLine = null;
    target.issueLabLine = null;
    target.explainContainer = null;
  }
}
