/*
 * Handles a third-party login response. On Success it restores the user from the returned map,
 * starts the avatar load, and writes each linked account's user id, access token and expiry into
 * the Umeng OauthHelper store. A Relogin code clears the logged-in user. Every response, whatever
 * its code, is then passed on to the wrapped listener.
 */
package com.os.soft.osssq.business;

import android.content.Context;

import com.android.volley.Response;
import com.os.soft.osauth.pojo.ThirdPartyUser;
import app.account.OSAuthManager;
import app.common.ApiTypes;
import app.config.AuthTypes.ThirdPartyType;
import app.config2.AppContext;
import app.net.ApiResponse;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.OauthHelper;

import java.util.HashMap;

final class ThirdPartyLoginListener implements Response.Listener {

    final Context context;

    final Response.Listener listener;

    ThirdPartyLoginListener(Context context, Response.Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onResponse(Object arg0) {
        handleResponse((ApiResponse<HashMap>) arg0);
    }

    public void handleResponse(ApiResponse<HashMap> response) {
        if (response.getCode() == ApiTypes.ResultCode.Success) {

            // Null data skips the restore, but the loop below still runs on whatever user
            // UserCache already holds.
            if (response.getData() != null) {

                UserCache.restoreFromMapInternal(response.getData());
                UserCache.loadAvatar(context);

            }
            // 授权
            if (UserCache.currentUser != null
                    && UserCache.currentUser.getThirdPartyUsersList() != null) {
                for (ThirdPartyUser user : UserCache.currentUser
                        .getThirdPartyUsersList()) {
                    SHARE_MEDIA media = null;
                    // QQ, SineWeiBo and WeiXin map to the QQ, SINA and WEIXIN media; other types
                    // leave media null and are skipped.
                    switch (ThirdPartyType.fromValue(user.getType())) {
                        case QQ:
                            media = SHARE_MEDIA.QQ;
                            break;
                        case SineWeiBo:
                            media = SHARE_MEDIA.SINA;
                            break;
                        case WeiXin:
                            media = SHARE_MEDIA.WEIXIN;
                            break;
                        default:
                            break;
                    }
                    if (media != null) {
                        // These writes use the application context; the context passed to the
                        // constructor is used only for the avatar load.
                        OauthHelper.setUsid(AppContext.appContext, media, user.getThirdPartyUserId());
                        OauthHelper.saveAccessToken(AppContext.appContext, media,
                                user.getAccessToken(), user.getAccessToken());
                        OauthHelper.saveTokenExpiresIn(AppContext.appContext,
                                media, user.getTokenExpiresIn());
                    }
                }
            }

        } else if (response.getCode() == ApiTypes.ResultCode.Relogin) {
            OSAuthManager.clearUser();
        }
        // Forwarding comes last, so the wrapped listener sees the restored or cleared user.
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
