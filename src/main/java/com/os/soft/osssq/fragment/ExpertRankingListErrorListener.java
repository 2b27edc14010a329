/*
 * Volley error handler for an expert ranking list load. It hides the progress container, shows the
 * network-error toast, closes the header refresh if one is running, and re-enables
 * pull-to-refresh. These are the same cleanup steps ExpertRankingLoadListener performs after a
 * reply.
 */
package com.os.soft.osssq.fragment;

import android.view.View;

import app.common2.CommonUtils2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;

class ExpertRankingListErrorListener implements Response.ErrorListener {
    final ContentExpertRankingListFragment fragment;

    ExpertRankingListErrorListener(ContentExpertRankingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (fragment.progressBarContainer.getVisibility() == View.VISIBLE) {
            fragment.progressBarContainer.setVisibility(View.GONE);
        }
        CommonUtils2.showToast(R.string.common_msg_netwrong);
        if (fragment.refreshView.isRefreshing()) {
            fragment.refreshView.onHeaderRefreshComplete();
        }
        fragment.refreshView.setEnablePullTorefresh(true);
    }
}
