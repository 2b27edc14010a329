/*
 * Runs the owning text view's endAction once its animation ends, and does nothing when no action
 * is set.
 */
package com.os.soft.osssq.components.forecastresult;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class IncreasingNumberEndListener extends AnimatorListenerAdapter {
    final IncreasingNumberTextView numberView;

    IncreasingNumberEndListener(IncreasingNumberTextView increasingNumberTextView) {
        this.numberView = increasingNumberTextView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // endAction is read when the animation ends, not when the listener is built, so an action
        // set later still runs.
        if(null != numberView.endAction) {
            numberView.endAction.run();
        }
    }
}
