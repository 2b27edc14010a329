/*
 * When the animation it is attached to ends, re-enables the shrink button and calls
 * animateTypeGroup(true). These are the reverse of the calls RotationMatrixCheckedListener makes
 * before it starts a calculation.
 */
package com.os.soft.osssq.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class RotationMatrixAnimationListener extends AnimatorListenerAdapter {

    final ContentRotationMatrixActivity activity;

    RotationMatrixAnimationListener(ContentRotationMatrixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.shrinkButton.setEnabled(true);
        activity.animateTypeGroup(true);
    }

}
