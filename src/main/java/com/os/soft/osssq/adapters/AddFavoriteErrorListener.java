/*
 * Handles a failed favorite-update request by showing the generic network-error toast and hiding
 * the progress bar that AddFavoriteAction.onSure made visible before sending the request.
 */
package com.os.soft.osssq.adapters;

import android.view.View;
import android.widget.ProgressBar;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;
import app.common2.CommonUtils2;

class AddFavoriteErrorListener implements Response.ErrorListener {
    final FavoritePlanAdapter.AddFavoriteAction owner;
    final ProgressBar progressBar;

    AddFavoriteErrorListener(FavoritePlanAdapter.AddFavoriteAction owner, final ProgressBar progressBar) {
        this.owner = owner;
        this.progressBar = progressBar;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CommonUtils2.showToast(R.string.common_msg_netwrong);
        progressBar.setVisibility(View.GONE);
    }
}
