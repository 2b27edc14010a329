package com.os.soft.osssq.activity;

import android.view.View;

import com.os.soft.osssq.adapters.DeletableTextAdapter;
import com.os.soft.osssq.pojo.ForecastPlan;

import java.util.ArrayList;
import java.util.List;

/**
 * Deletes plans chosen from the drop-down. Payload 0 means every issue, and any other payload is
 * one issue number.
 */
class ForecastRecordDeleteSelectedListener implements DeletableTextAdapter.OnItemActionListener {
	final ContentForecastRecordActivity activity;
	private long lastClickTime;
	
	ForecastRecordDeleteSelectedListener(ContentForecastRecordActivity self){
		this.activity = self;
		
		this.lastClickTime = 0;
	}
	
	@Override
	public void onItemAction(View sender, DeletableTextAdapter.ItemData item) {
		if (System.currentTimeMillis() - lastClickTime < 500) {
			return;
		}
		this.lastClickTime = System.currentTimeMillis();
				
		List planIds = new ArrayList();
		if (Integer.valueOf(String.valueOf(item.getPayload())) == 0) {
			for (int i = 0; i < activity.plansByIssue.size(); i++) {
				for (ForecastPlan plan : (List<ForecastPlan>) activity.plansByIssue
						.valueAt(i)) {
					planIds.add(plan.getId());
				}
			}
			activity.plansByIssue.clear();
			activity.adapter.clearAll();
			activity.drawnDataByIssue.clear();
		} else {
			// The chosen issue must be present in plansByIssue, since its plan list is iterated
			// directly.
			for (ForecastPlan plan : (List<ForecastPlan>) activity.plansByIssue
					.get(Integer.valueOf(String.valueOf(item.getPayload())))) {
				planIds.add(plan.getId());
			}
			activity.plansByIssue.remove(Integer.valueOf(String.valueOf(item
					.getPayload())));
			activity.drawnDataByIssue.remove(Integer.valueOf(String
					.valueOf(item.getPayload())));
		}
		
		// In-memory maps are updated first, then the database deletion is handed to deletePlans
		// with the collected ids.
		ContentForecastRecordActivity.deletePlans(activity, planIds);
	}
}
