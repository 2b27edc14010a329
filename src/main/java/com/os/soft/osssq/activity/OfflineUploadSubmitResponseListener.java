/*
 * Success callback for the parameter upload. On a Success code it calls claimAnonymousParams on
 * the upload's session; otherwise it appends a failure note to filePath. Both paths then mark the
 * upload idle and call finishIfUploaded.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.os.soft.osssq.business.ForecastParamsDao;

import app.common.ApiTypes.ResultCode;
import app.database.DbSession;
import app.net.ApiResponse;

class OfflineUploadSubmitResponseListener implements Response.Listener {
    final OfflineUploadSubmitHandler handler;
    final DbSession request;

    OfflineUploadSubmitResponseListener(OfflineUploadSubmitHandler handler, DbSession request) {
        this.handler = handler;
        this.request = request;
    }

    @Override
    public void onResponse(Object resp) {
        ApiResponse<String> response = (ApiResponse<String>) resp;
        handleResult(response);
    }

    public void handleResult(ApiResponse<String> response) {
        if (response.getCode() == ResultCode.Success) {
            ForecastParamsDao.claimAnonymousParams(request);
        } else {
            handler.activity.filePath += "参数上传失败";
        }
        // This sets historyUploadIdle rather than a flag of its own, so it shares that state with
        // the plan upload.
        handler.activity.historyUploadIdle = true;
        handler.activity.finishIfUploaded();
    }
}
