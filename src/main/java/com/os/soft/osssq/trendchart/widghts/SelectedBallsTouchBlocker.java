/*
 * Touch listener that reports every touch as handled, so the selected-balls view it is set on
 * never gets to process touches itself.
 */
package com.os.soft.osssq.trendchart.widghts;

import android.view.MotionEvent;
import android.view.View;

class SelectedBallsTouchBlocker implements View.OnTouchListener {
	final SelectedBalls balls;

	SelectedBallsTouchBlocker(SelectedBalls balls) {
		this.balls = balls;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
