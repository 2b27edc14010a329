/*
 * Handles a forecast history response for the fragment. It stops refresh animations, re-enables
 * pulling and hides the spinner before touching the data. The type given at construction then
 * decides whether the adapter's items are replaced or extended. It is the success-side counterpart
 * of ExpertForecastErrorListener2 and repeats the same cleanup.
 */
package com.os.soft.osssq.fragment;

import android.view.View;

import com.android.volley.Response;
import com.os.soft.osssq.pojo.ExpertForecast;
import app.common.ApiTypes;
import app.net.ApiResponse;
import app.common2.CommonUtils2;

final class ExpertForecastResponseListener implements Response.Listener<ApiResponse<ExpertForecast>> {

    private final ExpertForecastHistoryListFragment fragment;
    /**
     * A value of 0 replaces the adapter's items; any other value appends the returned page to
     * them.
     */
    private final int type;

    ExpertForecastResponseListener(ExpertForecastHistoryListFragment f, int t) {
        this.fragment = f;
        this.type = t;
    }

    @Override
    public void onResponse(ApiResponse<ExpertForecast> response) {
        handleForecasts(response);
    }

    public void handleForecasts(final ApiResponse<ExpertForecast> response) {
        if (fragment.refreshView.isRefreshing()) {
            fragment.refreshView.onHeaderRefreshComplete();
            fragment.refreshView.onFooterRefreshComplete();
        }

        fragment.refreshView.setEnablePullTorefresh(true);

        if (fragment.progressBarContainer.getVisibility() == View.VISIBLE) {
            fragment.progressBarContainer.setVisibility(View.GONE);
        }

        // On a code other than success, the adapter is left unchanged and the server's message is
        // shown as a toast.
        if (response.getCode() == ApiTypes.ResultCode.Success) {
            if (type == 0) {
                fragment.adapter.setItems(response.getList());
            } else {
                fragment.adapter.addItems(response.getList());
            }
        } else {
            CommonUtils2.showToast(response.getMessage());
        }

        // This check runs after the update, so a successful but empty first page also shows the
        // placeholder.
        if (fragment.adapter.getCount() == 0) {
            fragment.listView.setEmptyView(fragment.emptyPlaceHolder);
        }
    }
}
