/*
 * Handles the server's reply for forecast settings. Only a success code is acted on. It reads an
 * optional forecastParams array and an optional forecastFilter object from the response map with
 * fastjson. It then submits both to the database manager for "osssq" inside a
 * SaveForecastDbAction. Any other result code is dropped without feedback.
 */
package com.os.soft.osssq.activity;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.os.soft.osssq.pojo.ForecastFilter;
import com.os.soft.osssq.pojo.ForecastParams;

import app.common.ApiTypes;
import app.database.DatabaseManager;
import app.net.ApiResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class ForecastLoadListener implements Response.Listener<ApiResponse<HashMap>> {

    final ContentLoginActivity activity;

    ForecastLoadListener(ContentLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponse<HashMap> response) {
        handleResponse(response);
    }

    public void handleResponse(ApiResponse<HashMap> response) {
        if (response.getCode() == ApiTypes.ResultCode.Success) {
            HashMap resultMap = response.getData();

            List<ForecastParams> params = new ArrayList<ForecastParams>();
            // A missing key leaves the list empty rather than null, so the save action just loops
            // over nothing.
            if (resultMap.containsKey("forecastParams")) {
                // Parsing goes through the value's string form, so whatever the map holds must
                // print as JSON text.
                params.addAll(JSON.parseArray(resultMap.get("forecastParams").toString(), ForecastParams.class));
            }

            // Stays null when the reply has no forecastFilter key, and that null is still handed
            // to the save action.
            ForecastFilter filter = null;
            if (resultMap.containsKey("forecastFilter")) {
                filter = JSON.parseObject(resultMap.get("forecastFilter").toString(), ForecastFilter.class);
            }

            DatabaseManager.getInstance("osssq").submitAction(new SaveForecastDbAction(this, params, filter));
        }
    }
}
