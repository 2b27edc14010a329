/*
 * Connects ExpertForecastDataPanelFragment to its layout. bind looks up the required container
 * view by id, casts it and stores it in baseContainer. unbind clears that field so the fragment
 * stops holding the view.
 */
package com.os.soft.osssq.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.pelrimex.lottery.R;

public class ExpertForecastDataPanelFragment$$ViewBinder<T extends ExpertForecastDataPanelFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.expert_forecast_result_baseContainer, "field 'baseContainer'");
    target.baseContainer = finder.castView(view, R.id.expert_forecast_result_baseContainer, "field 'baseContainer'");
  }

  /**
   * unbind clears the one field bind set; a field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.baseContainer = null;
  }
}
