package com.os.soft.osssq.activity;

import android.view.animation.Animation;

/**
 * Listens to the report page's slide-out animation; the page is already loading the other
 * issue when it runs, so no step waits on it.
 */
class SlideOutAnimationListener implements Animation.AnimationListener {

	final ContentIssueReportDetailActivity activity;

	SlideOutAnimationListener(ContentIssueReportDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
