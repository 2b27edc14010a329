/*
 * Success callback for the filter upload. On a Success code it calls claimAnonymousFilters on the
 * upload's own session; otherwise it appends a failure note to the activity's filePath text. Both
 * paths then set filterUploadIdle and call finishIfUploaded.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.os.soft.osssq.business.ForecastFilterDao;

import app.common.ApiTypes.ResultCode;
import app.database.DbSession;
import app.net.ApiResponse;

class OfflineUploadFilterResponseListener implements Response.Listener {
    final OfflineUploadFilterHandler handler;
    final DbSession request;

    OfflineUploadFilterResponseListener(OfflineUploadFilterHandler handler, DbSession request) {
        this.handler = handler;
        this.request = request;
    }

    @Override
    public void onResponse(Object resp) {
        // The cast expects an ApiResponse; any other object throws ClassCastException before the
        // idle flag is set.
        ApiResponse<String> response = (ApiResponse<String>) resp;
        handleResult(response);
    }

    public void handleResult(ApiResponse<String> response) {
        if (response.getCode() == ResultCode.Success) {
            ForecastFilterDao.claimAnonymousFilters(request);
        } else {
            handler.activity.filePath += "过滤条件上传失败";
        }
        handler.activity.filterUploadIdle = true;
        handler.activity.finishIfUploaded();
    }
}
