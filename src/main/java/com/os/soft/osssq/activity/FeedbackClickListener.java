/*
 * Opens the feedback screen for the feedback library's default conversation and drops clicks that
 * come within 800 ms of the last accepted one.
 */
package com.os.soft.osssq.activity;

import android.content.Intent;
import android.view.View;

import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;

class FeedbackClickListener implements View.OnClickListener {

    final ContentSettingActivity activity;
    private long lastClickTime;

    FeedbackClickListener(ContentSettingActivity activity) {
        this.activity = activity;
        this.lastClickTime = 0;
    }

    @Override
    public void onClick(View v) {
        // The first click always passes because lastClickTime starts at 0.
        if (System.currentTimeMillis() - lastClickTime < 800L) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        // The screen learns which conversation to show from the "conversation_id" extra, which is
        // taken from FeedbackAgent's default conversation at click time.
        Intent feedbackIntent = new Intent();
        feedbackIntent.setClass(activity, ContentFeedBackActivity.class);
        final FeedbackAgent agent = new FeedbackAgent(activity);
        Conversation conversation = agent.getDefaultConversation();
        feedbackIntent.putExtra("conversation_id", conversation.getId());
        activity.startActivity(feedbackIntent);
    }

}
