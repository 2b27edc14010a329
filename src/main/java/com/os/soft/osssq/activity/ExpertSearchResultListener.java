/*
 * Handles an expert search reply. The footer refresh is completed first on every reply; then on
 * success the returned list is given to the adapter's appendExperts, and otherwise the server's
 * message is toasted.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.os.soft.osssq.pojo.ExpertInfo;
import app.common.ApiTypes;
import app.common2.CommonUtils2;
import app.net.ApiResponse;

class ExpertSearchResultListener implements Response.Listener {

    /**
     * 监听器归属的Activity对象
     */
    final ContentExpertSearchActivity activity;

    ExpertSearchResultListener(ContentExpertSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((ApiResponse<ExpertInfo>) response);
    }

    public void handleResponse(ApiResponse<ExpertInfo> response) {
        this.activity.refreshView.onFooterRefreshComplete();
        if (response.getCode() == ApiTypes.ResultCode.Success) {
            this.activity.adapter.appendExperts(response.getList());
        } else {
            CommonUtils2.showToast(response.getMessage());
        }
    }
}
