/*
 * When the circular progress bar reports that it has stopped, starts the fragment's fade-out
 * animation on the forecast progress view, so the fade begins only after progress ends.
 */
package com.os.soft.osssq.fragment;

import com.os.soft.osssq.components.CircleProgressBar;

class AnimationStartListener implements CircleProgressBar.ProgressStopListener {

    final ContentForecastFragment fragment;

    AnimationStartListener(ContentForecastFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressStop() {
        fragment.forecastProgress.startAnimation(fragment.fadeOutAnimation);
    }
}
