/*
 * Wraps a caller's listener for a custom issue-range request, so that the reply is also saved,
 * together with the requested range, for offline use.
 */
package com.os.soft.osssq.business;

import com.android.volley.Response.Listener;
import com.os.soft.osssq.pojo.DrawnData;

import app.net.ApiResponse;

class CustomIssueResponseListener implements Listener<ApiResponse<DrawnData>> {
    final String issueStart;
    final String issueEnd;
    final DrawnDataRepository2 repository;
    final Listener listener;

    CustomIssueResponseListener(DrawnDataRepository2 repository, Listener listener, String issueStart, String issueEnd) {
        this.repository = repository;
        this.listener = listener;
        this.issueStart = issueStart;
        this.issueEnd = issueEnd;
    }

    @Override
    public void onResponse(ApiResponse<DrawnData> response) {
        handleResponse(response);
    }

    /**
     * The caller is told first. Saving then runs for any reply with a non-null list, whatever its
     * code, in the background task that saveCustomIssue starts.
     */
    public void handleResponse(ApiResponse<DrawnData> response) {
        listener.onResponse(response);
        if (response.getList() != null) {
            repository.saveCustomIssue(response, issueStart, issueEnd);
        }
    }
}
