/*
 * Handles the forecast init response. On success it uses fastjson to parse the forecastParams
 * array and the forecastFilter object from the data map, then hands both to
 * ForecastInitTransactionTask on the osssq database. On failure it only ends the header refresh.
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

class ForecastInitResponseListener implements Response.Listener
{
	final ContentAlgoConfigActivity activity;
	ForecastInitResponseListener(ContentAlgoConfigActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onResponse(Object obj)
	{
		handleInitResponse((ApiResponse<HashMap>) obj);
	}
    public void handleInitResponse(ApiResponse<HashMap> response)
    {
    	if(response.getCode() == ApiTypes.ResultCode.Success)
    	{
			HashMap hash = (HashMap) response.getData();
			List<ForecastParams> whsd = new ArrayList<ForecastParams>();
			if(hash.containsKey("forecastParams"))
			{
				// The value is turned into text with toString and parsed into ForecastParams;
				// without the key the list stays empty.
				String paramStr =hash.get("forecastParams").toString();
				whsd.addAll(JSON.parseArray(paramStr, ForecastParams.class));
			}
			
			// Stays null when the response has no forecastFilter key, and that null is passed on
			// to the task.
			ForecastFilter ff = null;
			if(hash.containsKey("forecastFilter"))
			{
				String filterStr =hash.get("forecastFilter").toString();
				ff = JSON.parseObject(filterStr, ForecastFilter.class);
			}
			
			DatabaseManager.getInstance("osssq").submitAction(new ForecastInitTransactionTask(this, whsd, ff));
		}else{
			activity.refreshView.onHeaderRefreshComplete();
		}
    }
}
