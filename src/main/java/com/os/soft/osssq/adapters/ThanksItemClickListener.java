/*
 * Opens a NotifyDialog for one thanks entry, titled with the user name and showing the name
 * followed by the explanation. The adapter's context is cast to Activity, so the list must be
 * built with an Activity context.
 */
package com.os.soft.osssq.adapters;

import android.app.Activity;
import android.view.View;

import com.os.soft.osssq.dialogs.NotifyDialog;
import com.os.soft.osssq.pojo.SpecialThanks;

class ThanksItemClickListener implements android.view.View.OnClickListener {

	final ThanksAdapter.ThanksRowHolder holder;
	final SpecialThanks thanks;

	ThanksItemClickListener(ThanksAdapter.ThanksRowHolder holder,
			SpecialThanks thanks) {
		this.holder = holder;
		this.thanks = thanks;
	}

	@Override
	public void onClick(View v) {
		new NotifyDialog.Builder((Activity) holder.getAdapter().context)
				.setTitle(thanks.getUserName())
				.setContent(thanks.getUserName() + " : \r\n\r\n" + thanks.getExplain())
				.show();
	}

}
