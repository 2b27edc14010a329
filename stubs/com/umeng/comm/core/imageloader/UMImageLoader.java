// Stand-in for the Umeng community SDK core (not on Maven Central): no network here, so no image is loaded.
package com.umeng.comm.core.imageloader;

import android.widget.ImageView;

public class UMImageLoader {

    public void displayImage(String url, ImageView view) {
    }

    public void displayImage(String url, ImageView view, ImgDisplayOption option) {
    }
}
