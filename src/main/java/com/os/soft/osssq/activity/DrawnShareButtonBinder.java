/*
 * Sets up the title bar's right button on the drawn detail screen with a share icon and a click
 * listener that shares the current drawn data.
 */
package com.os.soft.osssq.activity;

import android.widget.Button;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;

class DrawnShareButtonBinder implements TitleFragment.RightButtonListener {

	final ContentDrawnDetailActivity activity;
	DrawnShareButtonBinder(final ContentDrawnDetailActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onRightButtonReady(Button rightButton) {
		// The icon goes through LotteryViewStyler rather than being set on the button directly.
		LotteryViewStyler.setButtonIcon(activity, R.drawable.title_share_btn,
				rightButton);
		rightButton.setOnClickListener(new DrawnShareClickListener(this));
	}
}
