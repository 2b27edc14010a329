/*
 * Forwards each click on a group member to its CheckableGroup's onViewClicked, where exclusivity
 * is enforced.
 */
package com.os.soft.osssq.components;

import android.view.View;

class CheckableGroupClickListener implements View.OnClickListener {
	final CheckableGroup group;

	CheckableGroupClickListener(CheckableGroup group) {
		this.group = group;
	}

	@Override
	public void onClick(View v) {
		group.onViewClicked(v);
	}
}
