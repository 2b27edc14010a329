// Stand-in for the Umeng feedback SDK (not on Maven Central): the conversation page of one
// feedback conversation; it shows nothing and sends nothing.
package com.umeng.fb.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class FeedbackFragment extends Fragment {

    public static final String BUNDLE_KEY_CONVERSATION_ID = "conversation_id";

    public static FeedbackFragment newInstance(String conversationId) {
        FeedbackFragment fragment = new FeedbackFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLE_KEY_CONVERSATION_ID, conversationId);
        fragment.setArguments(args);
        return fragment;
    }
}
