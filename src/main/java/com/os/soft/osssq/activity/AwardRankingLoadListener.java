/*
 * Handles a ranking response by hiding the progress indicator first. When the result code is
 * Success, it parses the two statistics in the data map and hands each to an info fragment: the
 * bought statistic goes to index 1 and the forecast statistic to index 0.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.os.soft.osssq.pojo.AwardRanking;
import app.common.ApiTypes;
import app.common2.StringUtils;
import app.net.ApiResponse;
import com.os.soft.osssq.business.AwardRankingParser;

import java.util.HashMap;
import java.util.Map;

class AwardRankingLoadListener implements Response.Listener
{
	final ContentAwardRankingActivity activity;
	AwardRankingLoadListener(ContentAwardRankingActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onResponse(Object obj)
	{
		// The raw Volley result is cast to an ApiResponse wrapping a HashMap; an object of any
		// other type throws ClassCastException here.
		handleStatistics((ApiResponse<HashMap>) obj);
	}
    public void handleStatistics(ApiResponse<HashMap> response)
    {
    	activity.progressContainer.setVisibility(View.GONE);
		if(response.getCode() == ApiTypes.ResultCode.Success)
		{
			Map map = response.getData();
			if(map.containsKey("boughtStatistic") && !StringUtils.isEmpty(map.get("boughtStatistic")))
			{
				AwardRanking ranking = AwardRankingParser.parseAwardRanking((Map)map.get("boughtStatistic"));
				activity.infoFragments[1].setRanking(ranking);
			}
			
			if(map.containsKey("forecastStatistic") && !StringUtils.isEmpty(map.get("forecastStatistic")))
			{
				AwardRanking ranking = AwardRankingParser.parseBallRanking((Map)map.get("forecastStatistic"));
				activity.infoFragments[0].setRanking(ranking);
			}
		}
    }
}
