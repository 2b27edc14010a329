package com.os.soft.osssq.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The bottom button calls the same pelrimexHistory as the top one, so both open the same history.
 */
class Pool1772OfficialHistoryBottomClickListener extends DebouncingOnClickListener {
final ContentPelrimex1772Activity$$ViewBinder binder;
  final com.os.soft.osssq.activity.ContentPelrimex1772Activity activity;

  Pool1772OfficialHistoryBottomClickListener(ContentPelrimex1772Activity$$ViewBinder binder, ContentPelrimex1772Activity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.pelrimexHistory(view);
  }
}
