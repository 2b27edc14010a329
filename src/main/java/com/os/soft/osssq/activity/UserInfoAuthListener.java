/*
 * Second step of third-party login. When the platform's user info arrives, it works out a nickname
 * and asks SsqApi to register the user. The request carries the uid, the login type value, push
 * id, token, expiry and nickname. The reply goes to a UserRegisterResponseListener. Error and
 * cancel show a toast and hide the progress bar.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.common2.CommonUtils2;
import com.os.soft.osssq.utils.SsqApi;

import java.util.Map;

class UserInfoAuthListener implements UMAuthListener {

    final ShareAuthListener outer;

    final String uid;

    final String pushUserId;

    final String accessToken;

    final String expiresIn;

    UserInfoAuthListener(ShareAuthListener outer, String uid, String pushUserId, String accessToken, String expiresIn) {
        this.outer = outer;
        this.uid = uid;
        this.pushUserId = pushUserId;
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> stringStringMap) {
        // Stays empty if nothing supplies a name, and registration is still requested.
        String nickname = "";

        if (stringStringMap != null) {
            // Later sources overwrite earlier ones: for SINA, result's screen_name, then a
            // nickname key, then a top-level screen_name. For example, a map with both nickname
            // and screen_name ends with the screen_name value.
            switch (outer.listener.media) {
                case SINA:
                    if (stringStringMap.containsKey("result")) {
                        JSONObject user = JSON.parseObject(stringStringMap.get("result"));
                        if (user.containsKey("screen_name")) {
                            nickname = user.getString("screen_name");
                        }
                    }
                    // falls through to the nickname check
                case WEIXIN:
                    if (stringStringMap.containsKey("nickname")) {
                        nickname = stringStringMap.get("nickname");
                    }
                    break;
            }

            if (stringStringMap.containsKey("screen_name")) {
                nickname = stringStringMap.get("screen_name");
            }
        }

        // Runs even when the map is null, in which case the nickname stays empty.
        SsqApi.requestUserRegistration(uid, outer.type.getValue(), pushUserId, accessToken, expiresIn, nickname, new UserRegisterResponseListener(this));
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        CommonUtils2.showToast("");

        outer.listener.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        CommonUtils2.showToast("");

        outer.listener.activity.progressBar.setVisibility(View.GONE);
    }
}
