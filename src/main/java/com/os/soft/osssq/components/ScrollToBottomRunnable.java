/*
 * Scrolls the AutoLocationScrollView to its bottom edge by calling fullScroll with FOCUS_DOWN.
 */
package com.os.soft.osssq.components;

import android.widget.ScrollView;

class ScrollToBottomRunnable implements Runnable {
	final AutoLocationScrollView view;

	ScrollToBottomRunnable(AutoLocationScrollView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.fullScroll(ScrollView.FOCUS_DOWN);
	}
}
