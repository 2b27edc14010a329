/*
 * Formats each animated float with the view's numberFormat and shows it, padding a three-character
 * result with a leading zero and appending a space.
 */
package com.os.soft.osssq.components.forecastresult;

import android.animation.ValueAnimator;

class IncreasingNumberUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final IncreasingNumberTextView numberView;

    IncreasingNumberUpdateListener(IncreasingNumberTextView increasingNumberTextView) {
        this.numberView = increasingNumberTextView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        float value = (Float) animator.getAnimatedValue();

        String formatted = String.format(numberView.numberFormat, value);
        // For example, a formatted "8.5" becomes "08.5 "; results of any other length are shown
        // unpadded, with only the trailing space added.
        if(formatted.length()==3) {
            formatted = "0" + formatted;
        }
        formatted += " ";
        numberView.setText(formatted);
    }
}
