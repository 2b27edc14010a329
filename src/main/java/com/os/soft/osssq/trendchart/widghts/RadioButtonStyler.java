/*
 * Callback that styles each radio button it is given. It centres the text and passes the button to
 * LotteryViewStyler together with the red selectable colour state list from resources.
 */
package com.os.soft.osssq.trendchart.widghts;

import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.utils.LotteryViewStyler;
import common.Callback;

class RadioButtonStyler implements Callback<RadioButton> {
	final IssueCountChooser chooser;

	RadioButtonStyler(IssueCountChooser chooser) {
		this.chooser = chooser;
	}

	@Override
	public void apply(RadioButton view) {
		RadioButton btn = (RadioButton) view;
		btn.setGravity(Gravity.CENTER);
		LotteryViewStyler.styleTypeButton(btn, btn.getResources().getColorStateList(R.color.lt_common_txt_color_red_select));
	}
}
