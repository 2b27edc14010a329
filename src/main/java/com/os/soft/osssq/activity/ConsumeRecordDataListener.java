/*
 * Handles the first-page reply for the consumption record list. It stops the initial progress bar,
 * and on success it replaces the activity's records and the adapter contents, then sets the empty
 * placeholder and the edit button to match. On failure it toasts the server's message.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.os.soft.osssq.pojo.ConsumptionRecord;
import com.pelrimex.lottery.R;
import app.common.ApiTypes;
import app.common2.CommonUtils2;
import app.net.ApiResponse;

/**
 * 数据接收处理
 */
class ConsumeRecordDataListener implements Response.Listener {

    /**
     * 监听器归属的Activity对象
     */
    final ContentExpertForecastConsumeRecordActivity activity;

    ConsumeRecordDataListener(ContentExpertForecastConsumeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((ApiResponse<ConsumptionRecord>) response);
    }

    public void handleResponse(ApiResponse<ConsumptionRecord> response) {
        if (activity.progressBar.getVisibility() == View.VISIBLE) {
            activity.progressBar.setVisibility(View.GONE);
        }
        if (response.getCode() == ApiTypes.ResultCode.Success) {
            activity.records = response.getList();
            activity.recordAdapter.setRecords(activity.records);
            // The adapter count decides the layout: with zero records the placeholder is shown and
            // the edit button text is cleared.
            if (activity.recordAdapter.getCount() == 0) {
                activity.emptyPlaceholder.setVisibility(View.VISIBLE);
                activity.editButton.setText("");
            } else {
                activity.emptyPlaceholder.setVisibility(View.GONE);
                activity.editButton.setText(activity.editMode
                        ? R.string.my_expert_consume_cancel : R.string.my_expert_consume_edit);
            }

        } else {
            CommonUtils2.showToast(response.getMessage());
        }
        // This runs on both outcomes, so the pull-down header stops spinning after every reply.
        activity.refreshView.onHeaderRefreshComplete();
    }
}
