/*
 * Receives the Volley image fetched for the splash info. Once a bitmap is present, it starts an
 * AvatarLoadTask that saves that bitmap together with the splash info held in callback.
 */
package com.os.soft.osssq.utils;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import app.net.ApiResponse;

class AvatarImageListener implements ImageLoader.ImageListener {
    final AvatarResponseListener owner;
    /**
     * The full API response. AvatarLoadTask later saves its data as the splash info next to the
     * bitmap.
     */
    final ApiResponse callback;

    AvatarImageListener(AvatarResponseListener owner, ApiResponse response) {
        this.owner=owner;
        this.callback=response;
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        // A container starts its delayed save only once it holds a bitmap.
        if (response != null && response.getBitmap() != null) {
            AvatarLoadTask avatarLoadTask = new AvatarLoadTask(this, response) ;
            avatarLoadTask.execute();
        }
    }

    /**
     * An image failure saves nothing, neither bitmap nor splash info.
     */
    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
