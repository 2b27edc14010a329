/*
 * Handles the splash info API response. On success with a non-empty image URL, it requests that
 * image through the shared ImageLoader. The whole response goes to AvatarImageListener, so the
 * info is saved only after the image arrives.
 */
package com.os.soft.osssq.utils;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageLoader;
import com.os.soft.osssq.business.SplashCache;

import app.common.ApiTypes;
import config.AppConfig;
import app.common2.StringUtils;
import app.net.ApiResponse;

class AvatarResponseListener implements Response.Listener<ApiResponse<SplashCache.SplashInfo>> {
    final WebViewManager owner;

    AvatarResponseListener(WebViewManager owner) {

        this.owner=owner;
    }

    @Override
    public void onResponse(ApiResponse<SplashCache.SplashInfo> response) {
        handleAvatarResponse(response);
    }

    public void handleAvatarResponse(final ApiResponse<SplashCache.SplashInfo> response) {
        // Any other result code, null data or an empty URL ends here: no request is made and
        // nothing is cached.
        if (response.getCode() == ApiTypes.ResultCode.Success) {

            SplashCache.SplashInfo info = response.getData();
            if (info != null) {
                String imageUrl = info.imageUrl;
                if (!StringUtils.isEmpty(imageUrl)) {
                    ImageLoader imageLoader = ImageLoaderUtils.getLoader(AppConfig.appContext);
                    imageLoader.get(imageUrl, new AvatarImageListener(this, response));
                }
            }

        }
    }


}
