/*
 * Keeps a ViewPagerIndicator in step with its ViewPager and relays every callback to the
 * indicator's optional listener.
 */
package com.os.soft.osssq.components;

import android.support.v4.view.ViewPager;

class IndicatorPageListener implements ViewPager.OnPageChangeListener {
	final ViewPagerIndicator indicator;

	IndicatorPageListener(ViewPagerIndicator indicator) {
		this.indicator = indicator;
	}

	@Override
	public void onPageSelected(int position) {
		// Resetting all tabs first leaves only the newly selected tab highlighted.
		indicator.resetTabColors();
		indicator.highlightTab(position);

		if ( indicator.listener != null )
			indicator.listener.onPageSelected(position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// The indicator uses only the position and fraction to follow the drag; the pixel offset
		// goes only to the listener.
		indicator.onPageScrolled(position, positionOffset);

		if ( indicator.listener != null ) {
			indicator.listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if ( indicator.listener != null ) {
			indicator.listener.onPageScrollStateChanged(state);
		}
	}
}
