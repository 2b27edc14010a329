/*
 * When the number pool request fails, shows the network error toast and hides the progress bar, so
 * the screen does not stay in its loading state.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;

import app.common2.CommonUtils2;

class Pool1772NumberPoolErrorListener implements Response.ErrorListener {
    final ContentPelrimex1772Activity activity;

    Pool1772NumberPoolErrorListener(ContentPelrimex1772Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        CommonUtils2.showToast(activity.getString(R.string.common_msg_netwrong));
        activity.progressBar.setVisibility(View.GONE);
    }
}
