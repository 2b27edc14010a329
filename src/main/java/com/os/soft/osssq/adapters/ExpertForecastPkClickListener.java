/*
 * Opens the forecast PK screen for one forecast row. It passes the adapter's lotteryType under
 * "pk_expertNameKey", plus the forecast's issue and drawn numbers, and navigates through the
 * logged-in check.
 */
package com.os.soft.osssq.adapters;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.os.soft.osssq.activity.ContentExpertForecastPKActivity;
import com.os.soft.osssq.pojo.ExpertForecast;

import app.account.ActivityNavigator;

class ExpertForecastPkClickListener implements View.OnClickListener {

    final ExpertForecastHistoryAdapter.ItemViewWrapper itemWrapper;
    final ExpertForecast forecast;

    ExpertForecastPkClickListener(ExpertForecastHistoryAdapter.ItemViewWrapper itemWrapper,
                                  ExpertForecast forecast) {
        this.itemWrapper = itemWrapper;
        this.forecast = forecast;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("pk_expertNameKey", itemWrapper.adapter.lotteryType);
        bundle.putString("pkIssue", forecast.getIssue());
        bundle.putString("pkdrawnDrawnNumbers", forecast.getDrawnNumbers());
        // The adapter's context is cast to Activity, so any other context type makes the click
        // throw ClassCastException.
        ActivityNavigator.startActivityIfLoggedIn((Activity) itemWrapper.adapter.context,
            ContentExpertForecastPKActivity.class, bundle, new int[0]);
    }

}
