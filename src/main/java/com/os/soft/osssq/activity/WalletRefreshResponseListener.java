/*
 * Applies a refresh reply of wallet income lines. It ends the header refresh, opens login when the
 * reply asks for a relogin, and on success replaces every forecast row and decides whether
 * load-more stays possible.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.os.soft.osssq.pojo.MemberWalletLine;

import java.util.List;

import app.account.ActivityNavigator;
import app.common.ApiTypes;
import app.net.ApiResponse;

class WalletRefreshResponseListener implements Response.Listener {
    final WalletRefreshListener parent;

    WalletRefreshResponseListener(WalletRefreshListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(Object response) {
        this.handleRefreshResponse((ApiResponse<MemberWalletLine>) response);
    }

    public void handleRefreshResponse(ApiResponse<MemberWalletLine> response) {
        if (parent.activity.forecastRefreshView == null) {
            return;
        }
        // The header refresh ends first, so it stops even when the reply leads to login or carries
        // a failure code.
        parent.activity.forecastRefreshView.onHeaderRefreshComplete();

        if (ActivityNavigator.handleReloginResult(response)) {
            ActivityNavigator.openLoginJustFinish(parent.activity, parent.activity.requestCode);
        } else {
            if (response.getCode() == ApiTypes.ResultCode.Success) {
                List<MemberWalletLine> list = response.getList();
                if (parent.activity.forecastAdapter == null || list == null) {
                    // 不处理
                } else {
                    // A page shorter than pageSize is taken as the last one. With pageSize 20, a
                    // reply of 7 rows turns load-more off and a reply of 20 leaves it on.
                    if (list.size() < parent.activity.pageSize) {
                        parent.activity.forecastRefreshView.setEnablePullLoadMoreDataStatus(false);
                    } else {
                        parent.activity.forecastRefreshView.setEnablePullLoadMoreDataStatus(true);
                    }
                    parent.activity.forecastAdapter.replaceAll(list);
                }
            }
            // The plain empty view replaces any network error view after every non-relogin reply,
            // even a failed code, so a later page switch will not refresh this list again.
            parent.activity.forecastListView.setEmptyView(parent.activity.forecastEmptyView);
        }
    }
}
