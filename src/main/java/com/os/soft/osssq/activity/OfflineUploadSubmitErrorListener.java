/*
 * Network-error callback for the parameter upload. It sets historyUploadIdle, the flag shared with
 * the plan-upload listeners, asks the activity to finish if the uploads are done, and shows a
 * network-error toast.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;

import app.common2.CommonUtils2;

class OfflineUploadSubmitErrorListener implements Response.ErrorListener {
    final OfflineUploadSubmitHandler handler;

    OfflineUploadSubmitErrorListener(OfflineUploadSubmitHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        handler.activity.historyUploadIdle = true;
        handler.activity.finishIfUploaded();
        CommonUtils2.showToast(R.string.common_msg_netwrong);
    }
}
