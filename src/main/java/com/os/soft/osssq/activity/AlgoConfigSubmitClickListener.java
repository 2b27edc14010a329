/*
 * Opens the filter picker with the activity's current dialog captions, ignoring repeat clicks
 * within 500 ms of the last accepted one.
 */
package com.os.soft.osssq.activity;

import android.view.View;

class AlgoConfigSubmitClickListener implements View.OnClickListener
{
	private long lastClickTime;
	final ContentAlgoConfigActivity activity;
	AlgoConfigSubmitClickListener(ContentAlgoConfigActivity activity)
	{
		this.activity = activity;
		this.lastClickTime = 0;
	}
	@Override
	public void onClick(View view)
	{
		long now = System.currentTimeMillis();
		if(now - lastClickTime >= 500)
		{
			lastClickTime = System.currentTimeMillis();
			// With a null or empty caption list the picker is not opened at all.
			if(activity.dialogCaptions != null && activity.dialogCaptions.size() > 0)
			{
				activity.itemAdapter.setData(activity.dialogCaptions);
				activity.itemAdapter.show();
			}
		}
	}
}
