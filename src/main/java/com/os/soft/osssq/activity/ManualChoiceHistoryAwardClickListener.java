/*
 * Forwards debounced clicks on the history award view to onHistoryAwardClick of the manual choice
 * activity, and holds the view binder passed in alongside it.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ManualChoiceHistoryAwardClickListener extends DebouncingOnClickListener {
final ContentManualChoiceActivity$$ViewBinder binder;
  final com.os.soft.osssq.activity.ContentManualChoiceActivity activity;

  ManualChoiceHistoryAwardClickListener(ContentManualChoiceActivity$$ViewBinder binder, ContentManualChoiceActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onHistoryAwardClick(view);
  }
}
