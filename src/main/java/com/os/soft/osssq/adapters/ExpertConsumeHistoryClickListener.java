/*
 * Opens the forecast history screen for the record's user on click. It passes the username under
 * "expertNameKey" and sets "isPersonalPageKey" to true, and navigation goes through the logged-in
 * check.
 */
package com.os.soft.osssq.adapters;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.os.soft.osssq.activity.ContentExpertForecastHistoryActivity;
import com.os.soft.osssq.pojo.ConsumptionRecord;

import app.account.ActivityNavigator;

class ExpertConsumeHistoryClickListener implements View.OnClickListener {

    final ExpertConsumeRecordAdapter.ItemViewWrapper itemWrapper;
    final ConsumptionRecord record;

    ExpertConsumeHistoryClickListener(ExpertConsumeRecordAdapter.ItemViewWrapper itemWrapper, ConsumptionRecord record) {
        this.itemWrapper = itemWrapper;
        this.record = record;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("expertNameKey", record.getUsername());
        bundle.putBoolean("isPersonalPageKey", true);
        // The adapter's context is cast to Activity, so an adapter built with any other context
        // makes this click throw ClassCastException.
        ActivityNavigator.startActivityIfLoggedIn((Activity) itemWrapper.adapter.context,
            ContentExpertForecastHistoryActivity.class, bundle, new int[0]);
    }

}
