// Stand-in for the Umeng community SDK core (not on Maven Central): a feed post.
package com.umeng.comm.core.beans;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

public class FeedItem {

    public String text;
    public int type;
    public Location location;
    public String locationAddr;
    public String customField;
    public List<ImageItem> imageUrls = new ArrayList<ImageItem>();
    public List<Topic> topics = new ArrayList<Topic>();
    public List<CommUser> atFriends = new ArrayList<CommUser>();
}
