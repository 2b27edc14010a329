/*
 * On a successful forecast response, it gives the map to the owner's promotion and award handlers.
 * It then parses the optional forecastParams and forecastFilter entries and queues one
 * ForecastSaveTask on the "osssq" database to store them.
 */
package com.os.soft.osssq.utils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.os.soft.osssq.pojo.ForecastFilter;
import com.os.soft.osssq.pojo.ForecastParams;

import app.common.ApiTypes;
import app.database.DatabaseManager;
import app.net.ApiResponse;

import java.util.HashMap;

class ForecastResponseListener implements Response.Listener<ApiResponse<HashMap>> {
    final WebViewManager owner;

    ForecastResponseListener(WebViewManager owner) {
        this.owner=owner;
    }

    @Override
    public void onResponse(ApiResponse<HashMap> response) {
        handleForecastResponse(response);
    }

    public void handleForecastResponse(ApiResponse<HashMap> response) {
        // Any other result code is dropped, with no owner callback and no save.
        if (response.getCode() == ApiTypes.ResultCode.Success) {
            HashMap map = response.getData();
            this.owner.onPromotionReceived(map);
            this.owner.onAwardReceived(map);
            // A missing key gives null, and ForecastSaveTask then skips that part. A present
            // value's string form is reparsed by fastjson.
            ForecastParams forecastParams = map.containsKey("forecastParams") ? JSON.parseObject(String.valueOf(map.get("forecastParams")), ForecastParams.class) : null;
            ForecastFilter forecastFilter = map.containsKey("forecastFilter") ? JSON.parseObject(String.valueOf(map.get("forecastFilter")), ForecastFilter.class) : null;
            DatabaseManager.getInstance("osssq").submitAction(new ForecastSaveTask(this, forecastParams, forecastFilter));
        }
    }


}
