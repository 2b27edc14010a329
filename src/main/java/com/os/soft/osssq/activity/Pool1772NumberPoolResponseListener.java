/*
 * Applies a number pool reply. On success it pushes the pool list, amount and issue into the
 * adapter, caches the bean in NumberPoolCache and updates the unlock-all button. Otherwise it
 * shows the message from the reply.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.os.soft.osssq.business.NumberPoolCache;
import com.os.soft.osssq.pojo.NumberPoolBean;

import app.common.ApiTypes;
import app.common2.CommonUtils2;
import app.net.ApiResponse;

class Pool1772NumberPoolResponseListener implements Response.Listener {
    final ContentPelrimex1772Activity activity;

    Pool1772NumberPoolResponseListener(ContentPelrimex1772Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        handleResponse((ApiResponse<NumberPoolBean>) o);
    }

    public void handleResponse(ApiResponse<NumberPoolBean> response) {
        if (response.getCode() == ApiTypes.ResultCode.Success) {
            NumberPoolBean bean = response.getData();
            // The issue is converted with String.valueOf because the adapter takes it as text.
            activity.adapter.setPoolData(bean.getNumberPoolList(), bean.getAmount(), String.valueOf(bean.getIssue()));
            NumberPoolCache.setPoolBean(bean);
            activity.updateUnlockAllButton(bean);
        } else {
            CommonUtils2.showToast(response.getMessage());
        }
        // Hidden after either branch, so the loading indicator ends whether or not the request
        // succeeded.
        activity.progressBar.setVisibility(View.GONE);
    }
}
