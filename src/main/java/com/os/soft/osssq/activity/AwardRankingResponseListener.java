/*
 * Handles a ranking response that may require re-login. If the navigator reports a re-login
 * result, the ranking is requested again. Otherwise the progress indicator is hidden, and on
 * success the bought and forecast statistics are parsed into fragments 1 and 0.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.os.soft.osssq.pojo.AwardRanking;
import app.account.ActivityNavigator;
import app.common.ApiTypes;
import app.common2.StringUtils;
import app.net.ApiResponse;
import com.os.soft.osssq.business.AwardRankingParser;

import java.util.HashMap;
import java.util.Map;

class AwardRankingResponseListener implements Response.Listener
{
	final ContentAwardRankingActivity activity;
	AwardRankingResponseListener(ContentAwardRankingActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onResponse(Object obj)
	{
		handleStatistics((ApiResponse<HashMap>) obj);
	}
    public void handleStatistics(ApiResponse<HashMap> response)
    {
    	if(ActivityNavigator.handleReloginResult(response))
    	{
    		// The progress container is left visible here because a new load is started.
    		activity.loadRanking();
    	}else{
    		activity.progressContainer.setVisibility(View.GONE);
			if(response.getCode() == ApiTypes.ResultCode.Success)
			{
				Map map = response.getData();
				// A key that is present with an empty value is skipped, so that fragment keeps its
				// previous ranking.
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
}
