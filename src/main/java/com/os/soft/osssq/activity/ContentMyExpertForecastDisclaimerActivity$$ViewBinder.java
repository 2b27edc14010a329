/*
 * Connects the disclaimer screen's text view and button fields to views found in a given source by
 * ButterKnife's finder, and clears both fields again on unbind.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrimex.lottery.R;

public class ContentMyExpertForecastDisclaimerActivity$$ViewBinder<T extends com.os.soft.osssq.activity.ContentMyExpertForecastDisclaimerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field when the id is missing, so the layout
    // must contain both ids.
    view = finder.findRequiredView(source, R.id.my_expert_forecast_disclaimer_text, "field 'textView'");
    target.textView = finder.castView(view, R.id.my_expert_forecast_disclaimer_text, "field 'textView'");
    view = finder.findRequiredView(source, R.id.my_expert_forecast_disclaimer_button, "field 'button'");
    target.button = finder.castView(view, R.id.my_expert_forecast_disclaimer_button, "field 'button'");
  }

  @Override public void unbind(T target) {
    target.textView = null;
    target.button = null;
  }
}
