/*
 * Forwards debounced clicks on the score view to onScoreClick of the manual choice activity, and
 * holds the view binder passed in alongside it.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ManualChoiceScoreClickListener extends DebouncingOnClickListener {
final ContentManualChoiceActivity$$ViewBinder binder;
  final com.os.soft.osssq.activity.ContentManualChoiceActivity activity;

  ManualChoiceScoreClickListener(ContentManualChoiceActivity$$ViewBinder binder, ContentManualChoiceActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onScoreClick(view);
  }
}
