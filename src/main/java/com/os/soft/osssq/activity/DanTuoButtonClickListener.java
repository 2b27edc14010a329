/*
 * Passes every click straight to ContentDanTuoActivity.onConfirm, with no debounce.
 */
package com.os.soft.osssq.activity;

import android.view.View;

final class DanTuoButtonClickListener implements View.OnClickListener {
	final ContentDanTuoActivity activity;
	DanTuoButtonClickListener(final ContentDanTuoActivity activity) 
	{
		this.activity = activity;
	}
	public void onClick(View v)
	{
		activity.onConfirm();
	}
}
