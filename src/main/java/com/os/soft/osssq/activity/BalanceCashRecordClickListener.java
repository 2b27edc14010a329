/*
 * Opens the cash record screen from the balance page through startActivityIfLoggedIn, dropping
 * taps within 500 ms of the last accepted one.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import app.account.ActivityNavigator;

class BalanceCashRecordClickListener implements View.OnClickListener
{
	private long lastClickTime;
	final ContentBalanceActivity activity;
	BalanceCashRecordClickListener(ContentBalanceActivity activity)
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
			// The timestamp that was tested is the one stored, so the window is measured from that
			// exact moment.
			lastClickTime = l;
			ActivityNavigator.startActivityIfLoggedIn(activity, ContentCashRecordActivity.class, null);
		}
	}
}
