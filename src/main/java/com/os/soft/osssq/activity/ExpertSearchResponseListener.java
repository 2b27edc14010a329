/*
 * Handles the expert search reply. It hides the progress bar; on success it gives the returned
 * list to the adapter, and on failure it shows the server's message as a toast.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.os.soft.osssq.pojo.ExpertInfo;
import app.net.ApiResponse;
import app.common.ApiTypes;
import app.common2.CommonUtils2;
import app.common2.StringUtils;

class ExpertSearchResponseListener implements Response.Listener<ApiResponse<ExpertInfo>>{
    final ContentExpertSearchActivity activity;
    ExpertSearchResponseListener(ContentExpertSearchActivity self) {
        this.activity = self;
    }
    @Override
    public void onResponse(ApiResponse<ExpertInfo> arg0) {
        activity.progressBar.setVisibility(View.GONE);
        if (arg0.getCode() == ApiTypes.ResultCode.Success) {
            activity.adapter.setExperts(arg0.getList());
            // The adapter is updated even when the result is empty, so old results are replaced
            // before the not-found toast appears.
            if (StringUtils.isEmpty(arg0.getList())) {
                CommonUtils2.showToast("未找到专家");
            }
        } else {
            CommonUtils2.showToast(arg0.getMessage());
        }
    };
}
