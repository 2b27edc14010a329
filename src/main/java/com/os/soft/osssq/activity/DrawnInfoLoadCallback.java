/*
 * A database action that reads all stored drawn data and posts the list to the UI thread, where
 * DrawnInfoUpdateRunnable hands it to showDrawnList.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.pojo.DrawnData;
import com.os.soft.osssq.business.DrawnDataRepository;

import java.util.List;

import app.database.DbAction;
import app.database.DbSession;

class DrawnInfoLoadCallback implements DbAction {
	final ContentDrawnInfoListActivity activity;
	DrawnInfoLoadCallback(final ContentDrawnInfoListActivity activity)
	{
		this.activity = activity;
	}
	
	public void execute(final DbSession dbSession) {
        final List<DrawnData> dataList = DrawnDataRepository.loadAll(dbSession);
        // The read happens inside the database session. The view update goes through runOnUiThread
        // because Android views must be changed on the UI thread.
        activity.runOnUiThread(new DrawnInfoUpdateRunnable(this, dataList));
    }
}
