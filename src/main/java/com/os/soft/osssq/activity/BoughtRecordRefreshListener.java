/*
 * Pull-to-refresh for the bought records list. With a network it reloads through loadData();
 * without one it shows a network error toast and redraws the current data with showData().
 */
package com.os.soft.osssq.activity;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.PullToRefreshView;

import app.common2.CommonUtils2;
import app.config2.AppContext;

class BoughtRecordRefreshListener implements PullToRefreshView.OnRefreshListener {

    final ContentBoughtRecordActivity activity;

    BoughtRecordRefreshListener(ContentBoughtRecordActivity contentboughtrecordactivity) {
        activity = contentboughtrecordactivity;
    }

    @Override
    public void onRefresh(PullToRefreshView pulltorefreshview) {
        if (AppContext.isNetworkAvailable()) {
            activity.loadData();
        } else {
            CommonUtils2.showToast(R.string.common_msg_netwrong);
            activity.showData();
        }
    }
}
