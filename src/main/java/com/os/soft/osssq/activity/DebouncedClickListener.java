/*
 * On click, calls the activity's resetPanels and then updateSummary(0). Clicks that come within
 * 500 ms of the last accepted one are ignored.
 */
package com.os.soft.osssq.activity;

import android.view.View;

class DebouncedClickListener implements View.OnClickListener {
	long lastClickTime = 0;
	final ContentDanTuoActivity activity;
	DebouncedClickListener(final ContentDanTuoActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		if (System.currentTimeMillis() - lastClickTime >= 500) {
		    lastClickTime = System.currentTimeMillis();
		    activity.resetPanels();
		    activity.updateSummary(0);
		}
	}
}
