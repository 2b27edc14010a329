/*
 * Drives the news ticker during a forecast. onProgressSave shows the plan at the index held in the
 * buffer and writes back the next index, wrapping past the end to 0. onReset opens the first news
 * entry of the last shown item in a web view.
 */
package com.os.soft.osssq.fragment;

import android.os.Bundle;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.activity.ContentWebViewActivity;
import com.os.soft.osssq.components.ForecastingView;

import app.common2.ActivityUtils;
import material.Material;

class NewsTickerListener implements ForecastingView.ForecastingViewListener {
    final ContentForecastFragment fragment;

    /**
     * Last item shown by the ticker and read by onReset; null until a plan has been shown.
     */
    Material currentItem = null;

    private long lastClickTime = 1;

    NewsTickerListener(ContentForecastFragment fragment) {
        this.fragment = fragment;
    }

    // 自动播放新闻
    @Override
    public void onProgressSave(StringBuffer sb) {
        if (fragment.plans != null && fragment.plans.size() > 0) {
            // The buffer must hold a decimal integer, or Integer.valueOf throws. With 3 plans, "2"
            // shows item 2 and stores 3; the next call wraps 3 to 0 and stores 1.
            int index = Integer.valueOf(sb.toString());

            if (index >= fragment.plans.size()) {
                index = 0;
            }

            currentItem = fragment.plans.get(index);
            if (currentItem != null) {
                fragment.forecastPanel.showNews(currentItem);
            }

            index++;

            sb.delete(0, sb.length());
            sb.append(index);
        }
    }

    @Override
    public void onReset() {
        if (System.currentTimeMillis() - lastClickTime < 800) {
            return;
        }

        lastClickTime = System.currentTimeMillis();

        // With no shown item or no news entries there is nothing to open.
        if (currentItem == null || currentItem.getNewsList() == null
                || currentItem.getNewsList().size() == 0) {
            return;
        }

        String url = currentItem.getNewsList().get(0).getContentUrl();

        Bundle extras = new Bundle();
        extras.putString("title", fragment.getString(R.string.forecast_doing_news_title));
        extras.putString("url", url);
        extras.putString("imgUrl", currentItem.getNewsList().get(0).getCover());

        ActivityUtils.startActivity(fragment.getActivity(), ContentWebViewActivity.class, extras);
    }
}
