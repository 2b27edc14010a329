/*
 * Mirror of FirstGroupCheckListener: when a button in the second group is checked, the first group
 * is cleared, so only one button across both stays checked.
 */
package com.os.soft.osssq.trendchart.widghts;

import android.view.View;
import android.widget.RadioGroup;

class SecondGroupCheckListener implements RadioGroup.OnCheckedChangeListener {
	final IssueCountChooser.RadioGroupPair outer;

	SecondGroupCheckListener(IssueCountChooser.RadioGroupPair pair) {
		outer = pair;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The guard skips the callback fired by clearCheck, where nothing is checked, so the two
		// listeners do not keep calling each other.
		if (group.getCheckedRadioButtonId() != View.NO_ID) {
			outer.first.clearCheck();
			outer.second.check(checkedId);
		}
	}
}
