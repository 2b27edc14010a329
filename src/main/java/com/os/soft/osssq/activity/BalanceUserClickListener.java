/*
 * On a tap, passes the cached current user, which may be null, to the balance activity's
 * handleUser.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.os.soft.osauth.pojo.User;
import com.os.soft.osssq.business.UserCache;

class BalanceUserClickListener implements View.OnClickListener
{
	final ContentBalanceActivity activity;
	BalanceUserClickListener(ContentBalanceActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View view)
	{
		User user = UserCache.getCurrentUser();
		activity.handleUser(user);
	}
}
