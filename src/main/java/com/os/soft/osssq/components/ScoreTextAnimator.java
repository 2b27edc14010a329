/*
 * Animates a numeric text up to the view's value by adding value/(duration/10) every 10 ms, so
 * value 200 with duration 1000 takes 100 steps of 2.
 */
package com.os.soft.osssq.components;

import android.text.TextUtils;

class ScoreTextAnimator implements Runnable {
    final ForecastScoreTextView view;

    ScoreTextAnimator(ForecastScoreTextView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.animProgress == view.value) {
            view.handler.removeCallbacks(this);
        } else {
            view.animProgress += (view.value / (view.duration / 10));
            // Clamping keeps the last step from overshooting, which lets the equality check above
            // end the loop.
            if (view.animProgress > view.value) {
                view.animProgress = view.value;
            }

            if (!TextUtils.isEmpty(view.getFormat())) {
                // If formatting with the view's format throws, the plain formatted number is shown
                // instead.
                try {
                    view.setText(String.format(view.getFormat(), view.decimalFormat.format(view.animProgress)));
                } catch (Exception e) {
                    view.setText(view.decimalFormat.format(view.animProgress));
                }
            } else {
                view.setText(view.decimalFormat.format(view.animProgress));
            }
            view.handler.postDelayed(this, 10);
        }
    }
}
