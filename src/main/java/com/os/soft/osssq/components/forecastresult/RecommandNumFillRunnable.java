/*
 * Fills number slots one at a time. Each run writes the next pending number as two digits into the
 * next numsLayout child, slides it in, and reposts itself after 100 ms. Once nothing is pending,
 * it starts the grade animation instead.
 */
package com.os.soft.osssq.components.forecastresult;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import com.pelrimex.lottery.R;

class RecommandNumFillRunnable implements Runnable {
    final RecommandNumView numView;

    /**
     * This is the index of the last filled slot. It starts at -1, so the first run fills child 0.
     */
    private volatile int index;

    RecommandNumFillRunnable(RecommandNumView recommandNumView) {
        this.numView = recommandNumView;
        index = -1;
    }

    private Animation createEnterAnimation() {
        // setFillAfter keeps each number at its end position after the slide instead of snapping
        // back.
        Animation animation = AnimationUtils.loadAnimation(numView.getContext(), R.anim.enter_from_left);
        animation.setInterpolator(new OvershootInterpolator(0.9f));
        animation.setFillAfter(true);
        animation.setDuration(500L);
        return animation;
    }

    @Override
    public void run() {
        if (numView.pendingNums.isEmpty()) {
            numView.gradeText.animateNumber();
        } else {
            index++;
            // numsLayout needs at least one child per pending number; the children are filled in
            // order.
            TextView ballView = (TextView) numView.numsLayout.getChildAt(index);
            // remove(0) takes numbers from the front of the sorted list, and %02d turns 7 into
            // "07".
            ballView.setText(String.format("%02d", numView.pendingNums.remove(0)));
            ballView.startAnimation(createEnterAnimation());
            numView.postDelayed(this, 100L);
        }
    }
}
