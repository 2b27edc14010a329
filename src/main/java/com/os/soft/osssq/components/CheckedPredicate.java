/*
 * Matches checked buttons with the same test as CheckedCountPredicate; onViewClicked negates it to
 * detect that no group member is checked.
 */
package com.os.soft.osssq.components;

import android.widget.CompoundButton;

import com.google.common.base.Predicate;

class CheckedPredicate implements Predicate<CompoundButton> {
	final CheckableGroup group;

	CheckedPredicate(CheckableGroup group) {
		this.group = group;
	}

	@Override
	public boolean apply(CompoundButton o) {
		return o.isChecked();
	}
}
