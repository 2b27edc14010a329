/*
 * Forwards debounced clicks on the top history view to the activity's myHistory, which the bottom
 * history button also calls.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Pool1772MyHistoryClickListener extends DebouncingOnClickListener {
final ContentPelrimex1772Activity$$ViewBinder binder;
  final com.os.soft.osssq.activity.ContentPelrimex1772Activity activity;

  Pool1772MyHistoryClickListener(ContentPelrimex1772Activity$$ViewBinder binder, ContentPelrimex1772Activity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.myHistory(view);
  }
}
