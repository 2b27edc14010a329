/*
 * Starts a frame animation when run, so the start call can be queued as a Runnable rather than
 * made inline.
 */
package com.os.soft.osssq.activity;

import android.graphics.drawable.AnimationDrawable;

class AnimationStartRunnable implements Runnable {
	final ContentDrawnDetailActivity activity;
	final AnimationDrawable drawable;
	AnimationStartRunnable(final ContentDrawnDetailActivity activity,
			final AnimationDrawable drawable)
	{
		this.activity = activity;
		this.drawable = drawable;
	}
	@Override
	public void run()
	{
		drawable.start();
	}
}
