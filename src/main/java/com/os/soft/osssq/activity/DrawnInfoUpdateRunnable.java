/*
 * Posted to the UI thread by DrawnInfoLoadCallback; passes the list read from the database to the
 * activity's showDrawnList.
 */
package com.os.soft.osssq.activity;

import java.util.List;

class DrawnInfoUpdateRunnable implements Runnable {
	final DrawnInfoLoadCallback owner;
	final List dataList;
	
	DrawnInfoUpdateRunnable(final DrawnInfoLoadCallback owner, final List dataList)
	{
		this.owner = owner;
		this.dataList = dataList;
	}
	
	@Override
	public void run() {
		owner.activity.showDrawnList(dataList);
	}
}
