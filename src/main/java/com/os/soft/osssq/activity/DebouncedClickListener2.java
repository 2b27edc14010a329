/*
 * Click handler on the profile screen that opens the avatar upload dialog, debounced separately
 * for each listener instance.
 */
package com.os.soft.osssq.activity;

import android.view.View;

class DebouncedClickListener2 implements View.OnClickListener {
	private long lastClickTime;

	final ContentMineActivity activity;

	DebouncedClickListener2(final ContentMineActivity ctx) {
		activity = ctx;
		lastClickTime = 0L;
	}

	@Override
	public void onClick(View v) {
		// 忽略800毫秒内的重复点击
		final long now = System.currentTimeMillis();
		if (now - lastClickTime < 800L)
			return;
		// Only accepted clicks move the window: with one accepted at t, a click at t+500 is
		// dropped and one at t+900 passes.
		lastClickTime = now;
		activity.showUploadHeadDialog();
	}
}
