/*
 * Opens the issue report detail screen for one row, passing the report's issue as an int under
 * "issue".
 */
package com.os.soft.osssq.adapters;

import android.os.Bundle;
import android.view.View;

import com.os.soft.osssq.activity.ContentIssueReportDetailActivity;
import com.os.soft.osssq.pojo.IssueReport;
import app.common2.ActivityUtils;

class ReportClickListener implements View.OnClickListener {
    final IssueReportAdapter.IssueReportItemHolder holder;
    final IssueReport report;
    /**
     * Time of the last accepted tap; starting at 0 lets the first tap through.
     */
    private long lastClickTime;

    ReportClickListener(IssueReportAdapter.IssueReportItemHolder holder, IssueReport report) {
        this.holder = holder;
        this.report = report;
        this.lastClickTime = 0L;
    }

    @Override
    public void onClick(View v) {
        // This listener uses a 500 ms window, while the other debounced listeners in this package
        // use 800 ms.
        if (System.currentTimeMillis() - lastClickTime < 500) {
            return;
        }
        lastClickTime = System.currentTimeMillis();

        Bundle bundle = new Bundle();
        bundle.putInt("issue", report.getIssue());
        ActivityUtils.startActivity(holder.adapter.activity, ContentIssueReportDetailActivity.class, bundle);
    }
}
