/*
 * Fills the six view fields of an ExpertForecastHistoryAdapter.ItemViewWrapper from a history row
 * and clears them again. ButterKnife.bind, called in the wrapper's constructor before styleViews,
 * runs bind. bind finds each id in source through the finder and casts the view to its field's
 * type: two TextViews, one Button and three ResultBallPanel instances. A missing id fails at once,
 * reported with the field name. unbind sets the same fields to null, after which the wrapper's
 * views must not be used.
 */
package com.os.soft.osssq.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.ResultBallPanel;

public class ExpertForecastHistoryAdapter$ItemViewWrapper$$ViewBinder<T extends ExpertForecastHistoryAdapter.ItemViewWrapper> implements ButterKnife.ViewBinder<T> {
  /**
   * Each panel id here must name a ResultBallPanel in the layout, or castView fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.txtIssut = finder.castView((View) finder.findRequiredView(source, R.id.expert_history_item_issue, "field 'txtIssut'"), R.id.expert_history_item_issue, "field 'txtIssut'");
    target.txtHitCount = finder.castView((View) finder.findRequiredView(source, R.id.expert_forecast_history_item_hitCount, "field 'txtHitCount'"), R.id.expert_forecast_history_item_hitCount, "field 'txtHitCount'");
    target.hitPanel = finder.castView((View) finder.findRequiredView(source, R.id.expert_forecast_history_item_hitBall, "field 'hitPanel'"), R.id.expert_forecast_history_item_hitBall, "field 'hitPanel'");
    target.btnPK = finder.castView((View) finder.findRequiredView(source, R.id.expert_history_item_pk_result, "field 'btnPK'"), R.id.expert_history_item_pk_result, "field 'btnPK'");
    target.forecastPanel = finder.castView((View) finder.findRequiredView(source, R.id.expert_forecast_history_item_forecast_panel, "field 'forecastPanel'"), R.id.expert_forecast_history_item_forecast_panel, "field 'forecastPanel'");
    target.drawnPanel = finder.castView((View) finder.findRequiredView(source, R.id.expert_histroy_forecast_drawable_panle, "field 'drawnPanel'"), R.id.expert_histroy_forecast_drawable_panle, "field 'drawnPanel'");
  }

  @Override public void unbind(T target) {
    target.txtIssut = null;
    target.txtHitCount = null;
    target.hitPanel = null;
    target.btnPK = null;
    target.forecastPanel = null;
    target.drawnPanel = null;
  }
}
