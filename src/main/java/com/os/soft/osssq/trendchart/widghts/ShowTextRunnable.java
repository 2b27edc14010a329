/*
 * Runnable that fades in the expanded panel's transparent mask using the platform fade-in
 * animation and makes the mask visible.
 */
package com.os.soft.osssq.trendchart.widghts;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class ShowTextRunnable implements Runnable {
	final ExpandTrendManualChoicePanel panel;

	ShowTextRunnable(ExpandTrendManualChoicePanel panel) {
		this.panel = panel;
	}

	@Override
	public void run() {
		Animation animation = AnimationUtils.loadAnimation(panel.getContext(), android.R.anim.fade_in);
		// setFillAfter keeps the faded-in end state once the animation finishes, so the mask does
		// not snap back.
		animation.setFillAfter(true);
		panel.transparentMask.startAnimation(animation);
		panel.transparentMask.setVisibility(View.VISIBLE);
	}
}
