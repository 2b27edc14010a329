/*
 * After a successful share, adds one to the share achievement count, raises the owning adapter's
 * extraCount by one and redraws it; a failed share changes nothing.
 */
package com.os.soft.osssq.adapters;

import com.os.soft.osssq.business.AchievementManager;
import com.os.soft.osssq.utils.ShareUtils;

import app.config2.LotteryEnums;

class ShareResultListener
	implements ShareUtils.ShareListener
{

	@Override
	public void onFinished(boolean ok)
	{
		if (ok)
		{
			AchievementManager.addAchievement(LotteryEnums.AchievementCode.ShareAchievementCount, 1);
			
			owner.holder.adapter.extraCount += 1;
			owner.holder.adapter.notifyDataSetChanged();
				
		}
	}

	final AchievementShareListener owner;

	ShareResultListener(AchievementShareListener achievementsharelistener)
	{
		owner = achievementsharelistener;
	}
}
