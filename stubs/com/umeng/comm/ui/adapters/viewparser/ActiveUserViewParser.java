// Stand-in for the Umeng community SDK UI (not on Maven Central): builds a user row in code; its holder is the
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

public class ActiveUserViewParser {

    public View inflate(Context context, ViewGroup parent, boolean attachToRoot) {
        LinearLayout row = new LinearLayout(context);
        ActiveUserViewHolder holder = new ActiveUserViewHolder(context);
        for (View child : new View[] {holder.mImageView, holder.mUserNameTextView,
                holder.mGenderImageView, holder.mMsgFansTextView, holder.mToggleButton,
                holder.mProgressBar}) {
            row.addView(child);
        }
        row.setTag(holder);
        if (attachToRoot && parent != null) {
            parent.addView(row);
        }
        return row;
    }

    public static class ActiveUserViewHolder {
        public final ImageView mImageView;
        public final TextView mUserNameTextView;
        public final ImageView mGenderImageView;
        public final TextView mMsgFansTextView;
        public final ToggleButton mToggleButton;
        public final ProgressBar mProgressBar;

        ActiveUserViewHolder(Context context) {
            mImageView = new ImageView(context);
            mUserNameTextView = new TextView(context);
            mGenderImageView = new ImageView(context);
            mMsgFansTextView = new TextView(context);
            mToggleButton = new ToggleButton(context);
            mProgressBar = new ProgressBar(context);
            mProgressBar.setVisibility(View.GONE);
        }
    }
}
