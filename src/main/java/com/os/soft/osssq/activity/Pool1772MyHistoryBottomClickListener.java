/*
 * Forwards debounced clicks on the bottom history button to myHistory, the same method the top
 * button calls, so both buttons behave the same.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Pool1772MyHistoryBottomClickListener extends DebouncingOnClickListener {
final ContentPelrimex1772Activity$$ViewBinder binder;
  final com.os.soft.osssq.activity.ContentPelrimex1772Activity activity;

  Pool1772MyHistoryBottomClickListener(ContentPelrimex1772Activity$$ViewBinder binder, ContentPelrimex1772Activity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.myHistory(view);
  }
}
