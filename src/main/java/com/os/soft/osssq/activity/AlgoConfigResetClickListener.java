/*
 * Resets the filter setup to empty. It removes every filter row and stored detail, disables
 * clearing and re-enables adding, then refills the dialog captions from a comma-separated string
 * resource.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.pelrimex.lottery.R;

class AlgoConfigResetClickListener implements View.OnClickListener
{
	private long lastClickTime;
	final ContentAlgoConfigActivity activity;
	AlgoConfigResetClickListener(ContentAlgoConfigActivity activity)
	{
		this.activity = activity;
		this.lastClickTime = 0;
	}
	@Override
	public void onClick(View view)
	{
		long now = System.currentTimeMillis();
		// Clicks within 500 ms of the last accepted one are ignored; the first click passes
		// because lastClickTime starts at 0.
		if(now - lastClickTime >= 500)
		{
			lastClickTime = System.currentTimeMillis();
			activity.filterItemContainer.removeAllViews();
    		activity.filterDetails.clear();
    		activity.clearFilterButton.setEnabled(false);
    		activity.addFilterButton.setEnabled(true);
    		activity.dialogCaptions.clear();
    		String[] allCaptions = activity.getString(R.string.algoconfig_caption_dialog_text).split(",");
    		for(String caption : allCaptions)
    		{
    			activity.dialogCaptions.add(caption);
    		}
		}
	}
}
