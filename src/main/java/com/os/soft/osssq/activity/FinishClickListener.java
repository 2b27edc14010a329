/*
 * Closes ContentPostForecastActivity when the view it is attached to is clicked; the class is also
 * Serializable with a fixed version id.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import java.io.Serializable;

class FinishClickListener implements View.OnClickListener, Serializable {

	private static final long serialVersionUID = 1L;

	final ContentPostForecastActivity activity;

	FinishClickListener(ContentPostForecastActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
