/*
 * Matches buttons whose view id equals targetId; checkById takes the first match, so with
 * duplicate ids the chosen button depends on set iteration order.
 */
package com.os.soft.osssq.components;

import android.widget.CompoundButton;

import com.google.common.base.Predicate;

class IdMatchPredicate implements Predicate<CompoundButton> {
	final CheckableGroup group;
	final int targetId;

	IdMatchPredicate(CheckableGroup group, int targetId) {
		this.group = group;
		this.targetId = targetId;
	}

	@Override
	public boolean apply(CompoundButton o) {
		return o.getId() == targetId;
	}
}
