/*
 * Applies a load-more reply of wallet income lines to the forecast list. It stops the footer
 * refresh, opens login when the reply asks for a relogin, and otherwise appends a successful page
 * to the forecast adapter.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.os.soft.osssq.pojo.MemberWalletLine;

import java.util.List;

import app.account.ActivityNavigator;
import app.common.ApiTypes;
import app.net.ApiResponse;

class WalletLoadMoreResponseListener implements Response.Listener {
    final WalletLoadMoreListener parent;

    WalletLoadMoreResponseListener(WalletLoadMoreListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(Object response) {
        // Volley hands over an untyped Object, which is cast here to the wallet-line reply.
        this.handleLoadMoreResponse((ApiResponse<MemberWalletLine>) response);
    }

    public void handleLoadMoreResponse(ApiResponse<MemberWalletLine> response) {
        if (parent.activity.forecastRefreshView == null) {
            return;
        }
        // The footer refresh ends before the reply is checked, so it stops on every outcome.
        parent.activity.forecastRefreshView.onFooterRefreshComplete();

        if (ActivityNavigator.handleReloginResult(response)) {
            ActivityNavigator.openLoginJustFinish(parent.activity, parent.activity.requestCode);
        } else {
            // Failure codes change nothing further; load-more neither toggles paging nor sets an
            // empty view.
            if (response.getCode() == ApiTypes.ResultCode.Success) {
                List<MemberWalletLine> list = response.getList();
                if (parent.activity.forecastAdapter == null || list == null) {
                    // 不处理
                } else {
                    parent.activity.forecastAdapter.addAll(list);
                }
            }
        }
    }
}
