/*
 * Opens the game explanation screen from the help page through ActivityUtils, passing no extras.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import app.common2.ActivityUtils;

class HelpGameExplainClickListener  implements View.OnClickListener{
	final ContentHelpActivity activity;
	HelpGameExplainClickListener(ContentHelpActivity self){
		this.activity = self;
	}
	
	@Override
	public void onClick(View v) {
		ActivityUtils.startActivity(activity, ContentGameExplainActivity.class);
	}
}
