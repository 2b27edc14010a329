/*
 * Butter Knife binder for ContentExpertForecastConsumeRecordActivity: bind finds each required
 * view by id in the source and casts it into the matching @Bind field, and unbind sets those
 * fields back to null. findRequiredView fails with the quoted field description when an id is
 * absent.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrimex.lottery.R;

// Generated code from Butter Knife. Do not modify!
public class ContentExpertForecastConsumeRecordActivity$$ViewBinder<T extends com.os.soft.osssq.activity.ContentExpertForecastConsumeRecordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fills the six fields in declaration order; each needs its id to be present in the inflated
   * layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.expert_consume_list_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.expert_consume_list_listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.expert_consume_list_button_container, "field 'buttonContainer'");
    target.buttonContainer = finder.castView(view, R.id.expert_consume_list_button_container, "field 'buttonContainer'");
    view = finder.findRequiredView(source, R.id.expert_consume_list_button, "field 'deleteButton'");
    target.deleteButton = finder.castView(view, R.id.expert_consume_list_button, "field 'deleteButton'");
    view = finder.findRequiredView(source, R.id.expert_consume_list_progressbar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.expert_consume_list_progressbar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.expert_consume_refreshview, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.expert_consume_refreshview, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.expert_consume_list_empty_placeholder, "field 'emptyPlaceholder'");
    target.emptyPlaceholder = finder.castView(view, R.id.expert_consume_list_empty_placeholder, "field 'emptyPlaceholder'");
  }

  /**
   * Clears only the six bound fields; editButton and the other fields keep their values.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.buttonContainer = null;
    target.deleteButton = null;
    target.progressBar = null;
    target.refreshView = null;
    target.emptyPlaceholder = null;
  }
}
