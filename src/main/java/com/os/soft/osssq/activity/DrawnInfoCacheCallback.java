/*
 * A database action that stores a fetched drawn data list by calling
 * DrawnDataRepository.saveAllAndNotify with the listener's activity, the session, the list and
 * true.
 */
package com.os.soft.osssq.activity;

import java.util.List;

import app.database.DbAction;
import app.database.DbSession;
import com.os.soft.osssq.business.DrawnDataRepository;

class DrawnInfoCacheCallback implements DbAction {

	final List dataList;
	final DrawnInfoListResponseListener owner;
	
	DrawnInfoCacheCallback(final DrawnInfoListResponseListener owner, final List dataList)
	{
		this.owner = owner;
		this.dataList = dataList;
	}
	
	@Override
	public void execute(final DbSession dbSession) {
        // Uses the session the database manager supplies when it runs this submitted action.
        DrawnDataRepository.saveAllAndNotify(owner.activity, dbSession, dataList, true);
    }
}
