/*
 * Once the title fragment's right button is ready, styles it with the share icon and attaches the
 * listener that shares the selected forecast plans. The button has no click action until
 * onRightButtonReady has run.
 */
package com.os.soft.osssq.activity;

import android.widget.Button;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;

class ForecastRecordTitleButtonListener implements TitleFragment.RightButtonListener {
	final ContentForecastRecordActivity activity;
	
	ForecastRecordTitleButtonListener(ContentForecastRecordActivity self) {
		this.activity = self;
	}
	
	@Override
	public void onRightButtonReady(Button rightButton) {
		LotteryViewStyler.setButtonIcon(activity,
				R.drawable.title_share_btn, rightButton);
		rightButton.setOnClickListener(new ForecastRecordShareButtonClickListener(this));
	}
}
