/*
 * Wraps a call to the view's animateStroke in a Runnable, so the stroke reveal can be handed over
 * as a deferred action.
 */
package com.os.soft.osssq.components.forecastresult;

class RecommandNumAnimateRunnable implements Runnable {
    final RecommandNumView numView;

    RecommandNumAnimateRunnable(RecommandNumView recommandNumView) {
        this.numView = recommandNumView;
    }

    @Override
    public void run() {
        numView.animateStroke();
    }
}
