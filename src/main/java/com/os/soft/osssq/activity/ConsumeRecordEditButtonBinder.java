/*
 * Receives the title bar's right button once it exists and stores it in the activity's editButton
 * field. It then styles the button with the edit label and wires its clicks to toggle edit mode.
 */
package com.os.soft.osssq.activity;

import android.widget.Button;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;

class ConsumeRecordEditButtonBinder implements TitleFragment.RightButtonListener {
	final ContentExpertForecastConsumeRecordActivity activity;
	ConsumeRecordEditButtonBinder(final ContentExpertForecastConsumeRecordActivity activity) {
		this.activity = activity;
	}
	public void onRightButtonReady(final Button rightButton) {
    	// Keeping the button on the activity lets other code, such as the delete success path,
    	// change its text later.
    	activity.editButton = rightButton;
    	LotteryViewStyler.styleTitleButton(activity, R.string.my_expert_consume_edit, activity.editButton);
    	activity.editButton.setOnClickListener(new ConsumeRecordEditClickListener(this));
	}
}
