/*
 * Applies one page of star list data. It first resets the pull-to-refresh state and hides the
 * progress container. It then either replaces or extends the adapter data, depending on the
 * pageIndex given at construction, and shows the message from the reply on failure.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.os.soft.osssq.pojo.HistoryStar;

import app.common.ApiTypes;
import app.common2.CommonUtils2;
import app.net.ApiResponse;

class StarListResponseListener implements Response.Listener {

    final ContentPelrimex1772StarListActivity activity;

    /**
     * The value passed to loadPage for this request: 0 for a refresh, or the item count for a
     * load-more.
     */
    final int pageIndex;

    StarListResponseListener(ContentPelrimex1772StarListActivity activity, int pageIndex) {
        this.activity = activity;
        this.pageIndex = pageIndex;
    }



    @Override
    public void onResponse(Object o) {
        handleResponse((ApiResponse<HistoryStar>) o);
    }

    public void handleResponse(ApiResponse<HistoryStar> response) {
        // Both header and footer are completed, because the same listener serves pull-down
        // refreshes and load-more requests.
        if (activity.refreshView.isRefreshing()) {
            activity.refreshView.onHeaderRefreshComplete();
            activity.refreshView.onFooterRefreshComplete();
        }
        // Pull-to-refresh is turned back on before the result is checked, so it is restored after
        // a failure as well.
        activity.refreshView.setEnablePullTorefresh(true);
        activity.progressBarContainer.setVisibility(View.GONE);
        if (response.getCode() == ApiTypes.ResultCode.Success) {
            // The first page replaces the list, later pages are appended.
            if (pageIndex == 0) {
                activity.adapter.setData(response.getList());
            } else {
                activity.adapter.appendData(response.getList());
            }
        } else {
            CommonUtils2.showToast(response.getMessage());
        }
    }
}
