/*
 * Sets the fragment's requesting flag on each touch-down, which makes the auto-scroll runnable
 * stop at its next step. It returns false so the touch still reaches the view.
 */
package com.os.soft.osssq.fragment;

import android.view.MotionEvent;
import android.view.View;

class TouchFlagListener implements View.OnTouchListener {

    final ContentForecastFragment fragment;

    TouchFlagListener(ContentForecastFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            fragment.requesting = true;
        }

        return false;
    }
}
