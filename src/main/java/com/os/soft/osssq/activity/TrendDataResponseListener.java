/*
 * Turns a Volley reply for trend data into screen state. It wraps the returned DrawnData list with
 * the chart settings in a DrawHistoryList, then shows a chart or an empty placeholder and sets the
 * refresh state. Three result codes are handled; any other code changes nothing on screen.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.os.soft.osssq.pojo.DrawnData;

import app.common.ApiTypes;
import app.net.ApiResponse;
import lottery.history.ChartSettings;
import lottery.history.DrawHistory;
import lottery.history.DrawHistoryList;

import java.util.List;

class TrendDataResponseListener implements Response.Listener {

    final ContentTrendChartActivity activity;
    final ChartSettings settings;

    TrendDataResponseListener(ContentTrendChartActivity activity, ChartSettings settings) {
        this.activity = activity;
        this.settings = settings;
    }

    @Override
    public void onResponse(Object response) {
        // Raw listener, so the Object is cast to ApiResponse before handling.
        handleResult((ApiResponse<DrawnData>) response);
    }

    public void handleResult(ApiResponse<DrawnData> response){
        if(response.getCode() == ApiTypes.ResultCode.Success){
            List<DrawnData> list = response.getList();
            DrawHistory history = new DrawHistoryList(settings, list);
            // An empty history, with count 0, gets the placeholder rather than an empty chart.
            if(history.count() == 0){
                activity.showEmptyPlaceholder();
            }else{
                ContentTrendChartActivity.showChart(activity, history, settings);
            }
            // Success turns refreshing off whether a chart or the placeholder was shown.
            ContentTrendChartActivity.setRefreshing(activity, false);
        }else if(response.getCode() == ApiTypes.ResultCode.ParameError){
            // A parameter error is shown the same way as no data.
            activity.showEmptyPlaceholder();
            ContentTrendChartActivity.setRefreshing(activity, false);
        }else if(response.getCode() == ApiTypes.ResultCode.HasData){
            List<DrawnData> list = response.getList();
            DrawHistoryList history = new DrawHistoryList(settings, list);
            ContentTrendChartActivity.showChart(activity, history, settings);
            ContentTrendChartActivity.setRefreshing(activity, true);
        }
    }
}
