/*
 * Applies a load-more reply of withdraw lines. It stops the footer refresh, opens login when the
 * reply asks for a relogin, and otherwise appends a successful page to the withdraw adapter.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.os.soft.osssq.pojo.WithdrewLine;

import java.util.List;

import app.account.ActivityNavigator;
import app.common.ApiTypes;
import app.net.ApiResponse;

class WithdrewLoadMoreResponseListener implements Response.Listener {
    final WithdrewLoadMoreListener parent;

    WithdrewLoadMoreResponseListener(WithdrewLoadMoreListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(Object response) {
        // Volley hands over an untyped Object, which is cast here to the withdraw-line reply.
        this.handleLoadMoreResponse((ApiResponse<WithdrewLine>) response);
    }

    public void handleLoadMoreResponse(ApiResponse<WithdrewLine> response) {
        if (parent.activity.withdrawRefreshView == null) {
            return;
        }

        // The footer refresh ends before the reply is checked, so it stops on every outcome.
        parent.activity.withdrawRefreshView.onFooterRefreshComplete();
        if (ActivityNavigator.handleReloginResult(response)) {
            ActivityNavigator.openLoginJustFinish(parent.activity, parent.activity.requestCode);
        } else {
            // Failure codes change nothing further; load-more neither toggles paging nor sets an
            // empty view.
            if (response.getCode() == ApiTypes.ResultCode.Success) {
                List<WithdrewLine> list = response.getList();
                if (parent.activity.withdrawAdapter == null || list == null) {
                    // 不作处理
                } else {
                    parent.activity.withdrawAdapter.addAll(list);
                }
            }
        }
    }
}
