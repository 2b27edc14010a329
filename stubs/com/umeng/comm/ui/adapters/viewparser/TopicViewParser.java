// Stand-in for the Umeng community SDK UI (not on Maven Central): builds a topic row in code; its holder is the
// row's tag.
package com.umeng.comm.ui.adapters.viewparser;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

public class TopicViewParser {

    public View inflate(Context context, ViewGroup parent, boolean attachToRoot) {
        TopicViewHolder holder = new TopicViewHolder(context);
        if (attachToRoot && parent != null) {
            parent.addView(holder.mView);
        }
        return holder.mView;
    }

    public static class TopicViewHolder {
        public final View mView;
        public final ImageView mTopicIcon;
        public final TextView mTopicTv;
        public final TextView mDescTv;
        public final ToggleButton mFollowedBtn;
        public final ProgressBar mProgressBar;

        TopicViewHolder(Context context) {
            LinearLayout row = new LinearLayout(context);
            mTopicIcon = new ImageView(context);
            mTopicTv = new TextView(context);
            mDescTv = new TextView(context);
            mFollowedBtn = new ToggleButton(context);
            mProgressBar = new ProgressBar(context);
            mProgressBar.setVisibility(View.GONE);
            for (View child : new View[] {mTopicIcon, mTopicTv, mDescTv, mFollowedBtn, mProgressBar}) {
                row.addView(child);
            }
            row.setTag(this);
            mView = row;
        }
    }
}
