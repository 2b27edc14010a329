/*
 * Orders PlanNumber objects by ascending number by returning the difference of the two numbers;
 * for example 3 and 7 give -4, so 3 sorts first.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.pojo.PlanNumber;

import java.util.Comparator;

class PlanNumberComparator implements Comparator {
	
	final ContentAwardNotifyActivity activity;
	
	PlanNumberComparator(ContentAwardNotifyActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
    public int compare(Object first, Object second)
    {
        return compareNumbers((PlanNumber)first, (PlanNumber)second);
    }
	
	public int compareNumbers(PlanNumber first, PlanNumber second)
    {
        return first.getNumber()-second.getNumber();
    }

}
