// Stand-in for the Umeng feedback SDK (not on Maven Central): one conversation kept in memory,
// nothing is synchronised.
package com.umeng.fb;

import android.content.Context;

import com.umeng.fb.model.Conversation;

public class FeedbackAgent {

    private static Conversation defaultConversation;

    public FeedbackAgent(Context context) {
    }

    public synchronized Conversation getDefaultConversation() {
        if (defaultConversation == null) {
            defaultConversation = new Conversation();
        }
        return defaultConversation;
    }

    public void sync() {
    }
}
