/*
 * Copies each value produced by a ValueAnimator into the progress bar of the rotation matrix
 * screen.
 */
package com.os.soft.osssq.activity;

import android.animation.ValueAnimator;

class ProgressAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final ContentRotationMatrixActivity activity;

    ProgressAnimationUpdateListener(ContentRotationMatrixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires an animator that produces Integer values, such as one from
        // ValueAnimator.ofInt; a float animator would throw ClassCastException.
        activity.progressBar.setProgress((Integer) animation.getAnimatedValue());
    }

}
