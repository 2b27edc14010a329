/*
 * Sends the adapter's selected plans to the cart through CartUtils, or shows the empty-selection
 * toast when nothing is selected.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.utils.CartUtils;
import app.common2.CommonUtils2;

class ForecastRecordExportClickListener implements View.OnClickListener {
	final ContentForecastRecordActivity activity;
	private long lastClickTime;
	
	ForecastRecordExportClickListener(ContentForecastRecordActivity self) {
		this.activity = self;
		this.lastClickTime = 0;
	}
	
	@Override
	public void onClick(View arg0) {
		if (System.currentTimeMillis() - lastClickTime < 500) {
			return;
		}
		this.lastClickTime = System.currentTimeMillis();
		
		// A null selection and an empty one are treated the same way, so saveToCart is only
		// reached with at least one selected plan.
		if (activity.adapter.getSelectedPlans() == null
				|| activity.adapter.getSelectedPlans().size() == 0) {
			// 如果未选择任何项目
			CommonUtils2.showToast(R.string.forecastRecord_selectedIsEmpty);
		} else {
			CartUtils.saveToCart(activity, activity.adapter.getSelectedPlans());
		}
	}
}
