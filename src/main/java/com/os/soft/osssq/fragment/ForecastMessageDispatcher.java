/*
 * Runs on the UI thread to apply one forecast message to the fragment. The end-of-forecast code
 * re-enables the button, shows the result, schedules an update and resets the forecast manager.
 * Any other code only updates the progress display.
 */
package com.os.soft.osssq.fragment;

import com.os.soft.osssq.pojo.ForecastMessage;

import forecast.ForecastManager;

class ForecastMessageDispatcher implements Runnable {

    final ForecastMessageListener parent;

    final ForecastMessage message;

    ForecastMessageDispatcher(ForecastMessageListener parent, ForecastMessage message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public void run() {
        switch (message.what) {
            // 预测结束
            case 33441133:
                parent.fragment.forecastButton.setEnabled(true);
                parent.fragment.forecastPanel.showResult(message);
                // Removing before posting leaves exactly one pending copy of updateRunnable in the
                // handler queue, even if an earlier one had not run yet.
                parent.fragment.handler.removeCallbacks(parent.fragment.updateRunnable);
                parent.fragment.handler.post(parent.fragment.updateRunnable);

                ForecastManager.getInstance().reset();
                break;

            default:
                parent.fragment.forecastPanel.updateProgress(message);
        }
    }
}
