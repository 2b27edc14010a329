/*
 * Volley error callback that reaches a fragment through the FavoriteBatchDeleteClickListener it
 * holds. It hides that fragment's progress bar and shows a network-error toast.
 */
package com.os.soft.osssq.fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;
import app.common2.CommonUtils2;

class ExpertForecastErrorListener implements Response.ErrorListener {
    final FavoriteBatchDeleteClickListener outer;

    ExpertForecastErrorListener(FavoriteBatchDeleteClickListener favoriteBatchDeleteClickListener) {
        this.outer=favoriteBatchDeleteClickListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The bar is hidden first so the loading indicator does not stay on screen after a failed
        // request.
        outer.fragment.progressBar.setVisibility(View.GONE);
        CommonUtils2.showToast(R.string.common_msg_netwrong);
    }
}
