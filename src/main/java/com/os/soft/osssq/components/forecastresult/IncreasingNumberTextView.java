/*
 * Counts a TextView up from 0 to a target value over a set duration with a ValueAnimator; on
 * devices before Honeycomb it shows the final value at once. The setters check their arguments
 * with Guava Preconditions and return this for chaining.
 */
package com.os.soft.osssq.components.forecastresult;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import com.os.soft.osssq.utils.DisplayUtils;

import com.google.common.base.Preconditions;

public class IncreasingNumberTextView extends TextView {
    private long durationMillis = 1000;
    private double targetValue = 100;
    /**
     * Formats with one decimal place and a minimum width of 2: 7.5 gives "7.5" and 100 gives
     * "100.0".
     */
    String numberFormat = "%1$02.1f";
    Runnable endAction;

    public IncreasingNumberTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public IncreasingNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IncreasingNumberTextView(Context context) {
        super(context);
    }

    public IncreasingNumberTextView setTargetValue(double target) {
        // Negative or NaN targets fail the check and throw IllegalArgumentException.
        Preconditions.checkArgument(target >= 0);
        this.targetValue = target;
        return this;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void animateNumber() {
        if (DisplayUtils.isPreHoneycomb()) {
            // This branch sets the text directly and registers no listeners, so endAction is not
            // run here.
            setText(String.format(numberFormat, targetValue));
        } else {
            // The double target is narrowed to float for the animator.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, (float) targetValue).setDuration(durationMillis);
            valueAnimator.addUpdateListener(new IncreasingNumberUpdateListener(this));
            valueAnimator.addListener(new IncreasingNumberEndListener(this));
            valueAnimator.start();
        }
    }

    public IncreasingNumberTextView setAnimationDuration(long duration) {
        Preconditions.checkArgument(duration >= 0);
        this.durationMillis = duration;
        return this;
    }

    public IncreasingNumberTextView setEndAction(Runnable endAction) {
        this.endAction = Preconditions.checkNotNull(endAction);
        return this;
    }
}
