/*
 * Generated ButterKnife binder for MyExpertForecastHistoryAdapter.ItemViewHolder. For eight ids it
 * calls findRequiredView, which fails if the layout lacks any of them, casts the result to the
 * field type and assigns it. viewCharge is kept as a plain View. unbind nulls the same eight
 * fields.
 */
package com.os.soft.osssq.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelrimex.lottery.R;

public class MyExpertForecastHistoryAdapter$ItemViewHolder$$ViewBinder<T extends MyExpertForecastHistoryAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.history_item_issue, "field 'txtIssue'");
    target.txtIssue = (TextView) finder.castView(view, R.id.history_item_issue, "field 'txtIssue'");
    view = finder.findRequiredView(source, R.id.history_item_charge, "field 'viewCharge'");
    target.viewCharge = view;
    view = finder.findRequiredView(source, R.id.history_item_experience, "field 'txtExpertence'");
    target.txtExpertence = (TextView) finder.castView(view, R.id.history_item_experience, "field 'txtExpertence'");
    view = finder.findRequiredView(source, R.id.history_item_hit, "field 'txtHit'");
    target.txtHit = (TextView) finder.castView(view, R.id.history_item_hit, "field 'txtHit'");
    view = finder.findRequiredView(source, R.id.history_item_forecast_income, "field 'txtForecastIncome'");
    target.txtForecastIncome = (TextView) finder.castView(view, R.id.history_item_forecast_income, "field 'txtForecastIncome'");
    view = finder.findRequiredView(source, R.id.history_item_reward_income, "field 'txtRewardIncome'");
    target.txtRewardIncome = (TextView) finder.castView(view, R.id.history_item_reward_income, "field 'txtRewardIncome'");
    view = finder.findRequiredView(source, R.id.history_item_indicator, "field 'indicator'");
    target.indicator = (ImageView) finder.castView(view, R.id.history_item_indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.history_item_going, "field 'txtGoing'");
    target.txtGoing = (TextView) finder.castView(view, R.id.history_item_going, "field 'txtGoing'");
  }

  @Override public void unbind(T target) {
    target.txtIssue = null;
    target.viewCharge = null;
    target.txtExpertence = null;
    target.txtHit = null;
    target.txtForecastIncome = null;
    target.txtRewardIncome = null;
    target.indicator = null;
    target.txtGoing = null;
  }
}
