package com.pelrimex.widget;

/**
 * Told when the wheel starts and stops scrolling.
 */
public interface OnWheelScrollListener {

	void onScrollStarted(WheelView wheel);

	void onScrollFinished(WheelView wheel);
}
