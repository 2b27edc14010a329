/*
 * Handles a failed forecast history request. It ends any running pull-to-refresh animation,
 * re-enables pulling, hides the loading spinner and shows a network-error toast.
 */
package com.os.soft.osssq.fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;
import app.common2.CommonUtils2;

final class ExpertForecastErrorListener2 implements Response.ErrorListener {

    private final ExpertForecastHistoryListFragment fragment;

    ExpertForecastErrorListener2(ExpertForecastHistoryListFragment f) {
        this.fragment = f;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (fragment.refreshView.isRefreshing()) {
            fragment.refreshView.onHeaderRefreshComplete();
            fragment.refreshView.onFooterRefreshComplete();
        }

        // Pulling is re-enabled whether or not a refresh was running, so the user can retry.
        fragment.refreshView.setEnablePullTorefresh(true);

        if (fragment.progressBarContainer.getVisibility() == View.VISIBLE) {
            fragment.progressBarContainer.setVisibility(View.GONE);
        }
        CommonUtils2.showToast(R.string.common_msg_netwrong);

        // If nothing has loaded yet, the placeholder becomes the list's empty view; rows that are
        // already shown are kept.
        if (fragment.adapter.getCount() == 0) {
            fragment.listView.setEmptyView(fragment.emptyPlaceHolder);
        }
    }
}
