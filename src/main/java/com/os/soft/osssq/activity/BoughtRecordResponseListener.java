/*
 * Applies the bought-records reply. On Success the cache is filled from the response; otherwise a
 * network error toast is shown. In both cases the activity then redraws with showData() and
 * installs its listeners with setupListeners(), in that order.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.business.BoughtPlanCache;

import java.util.HashMap;

import app.common.ApiTypes;
import app.common2.CommonUtils2;
import app.net.ApiResponse;

class BoughtRecordResponseListener implements Response.Listener {

    final ContentBoughtRecordActivity activity;

    BoughtRecordResponseListener(ContentBoughtRecordActivity contentboughtrecordactivity) {
        activity = contentboughtrecordactivity;
    }

    @Override
    public void onResponse(Object obj) {
        handleResult((ApiResponse) obj);
    }

    public void handleResult(ApiResponse<HashMap> apiresponse) {
        if (apiresponse.getCode() == ApiTypes.ResultCode.Success) {
            BoughtPlanCache.loadFromResponse(apiresponse);
        } else {
            CommonUtils2.showToast(R.string.msg_register_netwrong);
        }
        activity.showData();
        activity.setupListeners();
    }
}
