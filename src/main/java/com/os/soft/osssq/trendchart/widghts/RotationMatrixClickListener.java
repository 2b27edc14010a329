/*
 * Opens the rotation matrix screen with the expanded panel's red and blue picks. A toast is shown
 * instead unless at least seven red balls and one blue ball are picked. Taps within 500 ms of the
 * last accepted one are dropped.
 */
package com.os.soft.osssq.trendchart.widghts;

import android.view.View;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.activity.ContentRotationMatrixActivity;
import app.common2.CommonUtils2;

import java.util.ArrayList;

class RotationMatrixClickListener implements View.OnClickListener {
	final ExpandTrendManualChoicePanel panel;
	private long lastClickTime;

	RotationMatrixClickListener(ExpandTrendManualChoicePanel panel) {
		this.panel = panel;
		lastClickTime = 0;
	}

	@Override
	public void onClick(View v) {
		if (System.currentTimeMillis() - lastClickTime < 500L) {
			return;
		} else {
			lastClickTime = System.currentTimeMillis();
			ArrayList<Integer> redBalls = panel.redBallPanel.getSelectedBalls();
			ArrayList<Integer> blueBalls = panel.blueBallPanel.getSelectedBalls();
			// Example: six red and two blue fail the check and only show the toast; seven red and
			// one blue launch the activity.
			if (redBalls.size() < 7 || blueBalls.size() < 1) {
				CommonUtils2.showToast(R.string.toast_filter_by_rotation_matrix);
			} else {
				ContentRotationMatrixActivity.launch(panel.getContext(), redBalls, blueBalls);
			}
		}
	}
}
