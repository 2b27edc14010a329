/*
 * Applies a blue-ball hit filter picked from a list. For payload 0 the label shows the default
 * blue-ball text, and otherwise it shows the item's title; the payload becomes
 * activity.blueHitFilter and the list is refreshed.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.adapters.DeletableTextAdapter;

class ForecastRecordBlueBallSelectListener implements DeletableTextAdapter.OnItemActionListener {
	final ContentForecastRecordActivity activity;
	private long lastClickTime;
	
	ForecastRecordBlueBallSelectListener(ContentForecastRecordActivity self) {
		this.activity = self;
		this.lastClickTime = 0;
	}
	
	@Override
	public void onItemAction(View sender, DeletableTextAdapter.ItemData item) {
		if (System.currentTimeMillis() - lastClickTime < 500) {
			return;
		}
		this.lastClickTime = System.currentTimeMillis();
		
		activity.blueBallHitText.setText(String.valueOf(
                item.getPayload()).equals("0") ? activity
                .getString(R.string.forecastrecord_blueBall)
                : item.getTitle());
        // The payload is parsed through its string form, so payload 3 becomes filter 3 and payload
        // 0 becomes filter 0, the same case that shows the default label.
        activity.blueHitFilter = Integer
                .valueOf(String.valueOf(item.getPayload()));
        activity.refreshList();
	}

}
