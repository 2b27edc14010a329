// Stand-in for the Umeng community SDK core (not on Maven Central): the community settings, kept in memory.
package com.umeng.comm.core.beans;

import android.content.Context;

import com.umeng.comm.core.image.AssetStreams;

public class CommConfig {

    private static final CommConfig INSTANCE = new CommConfig();

    /** Never null; a user without id means nobody is logged in to the community. */
    public CommUser loginedUser = new CommUser();

    private boolean sdkPushable = true;

    private final AssetStreams imageCompressor = new AssetStreams();

    public static CommConfig getConfig() {
        return INSTANCE;
    }

    public void setSDKPushable(Context context, boolean pushable) {
        sdkPushable = pushable;
    }

    public AssetStreams getImageCompressor() {
        return imageCompressor;
    }
}
