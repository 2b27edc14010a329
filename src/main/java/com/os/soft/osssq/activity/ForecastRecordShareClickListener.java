/*
 * On click, deletes the adapter's selected plans. It collects their ids and submits a
 * ForecastPlanListLoadCallback, which marks them deleted and regroups the remaining plans; clicks
 * within 500 ms of the last accepted one are ignored.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.pojo.ForecastPlan;
import app.database.DatabaseManager;
import app.common2.CommonUtils2;

import java.util.ArrayList;
import java.util.List;

class ForecastRecordShareClickListener implements View.OnClickListener {
	final ContentForecastRecordActivity activity;
	private long lastClickTime;
	
	ForecastRecordShareClickListener(ContentForecastRecordActivity self) {
		this.activity = self;
		this.lastClickTime = 0;
	}
	
	@Override
	public void onClick(View arg0) {
		if (System.currentTimeMillis() - lastClickTime < 500) {
			return;
		}
		this.lastClickTime = System.currentTimeMillis();
		
		if (activity.adapter.getSelectedPlans() == null
				|| activity.adapter.getSelectedPlans().isEmpty()) {
			// 如果未选择任何项目
			CommonUtils2.showToast(R.string.forecastRecord_selectedIsEmpty);
		} else {
			final List planIds = new ArrayList();
			for (ForecastPlan plan : activity.adapter.getSelectedPlans()) {
				planIds.add(plan.getId());
			}

			// 删除已选号码
			DatabaseManager
					.getInstance("osssq")
					.submitAction(new ForecastPlanListLoadCallback(this, planIds));
			// The plans leave the adapter right after the action is submitted, without waiting for
			// it to finish, so the list updates at once; the later UI task then redraws from the
			// regrouped data.
			activity.adapter.removeSelectedPlans();
		}
	}
}
