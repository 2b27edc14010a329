/*
 * Animates the height of the circle container by reposting itself on the activity handler every 10
 * ms. It moves toward minHeight when scrollUp is set and toward maxHeight otherwise, and passes
 * the matching progress to the activity on each step.
 */
package com.os.soft.osssq.activity;

import android.widget.RelativeLayout;

class ManualChoiceCircleResizer implements Runnable {

    final ContentManualChoiceActivity activity;

    ManualChoiceCircleResizer(ContentManualChoiceActivity activity) {
        this.activity = activity;
    }



    // Moves the circle container height a tenth of the range per step until it reaches either bound.
    @Override
    public void run() {
        int curHeight = activity.circleContaienr.getMeasuredHeight();
        int targetHeight;
        // Stops once the measured height sits exactly on a bound; the clamp below is what makes
        // the height land there.
        if (curHeight == activity.minHeight || curHeight == activity.maxHeight) {
            activity.handler.removeCallbacks(this);
        } else {
            // With minHeight 100 and maxHeight 400, each run moves 30 px, and the clamp below
            // keeps the last step from passing the bound.
            targetHeight = activity.scrollUp ? curHeight - (activity.maxHeight - activity.minHeight) / 10
                    : curHeight + (activity.maxHeight - activity.minHeight) / 10;
            if (activity.scrollUp) {
                if (targetHeight < activity.minHeight) {
                    targetHeight = activity.minHeight;
                }
            } else {
                if (targetHeight > activity.maxHeight) {
                    targetHeight = activity.maxHeight;
                }
            }
            activity.circleContaienr.setLayoutParams(new RelativeLayout.LayoutParams(-1, targetHeight));
            // Progress is the distance below maxHeight divided by degreePerPixel, so it is 0 when
            // the container is fully expanded.
            activity.setProgress((activity.maxHeight - targetHeight) / activity.degreePerPixel);
            activity.handler.postDelayed(this, 10);
        }
    }
}
