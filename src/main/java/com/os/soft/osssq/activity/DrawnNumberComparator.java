/*
 * Orders DrawnNumber values by getNumber in ascending order, returning 1, 0 or -1 instead of a
 * difference. For numbers 7 and 3, compare returns 1, so 3 sorts first.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.pojo.DrawnNumber;

import java.util.Comparator;

class DrawnNumberComparator implements Comparator<DrawnNumber> {
	final ContentForecastRecordActivity activity;
	DrawnNumberComparator(ContentForecastRecordActivity self){
		this.activity = self;
	}
	@Override
	public int compare(DrawnNumber number1,
			DrawnNumber number2) {
	    if (number1.getNumber() > number2.getNumber()) {
	        return 1;
        } else if (number1.getNumber() == number2.getNumber()) {
            return 0;
        } else {
            return -1;
        }
	}
}
