/*
 * Applies a refresh reply of withdraw lines. It ends the header refresh, opens login when the
 * reply asks for a relogin, and on success replaces every withdraw row and decides whether
 * load-more stays possible.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.os.soft.osssq.pojo.WithdrewLine;

import java.util.List;

import app.account.ActivityNavigator;
import app.common.ApiTypes;
import app.net.ApiResponse;

class WithdrewRefreshResponseListener implements Response.Listener {
    final WithdrewRefreshListener parent;

    WithdrewRefreshResponseListener(WithdrewRefreshListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(Object response) {
        this.handleRefreshResponse((ApiResponse<WithdrewLine>) response);
    }

    public void handleRefreshResponse(ApiResponse<WithdrewLine> response) {
        if (parent.activity.withdrawRefreshView == null) {
            return;
        }

        // The header refresh ends first, so it stops even when the reply leads to login or carries
        // a failure code.
        parent.activity.withdrawRefreshView.onHeaderRefreshComplete();

        if (ActivityNavigator.handleReloginResult(response)) {
            ActivityNavigator.openLoginJustFinish(parent.activity, parent.activity.requestCode);
        } else {
            if (response.getCode() == ApiTypes.ResultCode.Success) {
                List<WithdrewLine> list = response.getList();
                if (parent.activity.withdrawAdapter == null || list == null) {
                    // nothing to do
                } else {
                    // A page shorter than pageSize is taken as the last one. With pageSize 20, a
                    // reply of 5 rows turns load-more off and a reply of 20 leaves it on.
                    if (list.size() < parent.activity.pageSize) {
                        parent.activity.withdrawRefreshView.setEnablePullLoadMoreDataStatus(false);
                    } else {
                        parent.activity.withdrawRefreshView.setEnablePullLoadMoreDataStatus(true);
                    }
                    parent.activity.withdrawAdapter.replaceAll(list);
                }
            }
            // The plain empty view replaces any network error view after every non-relogin reply,
            // even a failed code, so a later page switch will not refresh this list again.
            parent.activity.withdrawListView.setEmptyView(parent.activity.withdrawEmptyView);
        }
    }
}
