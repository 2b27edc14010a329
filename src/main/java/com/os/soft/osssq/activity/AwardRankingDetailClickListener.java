/*
 * Sends the user from the award ranking screen to the login flow, ignoring repeat taps within 800
 * ms.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import app.account.ActivityNavigator;

class AwardRankingDetailClickListener implements View.OnClickListener
{
	private long lastClickTime;
	final ContentAwardRankingActivity activity;
	AwardRankingDetailClickListener(ContentAwardRankingActivity activity)
	{
		this.activity = activity;
		this.lastClickTime = 0;
	}
	@Override
	public void onClick(View view)
	{
		long l = System.currentTimeMillis();
		// lastClickTime starts at 0, so the first tap always passes.
		if(l - lastClickTime >= 800)
		{
			lastClickTime = System.currentTimeMillis();
			ActivityNavigator.openLoginJustFinish(this.activity, 1);
		}
	}
}
