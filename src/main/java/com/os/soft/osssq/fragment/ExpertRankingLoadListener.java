/*
 * Handles a Volley reply for the expert ranking list. The raw response is cast to
 * ApiResponse<ExpertInfo>. On a Success code, the list goes to adapter.setExpertsWithMode with the
 * fragment's category and an EmptyPlaceholderTask is started; otherwise the server message is
 * toasted. Progress and header-refresh cleanup runs on both outcomes.
 */
package com.os.soft.osssq.fragment;

import android.view.View;

import app.common.ApiTypes;
import app.common2.CommonUtils2;
import app.net.ApiResponse;

import com.android.volley.Response;
import com.os.soft.osssq.pojo.ExpertInfo;

class ExpertRankingLoadListener implements Response.Listener {
    final ContentExpertRankingListFragment fragment;

    ExpertRankingLoadListener(ContentExpertRankingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse(((ApiResponse<ExpertInfo>) response));
    }

    public void handleResponse(ApiResponse<ExpertInfo> response) {
        if (fragment.progressBarContainer.getVisibility() == View.VISIBLE) {
            fragment.progressBarContainer.setVisibility(View.GONE);
        }
        if (response.getCode() == ApiTypes.ResultCode.Success) {
            fragment.adapter.setExpertsWithMode(response.getList(), fragment.category);
            // The task receives this listener so it can reach the fragment through
            // loadListener.fragment. A new task is executed for each successful reply.
            new EmptyPlaceholderTask(this).execute();
        } else {
            CommonUtils2.showToast(response.getMessage());
        }

        if (fragment.refreshView.isRefreshing()) {
            fragment.refreshView.onHeaderRefreshComplete();
        }
        fragment.refreshView.setEnablePullTorefresh(true);
    }
}
