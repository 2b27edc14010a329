/*
 * Copies four views from the activity's layout into its fields and clears them again. bind looks
 * up each id with findRequiredView, which reports the quoted field name if that id is absent, then
 * casts the view and assigns it to the target. unbind sets the same four fields to null.
 */
package com.os.soft.osssq.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.PullToRefreshView;

public class ContentBestowRecordActivity$$ViewBinder<T extends ContentBestowRecordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup must be followed by its cast before the next lookup, because the single local view
   * is reused for all four fields.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bestow_record_refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.bestow_record_refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.bestow_record_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.bestow_record_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.bestow_record_empty_placeholder, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.bestow_record_empty_placeholder, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.bestow_record_progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.bestow_record_progress, "field 'progress'");
  }

  @Override public void unbind(T target) {
    target.refresh = null;
    target.listView = null;
    target.emptyView = null;
    target.progress = null;
  }
}
