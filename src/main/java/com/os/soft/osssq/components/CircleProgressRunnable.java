/*
 * Steps a CircleProgressBar toward animTarget by 2 per run, redrawing and reposting every 20 ms,
 * then notifies progressStopListener once they match.
 */
package com.os.soft.osssq.components;

class CircleProgressRunnable implements Runnable {
	final CircleProgressBar bar;

	CircleProgressRunnable(CircleProgressBar bar) {
		this.bar = bar;
	}

	@Override
	public void run() {
		if ( bar.animTarget != bar.progress ) {
			bar.progress = bar.progress + 2f;

			// This clamps an overshoot: with target 100 and progress 99, the step gives 101, which
			// becomes 100, so the loop can end.
			if ( (bar.animTarget - bar.progress) < 0 ) {
				//补整，避免超过目标值
				bar.progress = bar.animTarget;
			}

			bar.invalidate();
			bar.handler.postDelayed(this, 20);
		} 
		else {
			bar.handler.removeCallbacks(this);

			if ( bar.progressStopListener != null )
				bar.progressStopListener.onProgressStop();
		}
	}
}
