/*
 * Routes a withdraw tap on the balance screen. A verified current user goes to the withdraw screen
 * with the charge request code, and anyone else gets the balance description dialog. Unlike
 * recharge, these taps are not throttled.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import app.account.ActivityNavigator;
import com.os.soft.osssq.business.UserCache;

class BalanceWithdrawClickListener implements View.OnClickListener
{
	final ContentBalanceActivity activity;
	BalanceWithdrawClickListener(ContentBalanceActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View view)
	{
		if(UserCache.getCurrentUser() != null && UserCache.getCurrentUser().getVerified())
		{
			ActivityNavigator.startActivityIfLoggedIn(activity, ContentWithdrewActivity.class, null, activity.chargeRequestCode);
		}else{
			activity.showBalanceDescDialog();
		}
	}
}
