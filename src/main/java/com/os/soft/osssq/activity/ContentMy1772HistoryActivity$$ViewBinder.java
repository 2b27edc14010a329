/*
 * Connects the five views of the history list screen to the fields of
 * ContentMy1772HistoryActivity, and clears them again. bind looks up each view by id in the source
 * and casts it to the type of its field. unbind sets the same five fields back to null.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrimex.lottery.R;

public class ContentMy1772HistoryActivity$$ViewBinder<T extends ContentMy1772HistoryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout lacking any of these ids fails here instead of leaving
   * the field null. The quoted string names the field in that failure.
   */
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
   * Nulling the fields drops the activity's references to the views it was bound to.
   */
  @Override public void unbind(T target) {
    target.refreshView = null;
    target.listView = null;
    target.progressBar = null;
    target.emptyPlaceholder = null;
    target.progressBarContainer = null;
  }
}
