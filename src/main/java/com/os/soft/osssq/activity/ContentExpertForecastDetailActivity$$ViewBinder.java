/*
 * Butter Knife view binder for the forecast detail activity. bind looks up each required view by
 * resource id in source, casts it to the field's type and stores it on the target. The back
 * button, avatar and history button also get click listeners that call the matching target
 * methods. unbind sets the same thirteen fields back to null.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelrimex.lottery.R;

/**
 * The type bound lets this binder serve the activity and any subclass of it, since it only touches
 * the fields and methods that class declares.
 */
public class ContentExpertForecastDetailActivity$$ViewBinder<T extends ContentExpertForecastDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that error. A missing or renamed layout id therefore surfaces at bind time rather
    // than as a later null.
    view = finder.findRequiredView(source, R.id.expert_forecast_detail_indicator, "field 'indicator'");
    // castView converts the found View to the declared field type, so a layout widget of another
    // class fails here, again naming the field.
    target.indicator = finder.castView(view, R.id.expert_forecast_detail_indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.expert_forecast_detail_viewPager, "field 'tabPager'");
    target.tabPager = finder.castView(view, R.id.expert_forecast_detail_viewPager, "field 'tabPager'");
    view = finder.findRequiredView(source, R.id.expert_progressBar_container, "field 'progressBarContainer'");
    target.progressBarContainer = finder.castView(view, R.id.expert_progressBar_container, "field 'progressBarContainer'");
    view = finder.findRequiredView(source, R.id.expert_forecast_net_wrong_container, "field 'emptyContainer'");
    target.emptyContainer = finder.castView(view, R.id.expert_forecast_net_wrong_container, "field 'emptyContainer'");
    view = finder.findRequiredView(source, R.id.expert_forecast_net_wrong, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.expert_forecast_net_wrong, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.expert_detail_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.expert_detail_progress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.expert_forecast_detail_viewpager_container, "field 'viewPagerContainer'");
    target.viewPagerContainer = finder.castView(view, R.id.expert_forecast_detail_viewpager_container, "field 'viewPagerContainer'");
    view = finder.findRequiredView(source, R.id.expert_forecast_detail_expert_data_container, "field 'expertDataContainer'");
    target.expertDataContainer = finder.castView(view, R.id.expert_forecast_detail_expert_data_container, "field 'expertDataContainer'");
    // The description names both the field and the method because this view is also bound as a
    // click target.
    view = finder.findRequiredView(source, R.id.expert_forecast_detail_title_back_btn, "field 'titleLeftBtn' and method 'backBtnClick'");
    target.titleLeftBtn = finder.castView(view, R.id.expert_forecast_detail_title_back_btn, "field 'titleLeftBtn'");
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled, so a quick double tap does not call the target method twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // Only backBtnClick takes the clicked view. The avatar and history handlers below take
          // no arguments.
          target.backBtnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.expert_forecast_detail_title_ava, "field 'titleAva' and method 'expertInfo'");
    target.titleAva = finder.castView(view, R.id.expert_forecast_detail_title_ava, "field 'titleAva'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.expertInfo();
        }
      });
    view = finder.findRequiredView(source, R.id.expert_forecast_detail_title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.expert_forecast_detail_title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.expert_forecast_detail_title_issue, "field 'titleIssue'");
    target.titleIssue = finder.castView(view, R.id.expert_forecast_detail_title_issue, "field 'titleIssue'");
    view = finder.findRequiredView(source, R.id.expert_forecast_detail_rightbtn, "field 'titleRightBtn' and method 'historyClick'");
    target.titleRightBtn = finder.castView(view, R.id.expert_forecast_detail_rightbtn, "field 'titleRightBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.historyClick();
        }
      });
  }

  /**
   * Clearing the fields drops the target's references to the views. The click listeners set in
   * bind stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.indicator = null;
    target.tabPager = null;
    target.progressBarContainer = null;
    target.emptyContainer = null;
    target.emptyView = null;
    target.progressBar = null;
    target.viewPagerContainer = null;
    target.expertDataContainer = null;
    target.titleLeftBtn = null;
    target.titleAva = null;
    target.titleName = null;
    target.titleIssue = null;
    target.titleRightBtn = null;
  }
}
