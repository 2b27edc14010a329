/*
 * Volley error handler that toasts a network error and ends the footer (load-more) refresh. The
 * adapter is not touched.
 */
package com.os.soft.osssq.fragment;

import app.common2.CommonUtils2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;

class ExpertRankingRefreshErrorListener implements Response.ErrorListener {
    final ContentExpertRankingListFragment fragment;

    ExpertRankingRefreshErrorListener(ContentExpertRankingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        CommonUtils2.showToast(R.string.common_msg_netwrong);
        fragment.refreshView.onFooterRefreshComplete();
    }
}
