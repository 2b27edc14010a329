/*
 * On click, and only if the activity validates the selection, opens ContentHistroyBigAwardActivity
 * with the dan, tuo and blue ball lists. This needs at least 6 red balls and one blue ball;
 * otherwise a toast is shown.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.view.View;

import com.pelrimex.lottery.R;

import java.util.ArrayList;

import app.common2.ActivityUtils;
import app.common2.CommonUtils2;

final class MakeupPlanClickListener implements View.OnClickListener {
	final ContentDanTuoActivity activity;
	MakeupPlanClickListener(final ContentDanTuoActivity activity)
	{
		this.activity = activity;
	}
	public void onClick(final View view)
	{
        // If validateSelection returns false, nothing else happens.
        if (activity.validateSelection()) {
            ArrayList<Integer> danRedBalls = activity.danPanel.getSelectedBalls();
            ArrayList<Integer> redBalls = activity.tuoPanel.getSelectedBalls();
            ArrayList<Integer> blueBalls = activity.bluePanel.getSelectedBalls();
            // The red count is dan plus tuo: e.g. 2 dan and 4 tuo with 1 blue passes, while 2 and
            // 3 shows the cannot-make-up message.
            if ((danRedBalls.size() + redBalls.size()) >= 6 && !blueBalls.isEmpty()) {
                Bundle bundleExtra = new Bundle();
                // Each list goes under its own key in one Bundle handed to the started activity.
                bundleExtra.putIntegerArrayList("Extra_RedBalls_Dan", danRedBalls);
                bundleExtra.putIntegerArrayList("Extra_RedBalls", redBalls);
                bundleExtra.putIntegerArrayList("Extra_BlueBalls", blueBalls);
                ActivityUtils.startActivity(activity,
                		 ContentHistroyBigAwardActivity.class, bundleExtra, new int[0]);
            } else {
                CommonUtils2.showToast(R.string.common_can_not_makeup_plan);
            }
        }        
	}
}
