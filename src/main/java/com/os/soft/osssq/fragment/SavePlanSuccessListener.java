/*
 * Handles the save-plan response. A success code carrying a plan adds it to the favorites cache,
 * sets RESULT_OK and finishes the activity. Every other outcome shows a toast and hides the
 * progress bar, keeping the activity open.
 */
package com.os.soft.osssq.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.android.volley.Response;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.business.FavoritePlanCache;
import com.os.soft.osssq.pojo.FavoritePlan;

import app.common.ApiTypes;
import app.common2.CommonUtils2;
import app.net.ApiResponse;

/**
 * 保存方案请求成功
 */
class SavePlanSuccessListener implements Response.Listener<ApiResponse<FavoritePlan>> {

    final ContentFavoriteListFragment.FavoritePlanSaver parent;

    /**
     * Must be an Activity, since the success path casts it to set the result and finish.
     */
    final Context context;

    final ProgressBar progressBar;

    SavePlanSuccessListener(ContentFavoriteListFragment.FavoritePlanSaver parent, Context context, ProgressBar progressBar) {
        this.parent = parent;

        this.context = context;

        this.progressBar = progressBar;
    }

    @Override
    public void onResponse(ApiResponse<FavoritePlan> response) {
        if (response.getCode() == ApiTypes.ResultCode.Success) {
            // A success code without data is treated as a failure and gets the network-error
            // toast.
            if (response.getData() != null) {
                FavoritePlanCache.addFavorite(response.getData());
                ((Activity) context).setResult(Activity.RESULT_OK);
                ((Activity) context).finish();
                // Returns without hiding the progress bar, since the activity is finishing.
                return;
            }
            CommonUtils2.showToast(R.string.common_msg_netwrong);
            progressBar.setVisibility(View.GONE);
            return;
        } else if (response.getCode() == ApiTypes.ResultCode.HasData) {
            CommonUtils2.showToast(R.string.fragment_favorite_message_hasData);
            progressBar.setVisibility(View.GONE);
            return;

        } else if (response.getCode() == ApiTypes.ResultCode.Relogin) {
            CommonUtils2.showToast(R.string.msg_reLogin);
            progressBar.setVisibility(View.GONE);
            return;
        }

        // Any other result code falls through to the generic network-error toast.
        CommonUtils2.showToast(R.string.common_msg_netwrong);

        progressBar.setVisibility(View.GONE);
    }
}
