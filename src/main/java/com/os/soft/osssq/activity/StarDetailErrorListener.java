/*
 * When the star detail request fails, hides the progress bar and shows the network error toast, so
 * the screen leaves its loading state.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;

import app.common2.CommonUtils2;

class StarDetailErrorListener implements Response.ErrorListener {

    final ContentPelrimex1772StarDetailActivity activity;

    StarDetailErrorListener(ContentPelrimex1772StarDetailActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.progressBar.setVisibility(View.GONE);
        CommonUtils2.showToast(R.string.common_msg_netwrong);
    }
}
