/*
 * Receives forecast messages from the forecast manager and hands each one to a dispatcher on the
 * UI thread. A message arriving while the fragment has no activity is dropped.
 */
package com.os.soft.osssq.fragment;

import com.os.soft.osssq.pojo.ForecastMessage;

import forecast.ForecastManager;

class ForecastMessageListener implements ForecastManager.ForecastListener {

    final ContentForecastFragment fragment;

    ForecastMessageListener(ContentForecastFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onForecastResult(ForecastMessage msg) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new ForecastMessageDispatcher(this, msg));
        }
    }
}
