/*
 * Runs a self-reposting loop on the view's handler that raises currentValue toward totalLength
 * every 20 ms and invalidates the view after each step, stopping once the two match.
 */
package com.os.soft.osssq.components;

class ForecastAnimationRunnable implements Runnable {
    final ForecastAnimationView view;

    ForecastAnimationRunnable(ForecastAnimationView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.currentValue != view.totalLength) {
            // A gap under 1, including a negative gap from an overshoot, snaps to totalLength and
            // ends the loop, since nothing is reposted.
            if (view.totalLength - view.currentValue < 1) {
                view.currentValue = view.totalLength;
                view.invalidate();
                view.handler.removeCallbacks(this);
            } else {
                // Three step sizes apply: 10 ringRadius until switchLength, then 10 smallRadius
                // through the next 90 smallRadius, then 2 padding; with smallRadius 2 the middle
                // phase spans 180 units in 9 ticks of 20.
                if (view.currentValue < view.switchLength) {
                    view.currentValue += (10 * view.ringRadius);
                } else if (view.currentValue < view.switchLength + (90 * view.smallRadius)) {
                    view.currentValue += (10 * view.smallRadius);
                } else {
                    view.currentValue += (2 * view.padding);
                }
                view.invalidate();
                view.handler.postDelayed(this, 20);
            }
        } else {
            view.handler.removeCallbacks(this);
        }
    }
}
