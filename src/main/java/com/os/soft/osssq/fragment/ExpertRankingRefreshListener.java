/*
 * Handles a reply for a further expert ranking page. On Success the returned list is appended to
 * the adapter; otherwise the server message is toasted. The footer refresh is ended on both
 * outcomes. Unlike the load listener, it does no progress-bar or header handling.
 */
package com.os.soft.osssq.fragment;

import app.common.ApiTypes;
import app.common2.CommonUtils2;
import app.net.ApiResponse;

import com.android.volley.Response;
import com.os.soft.osssq.pojo.ExpertInfo;

class ExpertRankingRefreshListener implements Response.Listener {
    final ContentExpertRankingListFragment fragment;

    ExpertRankingRefreshListener(ContentExpertRankingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse(((ApiResponse<ExpertInfo>) response));
    }

    public void handleResponse(ApiResponse<ExpertInfo> response) {
        if (response.getCode() == ApiTypes.ResultCode.Success) {
            fragment.adapter.appendExperts(response.getList());
        } else {
            CommonUtils2.showToast(response.getMessage());
        }
        fragment.refreshView.onFooterRefreshComplete();
    }
}
