/*
 * Click handler that forwards its fixed item index to the profile screen's item handler, so that
 * each instance accepts at most one click per 800 ms.
 */
package com.os.soft.osssq.activity;

import android.view.View;

class DebouncedIndexClickListener implements View.OnClickListener {
	/**
	 * Each instance keeps its own time, so clicks on different listeners never block one another.
	 */
	private long lastClickTime;

	final ContentMineActivity activity;
	final int index;

	DebouncedIndexClickListener(final ContentMineActivity ctx, final int index) {
		activity = ctx;
		this.index = index;
		lastClickTime = 0L;
	}

	@Override
	public void onClick(View v) {
		// 忽略800毫秒内的重复点击
		final long now = System.currentTimeMillis();
		if (now - lastClickTime < 800L)
			return;
		lastClickTime = now;
		activity.handleItemClick(index);
	}
}
