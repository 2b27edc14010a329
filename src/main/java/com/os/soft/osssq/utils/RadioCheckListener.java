/*
 * Turns a radio-button check into a tab switch by mapping the checked view id to a TabRouter
 * target.
 */
package com.os.soft.osssq.utils;

import android.widget.RadioGroup;

class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
	final TabRouter tabHost;

	RadioCheckListener(TabRouter tabHost) {
		this.tabHost = tabHost;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		this.tabHost.selectTab(TabRouter.TabTarget.fromId(checkedId));
	}
}
