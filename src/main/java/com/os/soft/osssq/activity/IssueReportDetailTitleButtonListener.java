/*
 * Prepares the title bar's right button on the issue detail page once it is ready, giving it the
 * share icon and the share click listener, which reaches the activity through this object.
 */
package com.os.soft.osssq.activity;

import android.widget.Button;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;

class IssueReportDetailTitleButtonListener implements TitleFragment.RightButtonListener {
    final ContentIssueReportDetailActivity activity;

    IssueReportDetailTitleButtonListener(ContentIssueReportDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightButtonReady(Button button) {
        LotteryViewStyler.setButtonIcon(this.activity, R.drawable.title_share_btn, button);
        button.setOnClickListener(new IssueReportShareClickListener(this));
    }
}
