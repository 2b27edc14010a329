/*
 * Shows followed topics and followed users in one list. initData flattens both source lists into
 * mData, an ordered list of rows that each hold a row type and an index into mTopics or mUsers,
 * with an optional group head in front of each section. getCount, getItem, getItemViewType and
 * getView all read from that row list. Follow toggles are passed to the listener set for topics or
 * for users, and taps on rows open the topic or user detail screen. Changes to the lists or to
 * showGroupHead appear only after initData runs again through setTopics, setUsers or
 * refreshUIData.
 */
package com.umeng.comm.ui.adapters;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.imageloader.ImgDisplayOption;
import com.umeng.comm.core.imageloader.UMImageLoader;
import com.umeng.comm.core.sdkmanager.ImageLoaderManager;
import com.umeng.comm.core.utils.CommonUtils;
import com.umeng.comm.core.utils.ResFinder;
import com.umeng.comm.ui.activities.TopicDetailActivity;
import com.umeng.comm.ui.activities.UserInfoActivity;
import com.umeng.comm.ui.adapters.viewparser.ActiveUserViewParser;
import com.umeng.comm.ui.adapters.viewparser.TopicViewParser;
import com.umeng.comm.ui.utils.FontUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * 关注的用户话题列表Adapter
 */
public class UserFollowAdapter extends BaseAdapter {
    // 话题HEAD View
    private final int TYPE_TOPIC_HEAD = 1;
    // 话题Content View
    private final int TYPE_TOPIC_CONTENT = 2;
    // 用户HEAD View
    private final int TYPE_USER_HEAD = 3;
    // 用户Content View
    private final int TYPE_USER_CONTENT = 4;
    // 是否显示分组头部
    private boolean showGroupHead = true;
    
    /**
     * 存储显示的数据信息
     */
    private class FollowDataInfo {
        // 1: topic head View, 2: topic content View, 3: user head View, 4: user
        // content View
        int type;
        // 原来的位置--在mTopics/mUsers中的位置
        int originalPostion;
        
        public FollowDataInfo(int type, int originalPostion) {
            this.type = type;
            this.originalPostion = originalPostion;
        }
    }
    
    /**
     * For 2 topics and 3 users with heads shown, this holds [topic head, T0, T1, user head, U0,
     * U1, U2], so position 4 maps to mUsers index 0; without heads the same data gives 5 rows.
     * Head rows store index 0, which is never read.
     */
    private List<FollowDataInfo> mData = new LinkedList<FollowDataInfo>();
    
    List<Topic> mTopics = null;
    
    List<CommUser> mUsers = null;
    
    private static final String DIVIDER = " / ";
    
    private static String mFeedsStr = ResFinder.getString("umeng_comm_feeds_num");
    
    private static String mFansStr = ResFinder.getString("umeng_comm_fans_num");
    
    Context mContext = null;
    
    private LayoutInflater mInflater = null;
    
    /**
     * Taken once from ImageLoaderManager when the adapter is created, so a later change of the
     * current SDK does not reach this adapter.
     */
    private UMImageLoader mImageLoader = ImageLoaderManager.getInstance().getCurrentSDK();
    
    /**
     * Must be set through setFollowTopicListener before any topic toggle is clicked, because the
     * click calls it without a null check.
     */
    FollowListener<Topic> mTopicListener;
    
    /**
     * Must be set through setFollowUserListener before any user toggle is clicked, because the
     * click calls it without a null check.
     */
    FollowListener<CommUser> mUserListener;
    
    private TopicViewParser mTopicViewParser = null;
    
    private ActiveUserViewParser mActiveUserViewParser = null;
    
    public interface FollowListener<T> {
        /**
         * 关注状态改变时调用
         * 
         * @param t
         * @param btn
         * @param progress
         * @param isFollowed true 已关注，false未关注或取消关注
         */
        public void onFollowOrUnFollow(T t, ToggleButton btn, ProgressBar progress,
                boolean isFollowed);
    }
    
    /**
     * Rows are built at once, so both lists must be non-null here; an empty list yields a section
     * that shows only its head.
     */
    public UserFollowAdapter(Context context, List<Topic> topics, List<CommUser> user) {
        mTopicViewParser = new TopicViewParser();
        mActiveUserViewParser = new ActiveUserViewParser();
        mContext = context;
        mTopics = topics;
        mUsers = user;
        mInflater = LayoutInflater.from(mContext);
        initData();
    }
    
