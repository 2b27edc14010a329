/*
 * A Guava predicate that matches checked buttons; getCheckedId uses it to find the checked one,
 * and apply never reads the group.
 */
package com.os.soft.osssq.components;

import android.widget.CompoundButton;

import com.google.common.base.Predicate;

class CheckedCountPredicate implements Predicate<CompoundButton> {
	final CheckableGroup group;

	CheckedCountPredicate(CheckableGroup group) {
		this.group = group;
	}

	@Override
	public boolean apply(CompoundButton o) {
		return o.isChecked();
	}
}
