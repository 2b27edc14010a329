/*
 * Makes two radio groups act as one. When a button in the first group is checked, the second group
 * is cleared, so only one button across both stays checked.
 */
package com.os.soft.osssq.trendchart.widghts;

import android.view.View;
import android.widget.RadioGroup;

class FirstGroupCheckListener implements RadioGroup.OnCheckedChangeListener {
	final IssueCountChooser.RadioGroupPair outer;

	FirstGroupCheckListener(IssueCountChooser.RadioGroupPair pair) {
		outer = pair;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// clearCheck on a group fires its listener with nothing checked; this guard skips that
		// call, so the two listeners do not bounce back and forth.
		if (group.getCheckedRadioButtonId() != View.NO_ID) {
			outer.second.clearCheck();
			outer.first.check(checkedId);
		}
	}
}
