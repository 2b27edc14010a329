/*
 * Sets up the award notification screen's left title button once the title fragment hands it over.
 * It labels the button as a close button and wires it to AwardNotifyCloseClickListener, which
 * reaches the activity through this object.
 */
package com.os.soft.osssq.activity;

import android.widget.Button;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;

class AwardNotifyTitleButtonListener implements TitleFragment.LeftButtonListener
{
	final ContentAwardNotifyActivity activity;
	AwardNotifyTitleButtonListener(ContentAwardNotifyActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onLeftButtonReady(Button border)
	{
		LotteryViewStyler.styleTitleButton(activity, R.string.common_btn_close, border);
		border.setOnClickListener(new AwardNotifyCloseClickListener(this));
	}
}
