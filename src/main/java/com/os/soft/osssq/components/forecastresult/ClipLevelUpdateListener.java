/*
 * Copies each animated integer from a ValueAnimator into a ClipDrawable's level, so the drawable
 * is revealed step by step as the animation runs.
 */
package com.os.soft.osssq.components.forecastresult;

import android.animation.ValueAnimator;
import android.graphics.drawable.ClipDrawable;

class ClipLevelUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final RecommandNumView numView;
    final ClipDrawable drawable;

    ClipLevelUpdateListener(RecommandNumView recommandNumView, ClipDrawable drawable) {
        this.numView = recommandNumView;
        this.drawable = drawable;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The Integer cast holds only for an animator built with ValueAnimator.ofInt, as
        // animateStroke builds it.
        int value = (Integer) animator.getAnimatedValue();
        drawable.setLevel(value);
    }
}
