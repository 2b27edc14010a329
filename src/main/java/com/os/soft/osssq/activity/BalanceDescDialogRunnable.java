/*
 * Runnable that sets the balance_desc_dialog_notify preference to true and then shows the balance
 * description dialog, so the flag is already written before the dialog is built.
 */
package com.os.soft.osssq.activity;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.dialogs.NotifyDialog;
import app.common2.Prefs;

class BalanceDescDialogRunnable implements Runnable
{
	final ContentBalanceActivity activity;
	BalanceDescDialogRunnable(ContentBalanceActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void run()
	{
		// remember that the description has been shown once
		Prefs.put("balance_desc_dialog_notify", Boolean.valueOf(true));
		new NotifyDialog.Builder(activity).setContentRes(R.string.balance_desc_dailog_content).show();
	}
}
