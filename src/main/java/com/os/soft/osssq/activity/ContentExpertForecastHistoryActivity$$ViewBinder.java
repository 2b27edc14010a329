/*
 * Butter Knife binder that looks up the history activity's indicator, view pager and
 * invited-expert image by resource id, casts each to its field type and stores it on the target;
 * unbind nulls all three again.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrimex.lottery.R;

public class ContentExpertForecastHistoryActivity$$ViewBinder<T extends ContentExpertForecastHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Here the failure text names just the field, because none of these views is bound to a click
    // method.
    view = finder.findRequiredView(source, R.id.expert_history_indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.expert_history_indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.expert_history_tab_viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.expert_history_tab_viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.expert_history_invited_expert_image, "field 'invitedExpertImg'");
    target.invitedExpertImg = finder.castView(view, R.id.expert_history_invited_expert_image, "field 'invitedExpertImg'");
  }

  @Override public void unbind(T target) {
    target.indicator = null;
    target.viewPager = null;
    target.invitedExpertImg = null;
  }
}
