/*
 * A span click handler that acts only when its context is a FeedDetailActivity. It checks login
 * through CommonUtils and, on success, opens TopicDetailActivity with the topic as the "topic"
 * extra.
 */
package com.umeng.comm.ui.utils.textspan;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.LoginResponse;
import com.umeng.comm.core.utils.CommonUtils;
import com.umeng.comm.ui.activities.FeedDetailActivity;
import com.umeng.comm.ui.activities.TopicDetailActivity;

/**
 * topic 的点击事件
 */
public class TopicClickSpan extends AbsClickSpan {
    Topic mTopic;
    Context mContext;

    public TopicClickSpan(Context context, Topic topic) {
        mTopic = topic;
        mContext = context;
    }

    @Override
    public void onClick(View widget) {
        // Clicks from any other context are ignored.
        if (mContext instanceof FeedDetailActivity) {
            /**
             * 检测登录态之后再跳转
             */
            CommonUtils.checkLoginAndFireCallback(mContext, new Listeners.SimpleFetchListener<LoginResponse>() {

                @Override
                public void onComplete(LoginResponse response) {
                    // errCode 0 counts as a successful login; any other code leaves the user on
                    // the current page with no message.
                    if(response.errCode == 0) {
                        Intent intent = new Intent(mContext, TopicDetailActivity.class);
                        // The topic travels as an intent extra, so Topic must be a Parcelable or
                        // Serializable type.
                        intent.putExtra("topic", mTopic);
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }

}
