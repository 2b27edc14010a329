/*
 * Holds process-wide static state: the next issue number, plus a GenoModel and a
 * ChromosomeStandard that callers set and read. fetchNextIssue replies at once from the cached
 * nextIssue when it is positive. Otherwise it submits an IssueNumberCallback to the "osssq"
 * database, which computes the value, stores it back here and then replies.
 */
package com.os.soft.osssq.business;

import com.android.volley.Response;

import app.common.ApiTypes.ResultCode;
import app.database.DatabaseManager;
import app.net.ApiResponse;

public class GenoStore {
    private static GenoModel genoModel = null;
    private static ChromosomeStandard chromosomeStandard = null;

    public static void initialize() {
    }

    /**
     * Package-private so IssueNumberCallback can write it directly; 0 or less means not yet known.
     */
    static int nextIssue = 0;

    /**
     * The lock covers only the check and the submit, and the database action replies later. A null
     * callback gets nothing on the cached path and is passed along to be null-checked on the
     * submit path.
     */
    public synchronized static void fetchNextIssue(final Response.Listener<ApiResponse<Integer>> callback) {
        if (nextIssue <= 0) {
            DatabaseManager.getInstance("osssq").submitAction(new IssueNumberCallback(callback));
        } else if (callback != null) {
            ApiResponse<Integer> responseBeanMallActiveTime = new ApiResponse<Integer>();
            responseBeanMallActiveTime.setData(nextIssue);
            responseBeanMallActiveTime.setCode(ResultCode.Success);
            callback.onResponse(responseBeanMallActiveTime);
        }
    }

    public synchronized static void setNextIssue(int nextIssue) {
        GenoStore.nextIssue = nextIssue;
    }

    public static GenoModel getGenoModel() {
        return genoModel;
    }

    public static void setGenoModel(GenoModel model) {
        genoModel = model;
    }

    public static ChromosomeStandard getChromosomeStandard() {
        return chromosomeStandard;
    }

    public static void setChromosomeStandard(ChromosomeStandard chromosomeStandard) {
        GenoStore.chromosomeStandard = chromosomeStandard;
    }
}
