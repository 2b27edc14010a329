/*
 * Opens the integral charge web screen from the balance page, ignoring taps within 500 ms of the
 * last accepted one; the first tap passes because lastClickTime starts at 0.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import app.common2.ActivityUtils;

class BalanceIntegralClickListener implements View.OnClickListener
{
	private long lastClickTime;
	final ContentBalanceActivity activity;
	BalanceIntegralClickListener(ContentBalanceActivity activity)
	{
		this.activity = activity;
		this.lastClickTime= 0;
	}
	@Override
	public void onClick(View view)
	{
		long l = java.lang.System.currentTimeMillis();
		if(l - lastClickTime >= 500)
		{
			lastClickTime = l;
			ActivityUtils.startActivity(activity, ContentIntegralChargeWebActivity.class);
		}
	}
}
