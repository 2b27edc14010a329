/*
 * Shared single store of drawn results, sorted by issue, that answers from memory when it can and
 * from the network otherwise. fetchDrawnData serves the set when offline, or when the set is clean
 * and large enough; otherwise it asks SsqApi, and DrawnDataResponseListener merges the reply and
 * clears dirty. onDrawnDataChanged, called by DrawnDataRepository, sets dirty again. Custom issue
 * ranges bypass the set: online replies are saved with their range through
 * CustomIssueResponseListener, and offline requests are served from that saved copy by
 * LoadCustomIssueTask. loadSavedData and saveDrawnData move the set to and from preferences in
 * background tasks.
 */
package com.os.soft.osssq.business;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.os.soft.osssq.pojo.DrawnData;
import com.os.soft.osssq.utils.SsqApi;

import app.common.ApiTypes.ResultCode;
import app.config2.AppContext;
import app.net.ApiResponse;

import java.util.ArrayList;
import java.util.TreeSet;

/**
 * 开奖数据缓存
 */
public class DrawnDataRepository2 implements DrawnDataRepository.DrawnDataListener {
    static final String TAG = DrawnDataRepository2.class.getSimpleName();
    private static final DrawnDataRepository2 INSTANCE = new DrawnDataRepository2();
    /**
     * 封装了开奖数据的集合对象
     * drawnDataSet is ordered by issue and keeps one entry per issue. Adding a DrawnData whose
     * issue is already present leaves the existing entry.
     */
    TreeSet<DrawnData> drawnDataSet = new TreeSet<>(new IssueComparator(this));

    /**
     * 是否有开奖数据增加
     */
    volatile boolean dirty = true;

    /**
     * Preference keys of the saved draws and the saved custom issue range.
     */
    static final String DRAWN_DATA_KEY = "saved_drawn_data";
    /**
     * Holds the JSON of the last custom range's draws. The start and end keys record which range
     * it belongs to, and an offline load for any other range is refused.
     */
    static final String CUSTOM_ISSUE_KEY = "saved_custom_issue";
    static final String CUSTOM_ISSUE_START_KEY = "custom_issue_start";
    static final String CUSTOM_ISSUE_END_KEY = "custom_issue_end";

    /**
     * Registers the instance as a DrawnDataRepository listener on every call before returning it.
     */
    public static DrawnDataRepository2 getInstance() {
        DrawnDataRepository.addListener(INSTANCE);
        return INSTANCE;
    }

    public void loadSavedData() {
        new LoadDrawnDataTask(this).execute();
    }

    public void saveDrawnData() {
        // Copies the set first, so the background write gets a snapshot rather than a set that may
        // still change.
        new SaveDrawnDataTask(this).execute(new ArrayList(drawnDataSet));
    }

    /**
     * Offline with cached data, the whole set is returned, not trimmed to length: the code is
     * Success with at least length entries and HasData otherwise. For example, 30 cached entries
     * for length 50 give HasData with 30 rows. Offline with nothing cached reports an error, but
     * when errorListener is null the code falls through to the checks below.
     */
    public void fetchDrawnData(int length, Listener<ApiResponse<DrawnData>> listener, ErrorListener errorListener) {
        if (!AppContext.isNetworkAvailable() && !drawnDataSet.isEmpty()) {
            ResultCode resultCode;
            if (drawnDataSet.size() >= length) {
                resultCode = ResultCode.Success;
            } else {
                resultCode = ResultCode.HasData;
            }
            ApiResponse<DrawnData> latestDrawnData = new ApiResponse<>();
            latestDrawnData.setCode(resultCode);
            latestDrawnData.setList(new ArrayList(drawnDataSet));
            latestDrawnData.setMessage("成功");
            latestDrawnData.setData(null);
            listener.onResponse(latestDrawnData);
            return;
        } else if (!AppContext.isNetworkAvailable() && drawnDataSet.isEmpty() && errorListener != null) {
            errorListener.onErrorResponse(new VolleyError(""));
            return;
        }

        // dirty starts true, so the first online fetch always goes to the network. Later online
        // fetches go there only after new draws have been signalled or when the set is too small.
        if (!dirty && drawnDataSet.size() >= length) {
            ApiResponse<DrawnData> latestDrawnData = new ApiResponse<>();
            latestDrawnData.setCode(ResultCode.Success);
            latestDrawnData.setList(new ArrayList(drawnDataSet));
            latestDrawnData.setMessage("成功");
            latestDrawnData.setData(null);
            listener.onResponse(latestDrawnData);
            return;
        }
        SsqApi.requestOmissionDrawnData(
                length,
                new DrawnDataResponseListener(this, listener),
                new ErrorListener[]{errorListener});
    }

    @Override
    public void onDrawnDataChanged(DrawnData drawnData) {
        dirty = true;
    }

    /**
     * Offline, the answer can come only from the saved custom range. Online, the reply is passed
     * on and then saved.
     */
    public void fetchCustomIssue(String issueStart, String issueEnd, Listener<ApiResponse<DrawnData>> listener, ErrorListener errorListener) {
        if (!AppContext.isNetworkAvailable()) {
            new LoadCustomIssueTask(this, errorListener, listener).execute(issueStart, issueEnd);
        } else {
            SsqApi.requestOmissions(issueStart, issueEnd,
                    new CustomIssueResponseListener(this, listener, issueStart, issueEnd),
                    new ErrorListener[]{errorListener});
        }
    }

    protected void saveCustomIssue(ApiResponse<DrawnData> response, String issueStart, String issueEnd) {
        // The list is copied before the background task takes it.
        new SaveCustomIssueTask(this, issueStart, issueEnd).execute(new ArrayList(response.getList()));
    }
}
