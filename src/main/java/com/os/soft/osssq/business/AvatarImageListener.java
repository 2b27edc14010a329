/*
 * Stores a loaded avatar bitmap in UserCache; a load error only prints a line.
 */
package com.os.soft.osssq.business;

import android.graphics.Bitmap;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

final class AvatarImageListener implements ImageLoader.ImageListener {

    @Override
    public void onErrorResponse(VolleyError arg0) {
        System.out.println("========获取用户头像失败===================");
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        // Volley's ImageLoader may call this with a null bitmap, so UserCache keeps its current
        // avatar until a real one arrives.
        if (response != null) {
            Bitmap result = response.getBitmap();
            if (result != null) {
                UserCache.setAvatar(result);
            }
        }
    }

}
