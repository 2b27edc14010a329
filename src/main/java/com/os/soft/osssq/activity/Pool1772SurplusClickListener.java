/*
 * Forwards debounced clicks on the surplus view to the activity's surplus method, and holds the
 * view binder passed in alongside it.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Pool1772SurplusClickListener extends DebouncingOnClickListener {
final ContentPelrimex1772Activity$$ViewBinder binder;
  final com.os.soft.osssq.activity.ContentPelrimex1772Activity activity;

  Pool1772SurplusClickListener(ContentPelrimex1772Activity$$ViewBinder binder, ContentPelrimex1772Activity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.surplus(view);
  }
}
