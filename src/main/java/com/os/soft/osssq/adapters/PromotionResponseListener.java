/*
 * Handles a loadMore reply for AppRecommendAdapter: on success it turns the returned promotions
 * into rows, merges them into the adapter and redraws the list. While fewer than 10 rows exist
 * after a non-empty reply it requests another page, so pages keep coming until 10 rows or an empty
 * or failed reply.
 */
package com.os.soft.osssq.adapters;

import android.util.Pair;

import com.android.volley.Response;
import com.os.soft.osssq.pojo.ADSStatistics;
import com.os.soft.osssq.pojo.PromotObject;

import app.common.ApiTypes;
import app.net.ApiResponse;

import java.util.List;

class PromotionResponseListener
	implements Response.Listener
{

	@Override
	public void onResponse(Object obj1)
	{
		// The listener is raw, so the reply arrives as Object and is cast to ApiResponse.
		handleResponse((ApiResponse)obj1);
	}

	public void handleResponse(ApiResponse<PromotObject> resp)
	{
		if (resp.getCode() == ApiTypes.ResultCode.Success)
		{
			List<PromotObject> promots = resp.getList();
			if (promots != null && !promots.isEmpty())
			{
				List<Pair<PromotObject, ADSStatistics>> pairs = AppRecommendAdapter.createStatisticsPairs(promots);
				adapter.promotions = adapter.appendFiltered(pairs);
				adapter.notifyDataSetChanged();
				
				if ( adapter.promotions.size() < 10 )
					adapter.loadMore() ;
				
			}
			adapter.dispatchRefreshStatus(true);
		} else
		{
			adapter.dispatchRefreshStatus(false);
		}
	}

	final AppRecommendAdapter adapter;

	PromotionResponseListener(AppRecommendAdapter appadapter)
	{
		adapter = appadapter;
	}
}