    /**
     * Rebuilds mData from scratch in a fixed order (topic head, one row per topic, user head, one
     * row per user), then notifies the list so that it asks again for the count and the views.
     */
    private void initData() {
        mData.clear();
        if (showGroupHead) {
            mData.add(new FollowDataInfo(TYPE_TOPIC_HEAD, 0));
        }
        for (int i = 0; i < mTopics.size(); i++) {
            mData.add(new FollowDataInfo(TYPE_TOPIC_CONTENT, i));
        }
        if (showGroupHead) {
            mData.add(new FollowDataInfo(TYPE_USER_HEAD, 0));
        }
        for (int i = 0; i < mUsers.size(); i++) {
            mData.add(new FollowDataInfo(TYPE_USER_CONTENT, i));
        }
        notifyDataSetChanged();
    }
    
    @Override
    public int getCount() {
        return mData.size();
    }
    
    @Override
    public Object getItem(int position) {
        // Head rows return null. Content rows resolve through originalPostion into the live lists,
        // so the lists must not shrink without a following initData, or the stored index can pass
        // their end.
        Object obj = null;
        FollowDataInfo data = mData.get(position);
        switch (data.type) {
            case TYPE_TOPIC_HEAD:
                break;
            case TYPE_TOPIC_CONTENT:
                obj = mTopics.get(data.originalPostion);
                break;
            case TYPE_USER_HEAD:
                break;
            case TYPE_USER_CONTENT:
                obj = mUsers.get(data.originalPostion);
                break;
        }
        return obj;
    }
    
    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever the rows are rebuilt.
        return position;
    }
    
    @Override
    public int getItemViewType(int position) {
        return mData.get(position).type;
    }
    
    @Override
    public View getView(final int position, View convertView, ViewGroup root) {
        View retView = convertView;
        // Head rows are inflated anew on every call and ignore convertView. Content rows go to
        // helpers that reuse convertView only when its tag is the matching holder type.
        switch (getItemViewType(position)) {
            case TYPE_TOPIC_HEAD:
            case TYPE_USER_HEAD:
                retView = getHeadView(getItemViewType(position));
                break;
            case TYPE_TOPIC_CONTENT:
                retView = getTopicView(position, convertView, root);
                break;
            case TYPE_USER_CONTENT:
                retView = getUserView(position, convertView, root);
                break;
        }
        return retView;
    }
    
    /**
     * Binds one user row: name, avatar or gender placeholder, gender icon and follow toggle, then
     * a tap that opens UserInfoActivity. Listeners are set again on every bind, so a recycled view
     * acts on the user it now shows.
     */
    private View getUserView(final int position, View convertView, ViewGroup root) {
        if (convertView == null
                || !(convertView.getTag() instanceof ActiveUserViewParser.ActiveUserViewHolder)) {
            convertView = mActiveUserViewParser.inflate(mContext, root, false);
        }
        final ActiveUserViewParser.ActiveUserViewHolder holder = (ActiveUserViewParser.ActiveUserViewHolder) convertView
                .getTag();
        final CommUser user = (CommUser) getItem(position);
        holder.mUserNameTextView.setText(user.name);

        ImgDisplayOption option = ImgDisplayOption.getOptionByGender(user.gender);
        if (!TextUtils.isEmpty(user.iconUrl)) {
            mImageLoader.displayImage(user.iconUrl, holder.mImageView, option);
        } else {
            holder.mImageView.setImageResource(option.mLoadingResId);
        }
        // Any gender other than MALE, null included, gets the female icon.
        if (user.gender == CommUser.Gender.MALE) {
            holder.mGenderImageView.setImageResource(ResFinder.getResourceId(
                    ResFinder.ResType.DRAWABLE, "umeng_comm_gender_male"));
        } else {
            holder.mGenderImageView.setImageResource(ResFinder.getResourceId(
                    ResFinder.ResType.DRAWABLE, "umeng_comm_gender_female"));
        }
        
        holder.mMsgFansTextView.setVisibility(View.GONE);
        // The logged-in user gets no toggle; INVISIBLE rather than GONE keeps the row laid out
        // like the other rows.
        if (user.equals(CommConfig.getConfig().loginedUser)) {
            holder.mToggleButton.setVisibility(View.INVISIBLE);
        } else {
            holder.mToggleButton.setVisibility(View.VISIBLE);
            holder.mToggleButton.setChecked(user.isFollowed);
            holder.mToggleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A ToggleButton flips its checked state before onClick runs, so isChecked()
                    // here is the state the user just asked for.
                    mUserListener.onFollowOrUnFollow(user, holder.mToggleButton,
                            holder.mProgressBar, holder.mToggleButton.isChecked());
                }
            });
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                i.setComponent(new ComponentName(mContext, UserInfoActivity.class));
                // The user goes in the "user" extra, and the cast below requires mContext to be an
                // Activity.
                i.putExtra("user", user);
                ((Activity) mContext).startActivity(i);
            }
        });
        return convertView;
    }
    
    /**
     * Binds one topic row and sets three taps: the name and holder.mView open TopicDetailActivity,
     * and the toggle reports follow changes to mTopicListener.
     */
    private View getTopicView(final int position, View convertView, ViewGroup root) {
        if (convertView == null
                || !(convertView.getTag() instanceof TopicViewParser.TopicViewHolder)) {
            convertView = mTopicViewParser.inflate(mContext, root, false);
        }
        TopicViewParser.TopicViewHolder holder = (TopicViewParser.TopicViewHolder) convertView.getTag();
        final Topic item = (Topic) getItem(position);
        holder.mTopicTv.setText(item.name);
        String desc = item.desc;
        // Both an empty description and the literal text "null" fall back to the placeholder
        // string.
        if (TextUtils.isEmpty(desc) || desc.equals("null")) {
            desc = ResFinder.getString("umeng_comm_topic_no_desc");
        }
        holder.mDescTv.setText(desc);
        if (!TextUtils.isEmpty(item.icon)) {
            mImageLoader.displayImage(item.icon, holder.mTopicIcon);
        } else {
            holder.mTopicIcon.setImageDrawable(ResFinder
                    .getDrawable("umeng_topic_detail_default_portrait_large"));// 默认图片
        }
        holder.mFollowedBtn.setChecked(item.isFocused);
        // 展示话题详情activity的监听器
        holder.mTopicTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoTopicDetailActivity(item);
            }
        });
        final ToggleButton mFollowedBtn = holder.mFollowedBtn;
        final ProgressBar mProgressBar = holder.mProgressBar;
        holder.mFollowedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When CommonUtils.isLogin reports false, the toggle is first forced back to
                // unchecked, so the listener receives isFollowed false.
                if(!CommonUtils.isLogin(mContext)){
                    mFollowedBtn.setChecked(false);
                }
                mTopicListener.onFollowOrUnFollow(item, mFollowedBtn, mProgressBar,
                        mFollowedBtn.isChecked());
            }
        });
        // 展示话题详情activity的监听器
        holder.mView.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                gotoTopicDetailActivity(item);
            }
        });
        // Returning false leaves every touch unconsumed, so clicks still reach the row's click
        // listeners.
        convertView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // Passes the bound row, recycled ones included, to FontUtils.changeTypeface on every bind.
        FontUtils.changeTypeface(convertView);
        return convertView;
    }
    
    /**
     * 进入话题详情页
     * 
     * @param item
     */
    final void gotoTopicDetailActivity(Topic item) {
        // Unlike the user row, this starts the activity through mContext without a cast; the topic
        // goes in the "topic" extra.
        Intent i = new Intent(mContext, TopicDetailActivity.class);
        i.putExtra("topic", item);
        mContext.startActivity(i);
    }
    
    public void setFollowTopicListener(FollowListener<Topic> listener) {
        mTopicListener = listener;
    }
    
    public void setFollowUserListener(FollowListener<CommUser> listener) {
        mUserListener = listener;
    }
    
    /**
     * Inflates a fresh head with no parent, titled for topics when type is TYPE_TOPIC_HEAD and for
     * users otherwise.
     */
    private View getHeadView(final int type) {
        View headView = mInflater.inflate(
                ResFinder.getLayout("umeng_comm_user_follow_head_item"),
                null);
        TextView titleText = (TextView) headView
                .findViewById(ResFinder.getId("umeng_comm_user_follow_head"));
        if (type == TYPE_TOPIC_HEAD) {
            titleText.setText(ResFinder.getString("umeng_user_follow_head_topic"));
        } else {
            titleText.setText(ResFinder.getString("umeng_user_follow_head_user"));
        }
        return headView;
    }
    
    public List<CommUser> getUserResource() {
        // Returns the adapter's own list reference, so edits made by the caller change what rows
        // resolve to; call refreshUIData after such edits.
        return mUsers;
    }
    
    public List<Topic> getTopicResource() {
        return mTopics;
    }
    
    public void setTopics(List<Topic> topics) {
        // A null or empty list is ignored, so this cannot clear the topic section; a non-empty
        // list replaces the reference and rebuilds the rows.
        if (topics != null && topics.size() > 0) {
            this.mTopics = topics;
            initData();
        }
    }
    
    public void setUsers(List<CommUser> user) {
        // Same rule as setTopics: a null or empty list is ignored and leaves the current users in
        // place.
        if (user != null && user.size() > 0) {
            mUsers = user;
            initData();
        }
    }
    
    public void refreshUIData() {
        // Rebuilds rows from the current lists and showGroupHead; call it after editing a list in
        // place or changing the head flag.
        initData();
    }
    
    public boolean isShowGroupHead() {
        return showGroupHead;
    }
    
    public void setShowGroupHead(boolean showGroupHead) {
        // Only stores the flag; the rows change at the next initData.
        this.showGroupHead = showGroupHead;
    }
}
