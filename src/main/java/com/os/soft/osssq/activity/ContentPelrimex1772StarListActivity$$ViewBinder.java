/*
 * Binds the five views of the past-star list screen onto the fields of
 * ContentPelrimex1772StarListActivity: the pull-to-refresh wrapper, the list, the progress bar,
 * its container and the empty placeholder. unbind sets them back to null. Each lookup uses the
 * view's resource id. findRequiredView or castView throws an exception naming the field when a
 * view is absent or of the wrong type.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrimex.lottery.R;

public class ContentPelrimex1772StarListActivity$$ViewBinder<T extends ContentPelrimex1772StarListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.history_star_refreshView, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.history_star_refreshView, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.history_star_listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.history_star_listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.history_star_progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.history_star_progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.history_star_empty_placeholder, "field 'emptyPlaceholder'");
    target.emptyPlaceholder = finder.castView(view, R.id.history_star_empty_placeholder, "field 'emptyPlaceholder'");
    view = finder.findRequiredView(source, R.id.history_star_progressBar_container, "field 'progressBarContainer'");
    target.progressBarContainer = finder.castView(view, R.id.history_star_progressBar_container, "field 'progressBarContainer'");
  }

  /**
   * Nulls every bound field so the activity keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.refreshView = null;
    target.listView = null;
    target.progressBar = null;
    target.emptyPlaceholder = null;
    target.progressBarContainer = null;
  }
}
