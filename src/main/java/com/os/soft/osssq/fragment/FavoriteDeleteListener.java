/*
 * Completes a favorite batch delete. It reaches the list fragment through the click listener that
 * sent the request and hides its progress bar. On Success it removes the selected plans from
 * FavoritePlanCache and from the adapter; Relogin and any other code only show a toast.
 */
package com.os.soft.osssq.fragment;

import android.view.View;

import app.common.ApiTypes;
import app.common2.CommonUtils2;
import app.net.ApiResponse;

import com.android.volley.Response;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.business.FavoritePlanCache;

class FavoriteDeleteListener implements Response.Listener {
    final FavoriteBatchDeleteClickListener batchDeleteClick;

    FavoriteDeleteListener(FavoriteBatchDeleteClickListener batchDeleteClick) {
        this.batchDeleteClick = batchDeleteClick;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse(((ApiResponse<String>) response));
    }

    public void handleResponse(ApiResponse<String> response) {
        this.batchDeleteClick.fragment.progressBar.setVisibility(View.GONE);
        if (response.getCode() == ApiTypes.ResultCode.Success) {
            // The cache is updated from getSelectedPlans() before deleteSelected() runs on the
            // adapter. This way the cache receives the selection as it stood when the reply
            // arrived.
            FavoritePlanCache.removeFavorites(ContentFavoriteListFragment.adapter.getSelectedPlans());
            ContentFavoriteListFragment.adapter.deleteSelected();
        } else if (response.getCode() == ApiTypes.ResultCode.Relogin) {
            CommonUtils2.showToast(R.string.msg_reLogin);
        } else {
            CommonUtils2.showToast(R.string.common_msg_netwrong);
        }
    }
}
