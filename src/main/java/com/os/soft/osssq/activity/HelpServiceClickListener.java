/*
 * Opens the plain-text screen from the help page, with the service title and the sales-service
 * text, both passed as string resource ids.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.pelrimex.lottery.R;

class HelpServiceClickListener implements View.OnClickListener {
	final ContentHelpActivity activity;
	HelpServiceClickListener(ContentHelpActivity self){
		this.activity = self;
	}
	
	@Override
	public void onClick(View arg0) {
		ContentPureTextActivity.start(activity, R.string.help_service,
				R.string.sell_service);
	}
}
