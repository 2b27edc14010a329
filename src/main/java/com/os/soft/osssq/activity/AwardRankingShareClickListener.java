/*
 * Shares the current award ranking from the title's share button, building the payload from the
 * ranking in fragment 0 and the ranking in fragment 1.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.utils.ShareUtils;

class AwardRankingShareClickListener implements View.OnClickListener
{
	private long lastClickTime;
	final AwardRankingTitleButtonListener parent;
	AwardRankingShareClickListener(AwardRankingTitleButtonListener parent)
	{
		this.parent = parent;
		this.lastClickTime = 0;
	}
	@Override
	public void onClick(View view)
	{
		long l = System.currentTimeMillis();
		// Taps within 800 ms of the last accepted tap are dropped.
		if(l - lastClickTime >= 800)
		{
			lastClickTime = System.currentTimeMillis();
			ShareUtils.share(parent.activity, parent.activity.getString(R.string.component_share_text_awardRanking), 
					ShareUtils.buildAwardRankingJson(parent.activity.infoFragments[0].getRanking(), parent.activity.infoFragments[1].getRanking()));
		}
	}
}
