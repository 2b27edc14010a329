/*
 * Serves an offline request for a custom issue range from the copy saved in preferences. Matching
 * the range and parsing the JSON run on a background thread. The result goes to the caller's
 * listener or error listener on the main thread, in onPostExecute.
 */
package com.os.soft.osssq.business;

import android.os.AsyncTask;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.os.soft.osssq.pojo.DrawnData;

import app.common.ApiTypes.ResultCode;
import app.net.ApiResponse;
import app.common2.Prefs;

import java.util.ArrayList;
import java.util.List;

class LoadCustomIssueTask extends AsyncTask<String, Void, List<DrawnData>> {
    final com.android.volley.Response.Listener listener;
    final com.android.volley.Response.ErrorListener errorListener;
    final DrawnDataRepository2 repository;

    LoadCustomIssueTask(DrawnDataRepository2 repository, ErrorListener errorListener, Listener listener) {
        this.repository = repository;
        this.errorListener = errorListener;
        this.listener = listener;
    }

    @Override
    protected List<DrawnData> doInBackground(final String... params) {
        return loadCustomIssueFromCache(params);
    }

    @Override
    protected void onPostExecute(List<DrawnData> drawnDatas) {
        deliverCustomIssue(drawnDatas);
    }

    /**
     * Expects the requested start and end as the first two parameters. The stored list is used
     * only when both equal the stored range exactly as strings. Otherwise the stored list is
     * blanked, while the stored start and end keys stay as they are. A parse error is logged and
     * yields null.
     */
    protected List<DrawnData> loadCustomIssueFromCache(String... params) {
        String issueStart = Prefs.getString(DrawnDataRepository2.CUSTOM_ISSUE_START_KEY, "");
        String issueEnd = Prefs.getString(DrawnDataRepository2.CUSTOM_ISSUE_END_KEY, "");

        String from = params[0];
        String to = params[1];

        List<DrawnData> customIssue = null;
        if (issueStart.equals(from) && issueEnd.equals(to)) {
            String customIssueStr = Prefs.getString(DrawnDataRepository2.CUSTOM_ISSUE_KEY, "");

            try {
                customIssue = JSON.parseArray(customIssueStr, DrawnData.class);
            } catch (JSONException excp) {
                Log.w(repository.TAG, "从本地加载缓存的自定义期号信息失败", excp);
            }
        } else {
            Prefs.putString(DrawnDataRepository2.CUSTOM_ISSUE_KEY, "");
        }
        return customIssue;
    }

    protected void deliverCustomIssue(List<DrawnData> customIssue) {
        // A null or empty result, which covers both a range mismatch and a parse failure, goes to
        // the error listener as a VolleyError with no message.
        if (customIssue == null || customIssue.isEmpty()) {
            errorListener.onErrorResponse(new VolleyError(""));
            return;
        }
        ApiResponse<DrawnData> customIssueResponse = new ApiResponse<>();
        // A hit is wrapped as a Success response holding a copy of the list, in the same shape as
        // a network reply.
        customIssueResponse.setCode(ResultCode.Success);
        customIssueResponse.setList(new ArrayList(customIssue));
        customIssueResponse.setMessage("成功");
        customIssueResponse.setData(null);
        listener.onResponse(customIssueResponse);
    }
}
