/*
 * Database action that works out the next issue number from the latest stored draw and reports it.
 * It loads the latest DrawnData, sets GenoStore.nextIssue to its issue plus one (issue 100 gives
 * 101), and hands the value to the listener as a successful ApiResponse.
 */
package com.os.soft.osssq.business;

import com.android.volley.Response;
import com.os.soft.osssq.pojo.DrawnData;

import app.common.ApiTypes.ResultCode;
import app.database.DbAction;
import app.database.DbSession;
import app.net.ApiResponse;

final class IssueNumberCallback implements DbAction {
    IssueNumberCallback(Response.Listener listener) {
        this.listener = listener;
    }

    final Response.Listener listener;

    @Override
    public void execute(DbSession dbSession) {
        DrawnData dd = DrawnDataRepository.loadLatest(dbSession);
        // 下一期为最新开奖期号加一
        if (dd != null) {
            GenoStore.nextIssue = dd.getIssue() + 1;
        }
        // When no draw is stored, nextIssue keeps its earlier value, initially 0, and that value
        // is still reported as Success.
        if (listener != null) {
            ApiResponse<Integer> responseBeanMallActiveTime = new ApiResponse<Integer>();
            responseBeanMallActiveTime.setData(GenoStore.nextIssue);
            responseBeanMallActiveTime.setCode(ResultCode.Success);
            listener.onResponse(responseBeanMallActiveTime);
        }
    }
}
