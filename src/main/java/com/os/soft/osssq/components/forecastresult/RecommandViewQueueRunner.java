/*
 * Starts the number animation of each RecommandNumView in a list in turn, taking the head and
 * reposting itself on the recommend view every 135 ms until the list is empty.
 */
package com.os.soft.osssq.components.forecastresult;

import java.util.List;

class RecommandViewQueueRunner implements Runnable {

    final ForecastResultRecommandView recommandView;

    final List numViews;

    RecommandViewQueueRunner(ForecastResultRecommandView forecastResultRecommandView, List numViews) {
        this.recommandView = forecastResultRecommandView;
        this.numViews = numViews;
    }

    @Override
    public void run() {
        if(!numViews.isEmpty()) {
            // remove(0) changes the caller's list, so the list must be mutable and hold only
            // RecommandNumView items.
            RecommandNumView numView = (RecommandNumView) numViews.remove(0);
            numView.playNumAnimation();
            recommandView.postDelayed(this, 135);
        }
    }
}
