// Stand-in for the Umeng share/sign-in SDK (not on Maven Central): an image to share, from a path or URL or a bitmap.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    private String path;
    private Bitmap bitmap;

    public UMImage(Context context, String path) {
        this.path = path;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
