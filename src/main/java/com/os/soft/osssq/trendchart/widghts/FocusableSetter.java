/*
 * Callback that CustomContainerCheckListener applies to each view. It sets both normal and
 * touch-mode focusability to the flag given at construction.
 */
package com.os.soft.osssq.trendchart.widghts;

import android.view.View;

import common.Callback;

class FocusableSetter implements Callback<View> {
	final CustomContainerCheckListener outer;

	/**
	 * This flag controls focusability only; the views' visibility is not touched.
	 */
	final boolean visible;

	FocusableSetter(CustomContainerCheckListener outer, boolean visible) {
		this.outer = outer;
		this.visible = visible;
	}

	@Override
	public void apply(View view) {
		view.setFocusable(visible);
		view.setFocusableInTouchMode(visible);
	}
}
