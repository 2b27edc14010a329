/*
 * Turns the red and blue balls picked on the expanded panel into a manual plan and saves it to the
 * cart. When PlanBuilder rejects the picks, it shows a toast instead.
 */
package com.os.soft.osssq.trendchart.widghts;

import android.view.View;

import app.common2.CommonUtils2;
import app.config2.LotteryEnums;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.pojo.Plan;
import com.os.soft.osssq.utils.CartUtils;
import com.os.soft.osssq.utils.PlanBuilder;

import java.util.ArrayList;

class MakePlanClickListener implements View.OnClickListener {
	final ExpandTrendManualChoicePanel panel;
	private long lastClickTime;

	MakePlanClickListener(ExpandTrendManualChoicePanel panel) {
		this.panel = panel;
		lastClickTime = 0;
	}

	@Override
	public void onClick(View v) {
		// Taps less than 500 ms apart are ignored. lastClickTime starts at 0, so the first tap is
		// accepted.
		if (System.currentTimeMillis() - lastClickTime < 500L) {
			return;
		} else {
			lastClickTime = System.currentTimeMillis();
			ArrayList<Integer> redBalls = panel.redBallPanel.getSelectedBalls();
			ArrayList<Integer> blueBalls = panel.blueBallPanel.getSelectedBalls();
			// The rules for a valid pick are in PlanBuilder.isValidSelection. When it returns
			// false, no plan is built or saved.
			if (PlanBuilder.isValidSelection(redBalls, blueBalls)) {
				Plan plan = new PlanBuilder(LotteryEnums.SourceType.Manual).setRedNumbers(redBalls).setBlueNumbers(blueBalls).build();
				CartUtils.saveToCart(panel.getContext(), plan);
			} else {
				CommonUtils2.showToast(R.string.common_can_not_makeup_plan);
			}
		}
	}
}
