/*
 * Handles the reply for a later page of consumption records. On success the returned list is added
 * to the adapter; otherwise the server's message is toasted.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.os.soft.osssq.pojo.ConsumptionRecord;
import app.common.ApiTypes;
import app.common2.CommonUtils2;
import app.net.ApiResponse;

/**
 * 加载成功处理
 */
class ConsumeRecordLoadListener implements Response.Listener {

    /**
     * 监听器归属的Activity对象
     */
    final ContentExpertForecastConsumeRecordActivity activity;

    ConsumeRecordLoadListener(ContentExpertForecastConsumeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((ApiResponse<ConsumptionRecord>) response);
    }

    public void handleResponse(ApiResponse<ConsumptionRecord> response) {
        if (response.getCode() == ApiTypes.ResultCode.Success) {
            activity.recordAdapter.addRecords(response.getList());
        } else {
            CommonUtils2.showToast(response.getMessage());
        }
        // Footer completion runs on both outcomes so the load-more indicator is cleared. Unlike
        // the first-page listener, this one adds to the records rather than replacing them.
        activity.refreshView.onFooterRefreshComplete();
    }
}
