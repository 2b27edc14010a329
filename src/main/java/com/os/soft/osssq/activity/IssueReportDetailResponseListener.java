/*
 * Handles the issue detail reply: a relogin result clears the stored user and reloads the same
 * issue, a success passes the returned map to the issue navigation update, and any other code sets
 * the activity's failed-load flag.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import app.account.ActivityNavigator;
import app.account.OSAuthManager;
import app.common.ApiTypes;
import app.net.ApiResponse;

import java.util.HashMap;

class IssueReportDetailResponseListener implements Response.Listener<ApiResponse<HashMap>> {
    final ContentIssueReportDetailActivity activity;

    IssueReportDetailResponseListener(ContentIssueReportDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponse<HashMap> response) {
        if (ActivityNavigator.handleReloginResult(response)) {
            OSAuthManager.clearUser();
            this.activity.loadIssue(this.activity.issue);
            // Returning here keeps the progress bar up while the reload runs.
            return;
        }
        if (response.getCode() == ApiTypes.ResultCode.Success) {
            HashMap navigation = response.getData();
            this.activity.updateIssueNavigation(navigation);
        } else {
            this.activity.loadFailed = true;
        }
        // The progress bar is hidden for success and failure alike, once it is showing.
        if (this.activity.progressBar.isShown()) {
            this.activity.progressBar.setVisibility(View.GONE);
        }
    }
}
