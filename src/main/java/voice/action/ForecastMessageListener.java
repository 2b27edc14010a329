package voice.action;

import com.os.soft.osssq.pojo.ForecastMessage;
import com.os.soft.osssq.utils.DebugLog;
import forecast.ForecastManager;

/**
 * Forwards forecast results to the owning action; owner.handler is only set by execute, before it
 * starts the forecast.
 */
class ForecastMessageListener implements ForecastManager.ForecastListener {
    final ForecastAction owner;

    ForecastMessageListener(ForecastAction owner) {
        this.owner = owner;
    }

    @Override
    public void onForecastResult(ForecastMessage message) {
        DebugLog.logWithFlag(this.owner.handler != null, new Object[0]);
        // This message code marks a finished forecast; the bubble is updated on the main thread.
        if (message.what == 33441133) {
            this.owner.handler.post(new ForecastFinishRunnable(this));
        }
    }
}
