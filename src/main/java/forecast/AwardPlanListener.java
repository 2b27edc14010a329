/*
 * Receives the bought-plan response and keeps only plans with at least one award. It stores those
 * plans with the drawn data in the shared bundle and, when notification is enabled, starts the
 * dialog launcher before clearing fetching.
 */
package forecast;

import android.os.Bundle;

import app.common.ApiTypes;
import com.android.volley.Response;
import com.os.soft.osssq.pojo.BoughtPlan;
import common.CollectionUtils;
import app.net.ApiResponse;

import java.util.ArrayList;
import java.util.List;

class AwardPlanListener implements Response.Listener<ApiResponse<BoughtPlan>>
{
	final AwardNotifier owner;

	AwardPlanListener(AwardNotifier owner)
	{
		super();
		this.owner=owner;
	}

	@Override
	public void onResponse(ApiResponse<BoughtPlan> response)
	{
		// The response goes on to the typed handler.
		handleAwardPlans(response);
	}
	
	public void handleAwardPlans(final ApiResponse<BoughtPlan> apiResponse)
	{
		if(apiResponse.getCode() == ApiTypes.ResultCode.Success){
			final List<BoughtPlan> boughtPlanList=apiResponse.getList();
			// 仅取出中奖的方案
			final List<BoughtPlan> awardBoughtPlans=new ArrayList<BoughtPlan>();
			for(BoughtPlan boughtPlan : boughtPlanList){
				if(!CollectionUtils.isEmpty(boughtPlan.getBoughtPlanAwards())){
					awardBoughtPlans.add(boughtPlan);
				}
			}
			// An empty result leaves pendingBundle untouched, so no dialog data is produced for
			// this draw.
			if(!CollectionUtils.isEmpty(awardBoughtPlans)){
				if(owner.context == null){
					return;
				}
				AwardNotifier.pendingBundle=new Bundle();
				AwardNotifier.pendingBundle.putSerializable("drawnDataKey", owner.drawnData);
				// The list is an ArrayList, which is Serializable, so the cast succeeds.
				AwardNotifier.pendingBundle.putSerializable("boughtPlanKey", (java.io.Serializable)awardBoughtPlans);
				if(owner.notifyEnabled){
					AwardNotifier.notifyAwardAsync(owner.context);
				}
			}
		}
		// Cleared only after notifyAwardAsync, so the launcher thread, which is already polling,
		// opens the screen only once the bundle is complete.
		AwardNotifier.fetching=false;
	}
}
