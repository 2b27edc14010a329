/*
 * Closes the award notification screen when its title close button is tapped, with a
 * slide-out-to-top exit animation.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.pelrimex.lottery.R;

class AwardNotifyCloseClickListener implements View.OnClickListener{
	final AwardNotifyTitleButtonListener parent;
	
	AwardNotifyCloseClickListener(AwardNotifyTitleButtonListener parent)
	{
		this.parent = parent;
	}
	
	@Override
	public void onClick(View v) {
		parent.activity.finish();
		parent.activity.overridePendingTransition(R.anim.out_stay, R.anim.slide_out_top);
	}
	
}
