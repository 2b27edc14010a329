/*
 * Routes a recharge tap on the balance screen. A verified current user goes to the pay screen with
 * the activity's charge request code, while a missing or unverified user sees the balance
 * description dialog.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import app.account.ActivityNavigator;
import com.os.soft.osssq.business.UserCache;

class BalanceRechargeClickListener implements View.OnClickListener
{
	private long lastClickTime;
	final ContentBalanceActivity activity;
	BalanceRechargeClickListener(ContentBalanceActivity activity)
	{
		this.activity = activity;
		this.lastClickTime= 0;
	}
	@Override
	public void onClick(View view)
	{
		long l = java.lang.System.currentTimeMillis();
		// Repeat taps within 800 ms of the last accepted one are ignored.
		if(l - lastClickTime >= 800)
		{
			lastClickTime = l;
			if(UserCache.getCurrentUser() != null && UserCache.getCurrentUser().getVerified())
			{
				ActivityNavigator.startActivityIfLoggedIn(activity, ContentPayActivity.class, null, activity.chargeRequestCode);
			}else{
				activity.showBalanceDescDialog();
			}
		}
	}
}
