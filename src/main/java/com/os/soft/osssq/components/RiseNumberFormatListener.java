/*
 * Shows each animated value through the view's formatter, and on the final frame resets animState
 * to 0 and calls endListener.
 */
package com.os.soft.osssq.components;

import android.animation.ValueAnimator;

class RiseNumberFormatListener implements ValueAnimator.AnimatorUpdateListener {
	final RiseNumberTextView view;

	RiseNumberFormatListener(RiseNumberTextView view) {
		this.view = view;
	}

	/** 输出格式化数字 */
	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		// The value is parsed from its string form, so both integer and float animated values
		// format the same way.
		view.setText(view.fomart.format(Float.parseFloat(animation.getAnimatedValue().toString())));
		
		if ( animation.getAnimatedFraction() >= 1 ) {
			view.animState = 0;
			
			if ( view.endListener != null )
				view.endListener.onEnd();
		}
	}
}
