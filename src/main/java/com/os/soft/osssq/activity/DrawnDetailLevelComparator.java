/*
 * Sorts drawn details by level, smallest first.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.pojo.DrawnDetail;

import java.util.Comparator;

class DrawnDetailLevelComparator implements Comparator<DrawnDetail> {

	final ContentDrawnDetailActivity activity;
	DrawnDetailLevelComparator(final ContentDrawnDetailActivity activity) 
	{
		this.activity = activity;
	}
	public int compare(DrawnDetail o1, DrawnDetail o2) {
		// A negative result means o1 has the lower level, e.g. levels 2 and 5 give -3.
		return o1.getLevel() - o2.getLevel();
	}
}
