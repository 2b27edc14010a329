/*
 * Ends a failed star list load. It closes any running pull refresh, turns pull-to-refresh back on,
 * hides the progress container and shows the network error toast.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;

import app.common2.CommonUtils2;

class StarListErrorListener implements Response.ErrorListener {

    final ContentPelrimex1772StarListActivity activity;

    StarListErrorListener(ContentPelrimex1772StarListActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Both header and footer are completed, because this error may come from either a
        // pull-down refresh or a load-more.
        if (activity.refreshView.isRefreshing()) {
            activity.refreshView.onHeaderRefreshComplete();
            activity.refreshView.onFooterRefreshComplete();
        }
        activity.refreshView.setEnablePullTorefresh(true);
        activity.progressBarContainer.setVisibility(View.GONE);
        CommonUtils2.showToast(R.string.common_msg_netwrong);
    }
}
