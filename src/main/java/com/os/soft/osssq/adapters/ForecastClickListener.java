/*
 * Opens the expert forecast detail screen for one history row. The bundle carries the forecast's
 * issue and the adapter's expert info.
 */
package com.os.soft.osssq.adapters;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.os.soft.osssq.activity.ContentMyExpertForecastDetailActivity;
import com.os.soft.osssq.pojo.ExpertForecast;
import app.common2.ActivityUtils;

class ForecastClickListener implements View.OnClickListener {
    final MyExpertForecastHistoryAdapter.ItemViewHolder holder;
    final int position;
    final ExpertForecast forecast;

    ForecastClickListener(MyExpertForecastHistoryAdapter.ItemViewHolder holder, int position, ExpertForecast forecast) {
        this.holder = holder;
        this.position = position;
        this.forecast = forecast;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // Only the first row, and only when the expert has published, is marked as the latest
        // forecast; otherwise the key is left out rather than set to false.
        if (position == 0 && holder.adapter.expertInfo.getIsPublished()) { // 最新一期预测
            bundle.putBoolean("isLatestKey", true);
        }
        bundle.putString("forecastIssueKey", forecast.getIssue());
        // The whole expert info object goes into the bundle through putSerializable, so its type
        // must be Serializable.
        bundle.putSerializable("expertInfoKey", holder.adapter.expertInfo);

        // The adapter's context is cast to Activity before the screen is started.
        ActivityUtils.startActivity((Activity) holder.adapter.context,
                ContentMyExpertForecastDetailActivity.class, bundle);
    }
}
