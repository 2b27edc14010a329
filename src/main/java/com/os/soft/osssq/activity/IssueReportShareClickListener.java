/*
 * Share button handler for the issue detail page: it shares the current issue with a fixed share
 * text and JSON built from that issue, dropping taps within 800 ms of the last accepted one.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.utils.ShareUtils;

/**
 * 给分享按钮添加的响应函数
 */
class IssueReportShareClickListener implements View.OnClickListener {
    //最后点击的时间，用于限定短时间内重复点击的问题
    private long lastClickTime;
    //所属的标题按钮监听器
    final IssueReportDetailTitleButtonListener owner;

    IssueReportShareClickListener(IssueReportDetailTitleButtonListener owner) {
        this.owner = owner;
        this.lastClickTime = 0;
    }

    @Override
    public void onClick(View v) {
        if (System.currentTimeMillis() - this.lastClickTime >= 800) {
            this.lastClickTime = System.currentTimeMillis();

            // The issue is read when the button is clicked, so after moving to another issue the
            // share sends that issue.
            ShareUtils.share(
                    this.owner.activity,
                    this.owner.activity.getString(R.string.component_share_text_issueReport),
                    ShareUtils.buildIssueReportJson(this.owner.activity.issue));
        }
    }
}
