/*
 * On a failed favorite-plan save, shows a network-error toast and hides the progress bar passed
 * in. The activity stays open.
 */
package com.os.soft.osssq.fragment;

import android.view.View;
import android.widget.ProgressBar;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;

import app.common2.CommonUtils2;

/**
 * 保存方案请求失败
 */
class SavePlanErrorListener implements Response.ErrorListener {

    final ContentFavoriteListFragment.FavoritePlanSaver parent;

    /**
     * The bar that the save request showed; hiding it here ends the waiting state.
     */
    final ProgressBar progressBar;

    SavePlanErrorListener(ContentFavoriteListFragment.FavoritePlanSaver parent, ProgressBar progressBar) {
        this.parent = parent;

        this.progressBar = progressBar;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        CommonUtils2.showToast(R.string.common_msg_netwrong);

        progressBar.setVisibility(View.GONE);
    }
}
