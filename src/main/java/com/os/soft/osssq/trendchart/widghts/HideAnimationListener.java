package com.os.soft.osssq.trendchart.widghts;

import android.view.animation.Animation;

import app.args.ClientHolder;

/**
 * When the mask has faded out, posts the marker on which the trend panel closes its popup.
 */
class HideAnimationListener implements Animation.AnimationListener {
	final ExpandTrendManualChoicePanel panel;

	HideAnimationListener(ExpandTrendManualChoicePanel panel) {
		this.panel = panel;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		ClientHolder.getDefaultClient().post(new ExpandTrendManualChoicePanel.PanelMarker());
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
