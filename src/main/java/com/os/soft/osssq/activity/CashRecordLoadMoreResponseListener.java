/*
 * Applies a load-more reply for charge records. It stops the footer refresh, opens login when the
 * reply asks for a relogin, and otherwise appends a successful page to the adapter.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.os.soft.osssq.pojo.MemberChargeLine;

import java.util.List;

import app.account.ActivityNavigator;
import app.common.ApiTypes;
import app.net.ApiResponse;

class CashRecordLoadMoreResponseListener implements Response.Listener {
    final CashRecordLoadMoreListener parent;

    CashRecordLoadMoreResponseListener(CashRecordLoadMoreListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(Object response) {
        // Volley hands over an untyped Object, which is cast here to the charge-line reply.
        this.handleLoadMoreResponse((ApiResponse<MemberChargeLine>) response);
    }

    public void handleLoadMoreResponse(ApiResponse<MemberChargeLine> response) {
        if (parent.activity.chargeRefreshView == null) {
            return;
        }
        // The footer refresh ends before the reply is checked, so it stops on every outcome,
        // including relogin and failure codes.
        parent.activity.chargeRefreshView.onFooterRefreshComplete();
        if (ActivityNavigator.handleReloginResult(response)) {
            ActivityNavigator.openLoginJustFinish(parent.activity, parent.activity.requestCode);
        } else {
            // A non-success code changes nothing else; unlike the refresh reply, load-more neither
            // toggles further paging nor touches the empty view.
            if (response.getCode() == ApiTypes.ResultCode.Success) {
                List<MemberChargeLine> list = response.getList();
                if (parent.activity.chargeAdapter == null || list == null) {
                    // 不作处理
                } else {
                    parent.activity.chargeAdapter.addLines(list);
                }
            }
        }
    }
}
