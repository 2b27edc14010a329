/*
 * Forecast callback that posts each ForecastMessage to the activity's handler inside an
 * OneKeyBetMessageRunnable, so the view updates run on that handler's thread.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.pojo.ForecastMessage;

import forecast.ForecastManager;

class OneKeyBetForecastMessageListener implements ForecastManager.ForecastListener {
    final ContentOneKeyBetActivity activity;

    OneKeyBetForecastMessageListener(ContentOneKeyBetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onForecastResult(ForecastMessage message) {
        activity.handler.post(new OneKeyBetMessageRunnable(this, message));
    }
}
