package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.os.soft.osssq.pojo.ExpertInfo;
import app.common.ApiTypes;
import app.common2.CommonUtils2;
import app.common2.StringUtils;
import app.net.ApiResponse;

/**
 * 预测内容请求成功接受类
 */
class ExpertDetailResponseListener implements Response.Listener<ApiResponse<ExpertInfo>> {

    final ContentMyExpertForecastDetailActivity activity;

    ExpertDetailResponseListener(ContentMyExpertForecastDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponse<ExpertInfo> expertInfo) {
        parseDetailResponse(expertInfo);
    }

    /**
     * 解析专家信息
     */
    public void parseDetailResponse(ApiResponse<ExpertInfo> expertInfo) {
        // Set first, on every outcome, so checkLoadComplete at the end already sees the expert
        // request as done.
        activity.expertLoaded = true;           // 专家信息加载完成
        if (expertInfo.getCode() == ApiTypes.ResultCode.Success) {      // 请求成功
            ExpertInfo data = expertInfo.getData();

            // The placeholder stays when there is no data, no forecasts, or the first forecast has
            // no details. expertInfo keeps its old value then.
            if (data == null || StringUtils.isEmpty(data.getForecasts()) || StringUtils.isEmpty(data.getForecasts().get(0).getForecastDetails())) {
                activity.placeholder.setVisibility(View.VISIBLE);
            } else {
                activity.expertInfo = data;
                // Only the first forecast, the latest, is drawn. Its details and drawn numbers go
                // to the data panel.
                activity.dataPanelFragment.showForecast(activity.expertInfo.getForecasts().get(0).getForecastDetails(), activity.expertInfo.getForecasts().get(0).getDrawnNumbers());
                activity.placeholder.setVisibility(View.GONE);

                activity.showDrawnNumbers(activity.expertInfo.getForecasts().get(0).getDrawnNumbers());
                // This is the only shown place that turns the PK button on, and only after a first
                // forecast is stored.
                if (activity.expertInfo.getForecasts().get(0).getIsPk()) {       // 如果开启了pk
                    activity.titleFragment.setRightButtonVisible(true);
                } else {
                    activity.titleFragment.setRightButtonVisible(false);
                }
            }
        } else {
            // Result codes other than Success show the server's message text.
            activity.placeholder.setVisibility(View.VISIBLE);
            CommonUtils2.showToast(expertInfo.getMessage());
        }

        activity.checkLoadComplete();            // 检查请求是否已经完成
    }

}
