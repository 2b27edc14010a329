package com.os.soft.osssq.components;

import android.widget.CompoundButton;

import common.Converter;

/**
 * Maps a button to its view id for getCheckedId.
 */
class IdMapper implements Converter<CompoundButton, Integer> {
	final CheckableGroup group;

	IdMapper(CheckableGroup group) {
		this.group = group;
	}

	@Override
	public Integer convert(CompoundButton f) {
		return f.getId();
	}
}
