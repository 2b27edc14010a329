package com.os.soft.osssq.components;

import android.view.animation.Animation;

/**
 * Makes the operation bar visible once its slide-in animation has ended.
 */
class AnimationEndListener implements Animation.AnimationListener {
    final OperationBar bar;

    AnimationEndListener(OperationBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        bar.showBar();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
