/*
 * Handles the server reply to the favorite-update request sent by AddFavoriteAction.onSure. On
 * success with data, it swaps the cached favorite for the server's copy and closes the hosting
 * activity with RESULT_OK. Otherwise it shows a toast that matches the result code.
 */
package com.os.soft.osssq.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.android.volley.Response;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.business.FavoritePlanCache;
import com.os.soft.osssq.pojo.FavoritePlan;
import app.net.ApiResponse;
import app.common.ApiTypes.ResultCode;
import app.common2.CommonUtils2;

class AddFavoriteResponseListener implements Response.Listener<ApiResponse<FavoritePlan>> {

    final FavoritePlanAdapter.AddFavoriteAction owner;

    final FavoritePlan plan;

    final Context context;
    final ProgressBar progressBar;

    AddFavoriteResponseListener(FavoritePlanAdapter.AddFavoriteAction owner, final FavoritePlan plan, final Context context,
                                final ProgressBar progressBar) {
        this.owner = owner;
        this.plan = plan;
        this.context = context;
        this.progressBar = progressBar;
    }

    @Override
    public void onResponse(ApiResponse<FavoritePlan> result) {

        if (result.getCode() == ResultCode.Success) {

            if (result.getData() != null) {
                // The server's copy replaces the old entry, found by the edited plan's id. The
                // casts below require context to be an Activity.
                FavoritePlan fp = result.getData();
                FavoritePlanCache.removeFavoriteById(plan.getId());
                FavoritePlanCache.addFavorite(fp);
                ((Activity) context).setResult(Activity.RESULT_OK);
                ((Activity) context).finish();
                return;
            } else {
                CommonUtils2.showToast(R.string.common_msg_netwrong);
            }

        } else {
            // HasData and Relogin return early, so the progress bar stays visible in those cases.
            // Success without data and any other code fall through to the generic toast below.
            if (result.getCode() == ResultCode.HasData) {
                CommonUtils2.showToast(R.string.fragment_favorite_message_hasData);
                return;
            } else if (result.getCode() == ResultCode.Relogin) {
                CommonUtils2.showToast(R.string.msg_reLogin);
                return;
            }
        }
        CommonUtils2.showToast(R.string.common_msg_netwrong);
        progressBar.setVisibility(View.GONE);
    }

}
