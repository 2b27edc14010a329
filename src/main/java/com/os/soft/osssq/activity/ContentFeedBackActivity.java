/*
 * Shows a title fragment with the feedback caption, and below it the feedback SDK's fragment
 * opened on the conversation id passed in the starting intent.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.view.View;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.fragment.TitleFragment;
import com.umeng.fb.fragment.FeedbackFragment;

/**
 * 意见反馈：显示设置页传入的反馈会话。
 */
public class ContentFeedBackActivity extends OSSsqBaseActivity {

    @Override
    protected View createContentView() {
        return inflateView(R.layout.lt_page_feedback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleFragment titleFragment = new TitleFragment();
        titleFragment.setTitle(getString(R.string.setting_feedback));
        addFragment(R.id.feedback_title, titleFragment);

        // If the intent has no such extra, this is null, and the null is passed to
        // FeedbackFragment.newInstance as is.
        String conversationId = getIntent().getStringExtra(FeedbackFragment.BUNDLE_KEY_CONVERSATION_ID);
        addFragment(R.id.feedback_container, FeedbackFragment.newInstance(conversationId));
    }
}
