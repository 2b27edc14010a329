/*
 * Shows the animated value's toString unformatted; when the fraction reaches 1, animState returns
 * to 0 and endListener fires.
 */
package com.os.soft.osssq.components;

import android.animation.ValueAnimator;

class RiseNumberPlainListener implements ValueAnimator.AnimatorUpdateListener {
	final RiseNumberTextView view;

	RiseNumberPlainListener(RiseNumberTextView view) {
		this.view = view;
	}

	/** 直接输出数字 */
	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		view.setText(animation.getAnimatedValue().toString());
		
		if ( animation.getAnimatedFraction() >= 1 ) {
			view.animState = 0;
			
			if ( view.endListener != null )
				view.endListener.onEnd();
		}
	}
}
