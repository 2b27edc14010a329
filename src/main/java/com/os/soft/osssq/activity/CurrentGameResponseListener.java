/*
 * Handles the current-game reply on the forecast record screen. It stores the game, finds the
 * locally undrawn issues other than the current one, and then either fetches their draw results or
 * loads the records at once. The fetch's success listener and its error listener both end in
 * activity.loadForecastRecords with this same DbSession, so the records load on every path.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.os.soft.osssq.business.ForecastPlanDao;
import com.os.soft.osssq.pojo.CurrentGame;
import com.os.soft.osssq.pojo.DrawnData;
import com.os.soft.osssq.utils.SsqApi;
import app.common.ApiTypes;
import app.config2.AppContext;
import app.database.DbSession;
import app.net.ApiResponse;

import java.util.List;

class CurrentGameResponseListener implements Response.Listener<ApiResponse<CurrentGame>> {
	final ContentForecastRecordActivity activity;
	final DbSession session;
	CurrentGameResponseListener(ContentForecastRecordActivity self, DbSession session){
		this.activity = self;
		this.session = session;
	}
	@Override
	public void onResponse(ApiResponse<CurrentGame> arg0) {
		handleCurrentGame(arg0);
	}
	
    public void handleCurrentGame(ApiResponse<CurrentGame> currentGame) {
        // When the code is not a success, the activity keeps whatever currentGame it already had.
        if (currentGame.getCode() == ApiTypes.ResultCode.Success) {
            activity.currentGame = currentGame.getData();
        }
        
        // 查询所有未开奖的期号
        List<Integer> undrawnIssues = ForecastPlanDao.queryUndrawnIssues(session);
        if (undrawnIssues.size() > 0 && undrawnIssues.contains(activity.currentGame.getIssue())) {
            // 不查询当期开奖结果，因为当期没开奖, 所以需要这段代码
            int index = undrawnIssues.indexOf(activity.currentGame.getIssue());
            // remove receives an int index here, so it removes by position and not by value. With
            // undrawn issues [101, 102, 103] and current issue 103, the list becomes [101, 102].
            undrawnIssues.remove(undrawnIssues.indexOf(activity.currentGame.getIssue()));
        }
        
        // 如果无网络,直接加载数据
        if (undrawnIssues.size() > 0 && AppContext.isNetworkAvailable()) {
            Response.Listener<ApiResponse<DrawnData>> onSucceed = 
            		new DrawnDataResponseListener(this);
            Response.ErrorListener onError = 
            		new DrawnDataErrorListener(this);
            SsqApi.requestDrawnDataByIssues(undrawnIssues, onSucceed, onError);
        } else {
            // 检测当期是否已经开奖，并加载所有数据
          activity.loadForecastRecords(session);
        }
    }
}
