/*
 * Handles the forecast params response. On success the returned list is handed to
 * ForecastParamsTransactionTask on the osssq database, which saves it and updates the screen. On
 * failure only the header refresh is ended.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.os.soft.osssq.pojo.ForecastParams;
import app.common.ApiTypes;
import app.database.DatabaseManager;
import app.net.ApiResponse;

import java.util.List;

class ForecastParamsResponseListener implements Response.Listener
{
	final ContentAlgoConfigActivity activity;
	ForecastParamsResponseListener(ContentAlgoConfigActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onResponse(Object obj)
	{
		handleForecastParams((ApiResponse<ForecastParams>) obj);
	}
	@SuppressWarnings("unchecked")
	public void handleForecastParams(ApiResponse<ForecastParams> response)
	{
		if(response.getCode() == ApiTypes.ResultCode.Success)
		{
			// getList holds the parsed params; the unchecked cast assumes every element is a
			// ForecastParams.
			List<ForecastParams> items = (List<ForecastParams>) response.getList();
			DatabaseManager.getInstance("osssq").submitAction(new ForecastParamsTransactionTask(this, items));
		}else{
			activity.refreshView.onHeaderRefreshComplete();
		}
	}
}
