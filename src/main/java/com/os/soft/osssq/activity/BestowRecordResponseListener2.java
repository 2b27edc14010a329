/*
 * Volley success handler for bestow records on the expert forecast detail page. It marks the data
 * loaded, then replaces or appends the adapter's records depending on whether the request was a
 * refresh. On a refresh it also reveals the income-detail label and runs the page's completion
 * check.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.os.soft.osssq.pojo.BestowRecord;
import app.common.ApiTypes;
import app.net.ApiResponse;

/**
 * 打赏记录请求成功接受类
 */
class BestowRecordResponseListener2 implements Response.Listener<ApiResponse<BestowRecord>> {

    final ContentMyExpertForecastDetailActivity activity;
    final boolean isRefresh;

    BestowRecordResponseListener2(ContentMyExpertForecastDetailActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onResponse(ApiResponse<BestowRecord> bestowRecordApiResponse) {
        handleBestowResponse(bestowRecordApiResponse);
    }

    /**
     * 解析打赏记录信息
     */
    public void handleBestowResponse(ApiResponse<BestowRecord> bestowRecordApiResponse) {
        // Set before the result code is checked, so a non-success response still counts as loaded.
        activity.dataLoaded = true;
        if (bestowRecordApiResponse.getCode() == ApiTypes.ResultCode.Success) {      // 请求成功
            if (isRefresh) {
                activity.forecastAdapter.setRecords(bestowRecordApiResponse.getList());
            } else {
                activity.forecastAdapter.appendRecords(bestowRecordApiResponse.getList());
            }
        }

        // On a refresh the label shows once the adapter holds any record; with zero records it
        // keeps its current visibility.
        if (isRefresh) {
            if (activity.forecastAdapter.getCount() != 0) {
                activity.incomeDetailLab.setVisibility(View.VISIBLE);
            }
            activity.checkLoadComplete();
        }
    }

}
