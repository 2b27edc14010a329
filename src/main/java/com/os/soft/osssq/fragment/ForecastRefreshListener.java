/*
 * Pull-to-refresh handler for the forecast page. With no network it shows a toast, closes the
 * header itself and reloads draw info from loadDrawnInfo. With network it loads history, refreshes
 * draw info and loads sign state.
 */
package com.os.soft.osssq.fragment;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.PullToRefreshView;

import app.common2.CommonUtils2;
import app.config2.AppContext;

class ForecastRefreshListener implements PullToRefreshView.OnRefreshListener {
    final ContentForecastFragment fragment;

    ForecastRefreshListener(ContentForecastFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshView refreshView) {
        if (!AppContext.isNetworkAvailable()) {
            CommonUtils2.showToast(R.string.common_msg_netwrong);
            fragment.refreshView.onHeaderRefreshComplete();
            fragment.loadDrawnInfo();
        } else {
            fragment.loadHistory();
            fragment.refreshDrawnInfo();
            fragment.loadSignState();
        }
    }
}
