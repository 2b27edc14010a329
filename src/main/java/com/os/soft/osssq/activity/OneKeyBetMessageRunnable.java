/*
 * Runs a forecast message on the activity's handler. The message code 33441133 completes the
 * progress display, shows the bet button and calls fetchLastForecast; any other code only advances
 * the progress.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.os.soft.osssq.pojo.ForecastMessage;

class OneKeyBetMessageRunnable implements Runnable {
    final OneKeyBetForecastMessageListener handler;
    final ForecastMessage message;

    OneKeyBetMessageRunnable(OneKeyBetForecastMessageListener handler, ForecastMessage message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void run() {
        if (message.what == 33441133) {
            handler.activity.forecastProgress.complete();
            handler.activity.betButton.setVisibility(View.VISIBLE);
            handler.activity.fetchLastForecast();
        } else {
            handler.activity.forecastProgress.update();
        }
    }
}
