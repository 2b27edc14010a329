/*
 * Slides the header up as the animation runs, taking the top margin from 0 to minus headerHeight,
 * e.g. -50 at halfway for a 100 px header.
 */
package com.os.soft.osssq.components;

import android.animation.ValueAnimator;

class PullToRefreshAnimListener implements ValueAnimator.AnimatorUpdateListener {
	final PullToRefreshView view;

	PullToRefreshAnimListener(PullToRefreshView view) {
		this.view = view;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		view.setHeaderTopMargin(-(int)(animation.getAnimatedFraction() * view.headerHeight));
	}
}
