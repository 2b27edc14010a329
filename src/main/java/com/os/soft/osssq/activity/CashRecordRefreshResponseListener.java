/*
 * Applies a refresh reply for charge records. It ends the header refresh, opens login when the
 * reply asks for a relogin, and on success replaces the adapter rows and decides whether load-more
 * stays possible.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.os.soft.osssq.pojo.MemberChargeLine;

import java.util.List;

import app.account.ActivityNavigator;
import app.common.ApiTypes;
import app.net.ApiResponse;

class CashRecordRefreshResponseListener implements Response.Listener {
    final CashRecordRefreshListener parent;

    CashRecordRefreshResponseListener(CashRecordRefreshListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(Object response) {
        this.handleRefreshResponse((ApiResponse<MemberChargeLine>) response);
    }

    public void handleRefreshResponse(ApiResponse<MemberChargeLine> response) {
        if (parent.activity.chargeRefreshView == null) {
            return;
        }
        // The header refresh ends first, so it stops even when the reply leads to login or carries
        // a failure code.
        parent.activity.chargeRefreshView.onHeaderRefreshComplete();

        if (ActivityNavigator.handleReloginResult(response)) {
            ActivityNavigator.openLoginJustFinish(parent.activity, parent.activity.requestCode);
        } else {
            if (response.getCode() == ApiTypes.ResultCode.Success) {
                List<MemberChargeLine> list = response.getList();
                if (parent.activity.chargeAdapter == null || list == null) {
                    // 不做处理
                } else {
                    // A page shorter than pageSize is taken as the last one. With pageSize 20, a
                    // reply of 12 rows turns load-more off and a reply of 20 leaves it on.
                    if (list.size() < parent.activity.pageSize) {
                        parent.activity.chargeRefreshView.setEnablePullLoadMoreDataStatus(false);
                    } else {
                        parent.activity.chargeRefreshView.setEnablePullLoadMoreDataStatus(true);
                    }
                    parent.activity.chargeAdapter.setLines(list);
                }
            }
            // The plain empty view replaces any network error view after every non-relogin reply,
            // even a failed code, so a later page switch will not refresh this list again.
            parent.activity.chargeListView.setEmptyView(parent.activity.chargeEmptyView);
        }
    }
}
