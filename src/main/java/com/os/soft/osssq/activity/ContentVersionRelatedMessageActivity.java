/*
 * Shows a version-related message in a notification dialog over a titleless page that fades in on
 * start and fades out on back or exit. onCreate reads the text from the intent's "message_content"
 * extra, builds a NotifyDialog with it and leaves dismissal to VersionMessageDismissListener.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.dialogs.BaseDialog;
import com.os.soft.osssq.dialogs.NotifyDialog;

/**
 * 版本相关消息页面
 */
public class ContentVersionRelatedMessageActivity extends OSSsqBaseActivity {

    private String messageContent = "";
    static final String activityName = "com.os.soft.osssq.activity.ContentVersionRelatedMessageActivity";

    @Override
    protected void applyExitAnimation() {
        overridePendingTransition(R.anim.out_stay, android.R.anim.fade_out);
    }

    @Override
    protected View createContentView() {
        // Android requires requestWindowFeature before any content is added, so this call precedes
        // the inflate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflateView(R.layout.lt_page_version_related);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fade-in is paired with out_stay here. The back and exit paths use the reverse pair so
        // the page fades out.
        overridePendingTransition(android.R.anim.fade_in, R.anim.out_stay);
        readMessageContent();
        BaseDialog baseDialog = new NotifyDialog.Builder(this)
                .setContent(messageContent).create();
        baseDialog.setDismissListener(new VersionMessageDismissListener(this));
        baseDialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.out_stay, android.R.anim.fade_out);
    }

    private void readMessageContent() {
        // An empty or missing message finishes the activity with the same fade-out transition.
        String content = getIntent().getExtras().getString("message_content");
        if (TextUtils.isEmpty(content)) {
            finish();
            overridePendingTransition(R.anim.out_stay, android.R.anim.fade_out);
        }
        messageContent = content;
    }
}
