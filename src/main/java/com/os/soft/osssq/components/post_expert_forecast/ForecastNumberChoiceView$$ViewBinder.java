/*
 * Wires the three views a ForecastNumberChoiceView needs. bind looks up each required id in
 * source, casts the view and stores it in the target's field; unbind sets the same fields back to
 * null.
 */
package com.os.soft.osssq.components.post_expert_forecast;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrimex.lottery.R;

public class ForecastNumberChoiceView$$ViewBinder<T extends ForecastNumberChoiceView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is missing, so the inflated
    // layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.post_forecast_choice_panel_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.post_forecast_choice_panel_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.post_forecast_choice_panel, "field 'choicePanel'");
    target.choicePanel = finder.castView(view, R.id.post_forecast_choice_panel, "field 'choicePanel'");
    view = finder.findRequiredView(source, R.id.post_forecast_choice_panel_button, "field 'nextButton'");
    target.nextButton = finder.castView(view, R.id.post_forecast_choice_panel_button, "field 'nextButton'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields drops the references to the views, so the target must not use them after
    // unbind.
    target.textTitle = null;
    target.choicePanel = null;
    target.nextButton = null;
  }
}
