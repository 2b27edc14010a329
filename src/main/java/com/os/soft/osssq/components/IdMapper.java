/*
 * Maps a button to its view id; getCheckedId applies it to the first checked button, or falls back
 * to -1.
 */
package com.os.soft.osssq.components;

import android.widget.CompoundButton;

import com.google.common.base.Function;

class IdMapper implements Function<CompoundButton, Integer> {
	final CheckableGroup group;

	IdMapper(CheckableGroup group) {
		this.group = group;
	}

	@Override
	public Integer apply(CompoundButton f) {
		return f.getId();
	}
}
