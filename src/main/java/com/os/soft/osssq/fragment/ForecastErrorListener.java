/*
 * On a failed forecast request, shows a network-error toast and ends the pull-to-refresh header.
 * Both steps run only while the fragment is attached, as they need its context and views.
 */
package com.os.soft.osssq.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;

import app.common2.CommonUtils2;

class ForecastErrorListener implements Response.ErrorListener {

    final ContentForecastFragment fragment;

    ForecastErrorListener(ContentForecastFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (fragment.isAdded()) {
            CommonUtils2.showToast(R.string.forecast_network_wrong);

            fragment.refreshView.onHeaderRefreshComplete();
        }
    }
}
