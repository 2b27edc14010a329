/*
 * Shows the balance description in a notify dialog each time the description control is tapped;
 * these taps are not throttled.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.dialogs.NotifyDialog;

class BalanceDescClickListener implements View.OnClickListener
{
	final ContentBalanceActivity activity;
	BalanceDescClickListener(ContentBalanceActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View view)
	{
		new NotifyDialog.Builder(activity).setContentRes(R.string.balance_desc_dailog_content).show();
	}
}
