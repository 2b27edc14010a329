// Stand-in for the Umeng community SDK core (not on Maven Central): how an image is shown while it loads.
package com.umeng.comm.core.imageloader;

import com.umeng.comm.core.beans.CommUser;

public class ImgDisplayOption {

    /** Resource shown while loading; 0 = none. */
    public int mLoadingResId;

    public static ImgDisplayOption getOptionByGender(CommUser.Gender gender) {
        return new ImgDisplayOption();
    }
}
