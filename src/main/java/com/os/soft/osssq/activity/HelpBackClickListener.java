/*
 * Back-arrow handler that behaves the same as the system back press on the help screen.
 */
package com.os.soft.osssq.activity;

import android.view.View;

class HelpBackClickListener implements View.OnClickListener {
	final ContentHelpActivity activity;
	HelpBackClickListener(ContentHelpActivity self){
		this.activity = self;
	}
	
	@Override
	public void onClick(View arg0) {
		activity.onBackPressed();
	}
}
