/*
 * Sets up the award ranking screen's right title button as a share button. It gives the button the
 * share icon and attaches AwardRankingShareClickListener, which reads the activity's fragments
 * through this object.
 */
package com.os.soft.osssq.activity;

import android.widget.Button;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;

class AwardRankingTitleButtonListener implements TitleFragment.RightButtonListener
{
	final ContentAwardRankingActivity activity;
	AwardRankingTitleButtonListener(ContentAwardRankingActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onRightButtonReady(Button border) {
		LotteryViewStyler.setButtonIcon(activity, R.drawable.title_share_btn, border);
		border.setOnClickListener(new AwardRankingShareClickListener(this));
	}
	
	
	
}
