// Stand-in for the Umeng community SDK core (not on Maven Central): what a feed share carries.
package com.umeng.comm.core.beans;

public class ShareContent {

    public String mTitle;
    public String mText;
    public String mTargetUrl;
    public ImageItem mImageItem;
}
