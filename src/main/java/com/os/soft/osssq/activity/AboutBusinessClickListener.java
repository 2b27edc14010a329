/*
 * Passes each click that the debouncing base class lets through to
 * ContentAboutActivity.onBusinessClick, along with the clicked view.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutBusinessClickListener extends DebouncingOnClickListener {
  final ContentAboutActivity$$ViewBinder binder;
  final ContentAboutActivity activity;
  AboutBusinessClickListener(final ContentAboutActivity$$ViewBinder binder, final ContentAboutActivity activity) {
	  super();
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The base class calls doClick only for clicks it does not drop as rapid repeats.
   */
  @Override public void doClick(View view) {
    activity.onBusinessClick(view);
  }
}
