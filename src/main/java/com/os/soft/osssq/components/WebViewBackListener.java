/*
 * Turns a click on the title view's back control into the hosting activity's back action; nothing
 * happens when the context is not an Activity.
 */
package com.os.soft.osssq.components;

import android.app.Activity;
import android.view.View;

class WebViewBackListener implements View.OnClickListener {
	final WebViewTitleView view;

	WebViewBackListener(WebViewTitleView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		if ( view.getContext() instanceof Activity ) {
			((Activity)view.getContext()).onBackPressed();
		}
	}
}
