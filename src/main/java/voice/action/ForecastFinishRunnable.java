/*
 * Posted to the main thread when a forecast finishes, it calls showStartMessage with the session
 * and context stored on the owning action.
 */
package voice.action;

class ForecastFinishRunnable implements Runnable {
    final ForecastMessageListener listener;

    ForecastFinishRunnable(ForecastMessageListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.owner.showStartMessage(this.listener.owner.session, this.listener.owner.context);
    }
}
