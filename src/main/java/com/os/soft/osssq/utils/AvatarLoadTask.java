/*
 * Waits about one second off the main thread. Then, on the main thread, it saves the fetched
 * bitmap and the splash info from the listener's response through SplashCache.
 */
package com.os.soft.osssq.utils;

import android.os.AsyncTask;

import com.android.volley.toolbox.ImageLoader;
import com.os.soft.osssq.business.SplashCache;

class AvatarLoadTask extends AsyncTask<String, String, String> {
    final AvatarImageListener owner;
    final ImageLoader.ImageContainer container;

     AvatarLoadTask(AvatarImageListener avatarImageListener, ImageLoader.ImageContainer response) {
        this.owner =avatarImageListener;
        this.container =response;
    }


    @Override
    protected String doInBackground(String... uri) {
        // execute() is called with no arguments, so uri is empty, and the result is always null.
        return sleepOneSecond(uri);
    }

    @Override
    protected void onPostExecute(String avatar) {
        applyBitmap(avatar);
    }

    /**
     * An interrupted sleep is only printed and null is still returned, so the save in
     * onPostExecute happens either way.
     */
    protected String sleepOneSecond(String... params) {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    protected void applyBitmap(String avatar) {
        super.onPostExecute(avatar);
        SplashCache.saveSplashBitmap(container.getBitmap());
        // The response data is cast to SplashInfo; AvatarResponseListener passes a response typed
        // as ApiResponse<SplashInfo>.
        SplashCache.saveSplashInfo((SplashCache.SplashInfo) owner.callback.getData());
    }
}
