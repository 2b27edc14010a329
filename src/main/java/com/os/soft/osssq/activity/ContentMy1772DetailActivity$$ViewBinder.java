/*
 * Binds the eight views of the issue detail screen onto the matching fields of
 * ContentMy1772DetailActivity, and clears them again. bind looks up each view by its resource id
 * in the source, casts it to the field's declared type and stores it. unbind sets the same eight
 * fields to null. bind must run before the activity touches any of those fields, and after unbind
 * they stay null until bind runs again.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrimex.lottery.R;

public class ContentMy1772DetailActivity$$ViewBinder<T extends ContentMy1772DetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is absent from the layout,
    // so a missing view stops binding here instead of leaving a null field. castView throws the
    // same way when the view's class does not match the field type.
    view = finder.findRequiredView(source, R.id.my1772_detail_issue, "field 'txtIssue'");
    target.txtIssue = finder.castView(view, R.id.my1772_detail_issue, "field 'txtIssue'");
    view = finder.findRequiredView(source, R.id.my1772_detail_drawn, "field 'resultBallPanel'");
    target.resultBallPanel = finder.castView(view, R.id.my1772_detail_drawn, "field 'resultBallPanel'");
    view = finder.findRequiredView(source, R.id.my1772_detail_drawn_placeHolder, "field 'drawnPlaceHolder'");
    target.drawnPlaceHolder = finder.castView(view, R.id.my1772_detail_drawn_placeHolder, "field 'drawnPlaceHolder'");
    view = finder.findRequiredView(source, R.id.my1772_detail_gettedCount, "field 'txtGettedCount'");
    target.txtGettedCount = finder.castView(view, R.id.my1772_detail_gettedCount, "field 'txtGettedCount'");
    view = finder.findRequiredView(source, R.id.my1772_detail_status_info, "field 'txtStatusInfo'");
    target.txtStatusInfo = finder.castView(view, R.id.my1772_detail_status_info, "field 'txtStatusInfo'");
    view = finder.findRequiredView(source, R.id.my1772_detail_unlock_plan_listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.my1772_detail_unlock_plan_listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.my1772_detail_progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.my1772_detail_progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.my1772_detail_progressBar_container, "field 'progressBarContainer'");
    target.progressBarContainer = finder.castView(view, R.id.my1772_detail_progressBar_container, "field 'progressBarContainer'");
  }

  @Override public void unbind(T target) {
    target.txtIssue = null;
    target.resultBallPanel = null;
    target.drawnPlaceHolder = null;
    target.txtGettedCount = null;
    target.txtStatusInfo = null;
    target.listView = null;
    target.progressBar = null;
    target.progressBarContainer = null;
  }
}
