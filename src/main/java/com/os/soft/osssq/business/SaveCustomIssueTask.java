/*
 * Saves a custom run of drawn data off the UI thread. The first list given to execute is turned
 * into JSON with fastjson and stored through Prefs, along with the start and end issue strings,
 * under keys from DrawnDataRepository2.
 */
package com.os.soft.osssq.business;

import android.os.AsyncTask;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.os.soft.osssq.pojo.DrawnData;
import app.common2.Prefs;

import java.util.List;

class SaveCustomIssueTask extends AsyncTask<List<DrawnData>, Void, Void> {
	final DrawnDataRepository2 repository;
	final String startIssue;
	final String endIssue;

	SaveCustomIssueTask(DrawnDataRepository2 repository,String startIssue,String endIssue){
		this.repository=repository;
		this.startIssue=startIssue;
		this.endIssue=endIssue;
	}
	
	@Override
	protected Void doInBackground(List<DrawnData>... params) {
		try {
			// Only params[0] is read. Any exception from serializing or storing is logged and
			// swallowed, and puts that already ran are not undone.
			Prefs.putString(DrawnDataRepository2.CUSTOM_ISSUE_KEY,JSON.toJSONString(params[0]));
			Prefs.putString(DrawnDataRepository2.CUSTOM_ISSUE_START_KEY,startIssue);
			Prefs.putString(DrawnDataRepository2.CUSTOM_ISSUE_END_KEY, endIssue);
		} catch (Exception e) {
			Log.e(DrawnDataRepository2.TAG, "保存自定义期号数据时发生错误", e);
		}

		return null;
	}

}
