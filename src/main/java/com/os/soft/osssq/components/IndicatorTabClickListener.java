/*
 * Each instance is bound to one tab's fixed position; a click moves the indicator's pager to that
 * page.
 */
package com.os.soft.osssq.components;

import android.view.View;

class IndicatorTabClickListener implements View.OnClickListener {
	final ViewPagerIndicator indicator;
	final int position;

	IndicatorTabClickListener(ViewPagerIndicator indicator, int position) {
		this.indicator = indicator;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		indicator.pager.setCurrentItem(position);
	}
}
