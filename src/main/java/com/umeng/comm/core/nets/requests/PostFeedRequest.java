/*
 * Builds the POST request that publishes a feed to "v2/feed/" by turning one FeedItem into request
 * parameters. prepareParams writes the text, the type, an optional location and an optional custom
 * field. It then calls three helpers that add images, topic ids and mentioned user ids to the same
 * inherited params map. Nothing at all is written when feedItem is null.
 */
package com.umeng.comm.core.nets.requests;

import android.text.TextUtils;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.beans.ImageItem;
import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Request;
import com.umeng.comm.core.nets.responses.FeedItemResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class PostFeedRequest extends Request<FeedItemResponse> {
    
    /**
     * Fields are read when the parameters are prepared, not in the constructor, so edits made to
     * the item after construction are still sent.
     */
    FeedItem feedItem;
    
    public PostFeedRequest(FeedItem feedItem, Listeners.FetchListener<FeedItemResponse> listener) {
        super(HttpType.POST, "v2/feed/", listener);
        this.feedItem = feedItem;
    }
    
    // 设置图片
    private void addImageUrls() {
        if (feedItem.imageUrls.size() > 0) {
            JSONArray array = new JSONArray();
            for (ImageItem img : feedItem.imageUrls) {
                array.put(img.toJsonObject());
            }
            // Images go as one JSON array string built from each ImageItem.toJsonObject(), while
            // the topic and user ids below are put as plain Lists.
            params.put("image_urls", array.toString());
        }
    }
    
    // 添加Topic
    private void addTopicIds() {
        List<Topic> topics = feedItem.topics;
        if (null == topics || topics.size() <= 0) {
            return;
        }
        List<Object> topicIds = new ArrayList<Object>();
        for (Topic topic : topics) {
            topicIds.add(topic.id);
        }
        // Ids keep the order of feedItem.topics, and duplicates are kept.
        params.put("topic_ids", topicIds);
    }
    
    // 添加@的好友
    private void addAtFriendUids() {
        List<CommUser> atFriends = feedItem.atFriends;
        if (null == atFriends || atFriends.size() <= 0) {
            return;
        }
        List<Object> userIds = new ArrayList<Object>();
        for (CommUser user : atFriends) {
            userIds.add(user.id);
        }
        params.put("related_uids", userIds);
    }
    
    @Override
    protected void prepareParams() {
        if (null != feedItem) {
            params.put("content", feedItem.text);
            params.put("type", feedItem.type);
            // Location is sent only when both the coordinates and the address exist; a location
            // without an address sends none of lat, lng or location.
            if (feedItem.location != null && !TextUtils.isEmpty(feedItem.locationAddr)) {
                params.put("lat", feedItem.location.getLatitude());
                params.put("lng", feedItem.location.getLongitude());
                params.put("location", feedItem.locationAddr);
            }
            if (!TextUtils.isEmpty(feedItem.customField)) {
                params.put("custom", feedItem.customField);
            }
            // For type 1 this overwrites the value put above with the string "1", so the "type"
            // key holds text for type 1 and the raw value for every other type.
            if(feedItem.type == 1){
                params.put("type", "1");
            }
            addImageUrls();
            addTopicIds();
            addAtFriendUids();
        }
    }
    
}
