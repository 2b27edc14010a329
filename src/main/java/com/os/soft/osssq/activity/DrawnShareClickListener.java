/*
 * Shares the displayed drawn result, at most once per 800 ms, using a text string and JSON built
 * from the result's issue.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.utils.ShareUtils;

class DrawnShareClickListener implements View.OnClickListener {
	private long lastClickTime = 0;
	final DrawnShareButtonBinder owner;
	DrawnShareClickListener(final DrawnShareButtonBinder owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v)
	{
		if (System.currentTimeMillis() - lastClickTime >= 800) {
		    lastClickTime = System.currentTimeMillis();
		    // Until drawnData is set, clicks still restart the 800 ms window but share nothing.
		    if (owner.activity.drawnData != null) {
		    	ShareUtils.share(owner.activity, owner.activity.getString(R.string.component_share_text_drawn),
		    			ShareUtils.buildDrawnDetailJson(owner.activity.drawnData.getIssue()));
		    }
		}
	}
}
