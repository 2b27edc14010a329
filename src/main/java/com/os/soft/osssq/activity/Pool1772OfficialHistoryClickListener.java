package com.os.soft.osssq.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks to pelrimexHistory, the same handler the bottom history button uses.
 */
class Pool1772OfficialHistoryClickListener extends DebouncingOnClickListener {
final ContentPelrimex1772Activity$$ViewBinder binder;
  final com.os.soft.osssq.activity.ContentPelrimex1772Activity activity;

  Pool1772OfficialHistoryClickListener(ContentPelrimex1772Activity$$ViewBinder binder, ContentPelrimex1772Activity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.pelrimexHistory(view);
  }
}
