/*
 * Handles the favorites response. The refresh header is always closed first. A success code
 * reloads the favorites cache from the response and shows it, while a re-login code or any other
 * code only shows a toast and leaves the list as it was.
 */
package com.os.soft.osssq.fragment;

import com.android.volley.Response;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.business.FavoritePlanCache;

import java.util.HashMap;

import app.common.ApiTypes;
import app.common2.CommonUtils2;
import app.net.ApiResponse;

/**
 * 收藏列表请求成功
 */
class FavoriteListSuccessListener implements Response.Listener<ApiResponse<HashMap>> {

    final FavoriteRefreshListener parent;

    FavoriteListSuccessListener(FavoriteRefreshListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(ApiResponse<HashMap> response) {
        // Closed before the code check so the header never stays spinning on a failure code.
        parent.fragment.refreshView.onHeaderRefreshComplete();

        if (response.getCode() == ApiTypes.ResultCode.Success) {
            FavoritePlanCache.loadFromResponse(response);
            parent.fragment.showPlans(FavoritePlanCache.getFavorites());
        } else if (response.getCode() == ApiTypes.ResultCode.Relogin) {
            CommonUtils2.showToast(R.string.msg_reLogin);
        } else {
            CommonUtils2.showToast(R.string.common_msg_netwrong);
        }
    }
}
