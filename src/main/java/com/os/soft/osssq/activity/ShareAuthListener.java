/*
 * First step of third-party login. This Umeng auth callback reads the token and expiry from the
 * returned map, picks the external user id by platform and reads the saved push user id. It then
 * asks for the platform's user info, with a UserInfoAuthListener carrying those values. An error
 * or a null map shows a toast and hides the progress bar; cancel only hides it.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.config.AuthTypes;
import app.common2.CommonUtils2;
import app.common2.Prefs;

import java.util.Map;

class ShareAuthListener implements UMAuthListener {

    final ContentLoginActivity.ShareLoginClickListener listener;

    final AuthTypes.ThirdPartyType type;

    ShareAuthListener(ContentLoginActivity.ShareLoginClickListener listener, AuthTypes.ThirdPartyType type) {
        this.listener = listener;
        this.type = type;
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> stringStringMap) {
        // Start as empty strings, but Map.get returns null for a missing key, so the values passed
        // on may be null.
        String externalUserId = "", token = "", expiresIn = "";

        if (stringStringMap != null) {
            expiresIn = stringStringMap.get("expires_in");
            token = stringStringMap.get("access_token");

            // Switches on the media of the click listener that began the login, not on the
            // platform argument. WEIXIN takes unionid, while SINA and every other media take uid.
            switch (listener.media) {
                case SINA:
                    externalUserId = stringStringMap.get("uid");
                    break;
                case WEIXIN:
                    externalUserId = stringStringMap.get("unionid");
                    break;
                default:
                    externalUserId = stringStringMap.get("uid");
            }

            // Empty when no push user id has been saved under that key.
            String baiduUserId = Prefs.getString("baidu_push_User_id", "");

            listener.activity.shareApi.getPlatformInfo(listener.activity, listener.media, new UserInfoAuthListener(this, externalUserId, baiduUserId, token, expiresIn));
        } else {
            CommonUtils2.showToast("");

            listener.activity.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        CommonUtils2.showToast("");

        listener.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        listener.activity.progressBar.setVisibility(View.GONE);
    }
}
