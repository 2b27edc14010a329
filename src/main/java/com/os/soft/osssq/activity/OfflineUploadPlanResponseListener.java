/*
 * Success callback for the plan upload. Unlike the other upload listeners, it receives the raw
 * reply as a String and parses it into an ApiResponse itself. On a Success code it calls
 * claimAnonymousParams if needed, then bindUsername and saveFromJson, all on the upload's session.
 * Any other code appends a failure note to filePath. A parse error is logged and shown as a
 * network-error toast.
 */
package com.os.soft.osssq.activity;

import android.util.Log;

import com.android.volley.Response;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.business.ForecastParamsDao;
import com.os.soft.osssq.business.ForecastPlanDao;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.ApiTypes.ResultCode;
import app.common2.CommonUtils2;
import app.database.DbSession;
import app.net.ApiResponse;

class OfflineUploadPlanResponseListener implements Response.Listener {
    final OfflineUploadPlanHandler handler;
    final DbSession request;

    OfflineUploadPlanResponseListener(OfflineUploadPlanHandler handler, DbSession request) {
        this.handler = handler;
        this.request = request;
    }

    @Override
    public void onResponse(Object resp) {
        String json = (String) resp;
        handleResponse(json);
    }

    public void handleResponse(String json) {
        ApiResponse<String> response = new ApiResponse<String>();
        try {
            JSONObject jsonObj = new JSONObject(json);
            // If code is absent or null, the message and obj fields are skipped too, and response
            // keeps the code a new ApiResponse starts with.
            if (!jsonObj.isNull("code")) {
                response.setCode(ResultCode.fromCode(jsonObj.getInt("code")));
                if (!jsonObj.isNull("message") && jsonObj.getString("message") != null) {
                    response.setMessage(jsonObj.getString("message"));
                }
                // obj is stored only when it is non-empty; for example, "obj":"" leaves the data
                // unset.
                if (!jsonObj.isNull("obj") && jsonObj.getString("obj") != null && jsonObj.getString("obj").length() > 0) {
                    response.setData(jsonObj.getString("obj"));
                }
            }
            if (response.getCode() == ResultCode.Success) {
                // Parameters are claimed only when this upload also carried the default
                // parameters.
                if (handler.withCurrentParams) {
                    ForecastParamsDao.claimAnonymousParams(request);
                }
                ForecastPlanDao.bindUsername(request);
                // saveFromJson receives the whole reply text, not the extracted obj value.
                ForecastPlanDao.saveFromJson(request, json);
            } else {
                handler.activity.filePath = handler.activity.filePath + "预测历史上传失败";
            }

        } catch (JSONException e) {
            String tag = ForecastPlanDao.class.getName();
            String msg = "客户端解析j预测方案son时出错";
            Log.e(tag, msg, e);
            CommonUtils2.showToast(R.string.common_msg_netwrong);
        }
        // Runs after the try in both the normal path and the parse-error path, so the activity is
        // told this upload is over in either case.
        handler.activity.historyUploadIdle = true;
        handler.activity.finishIfUploaded();
    }
}
