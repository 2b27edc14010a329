/*
 * Receives the result of a third-party authorization on the profile screen. When the uid is not
 * empty, it picks the token key for the platform, shows loading and sends the uid, token and
 * expiry to the server; ThirdPartyBindListener and ThirdPartyBindErrorListener handle the reply
 * and clear loading. It also refetches user preferences. A null map, an empty uid or an auth error
 * shows the failure toast and clears loading.
 */
package com.os.soft.osssq.activity;

import android.text.TextUtils;

import com.android.volley.Response;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import app.config.AuthTypes.ThirdPartyType;
import app.config2.AppContext;
import app.common2.CommonUtils2;
import com.os.soft.osssq.business.UserCache;
import com.os.soft.osssq.utils.SsqApi;

class ThirdPartyAuthListener implements UMAuthListener {
	final ContentMineActivity activity;
	final SHARE_MEDIA shareMedia;
	/**
	 * This value is sent to the server, while shareMedia chooses the token key and, in the bind
	 * listeners, the row to update.
	 */
	final ThirdPartyType platform;

	ThirdPartyAuthListener(final ContentMineActivity ctx, final SHARE_MEDIA media, final ThirdPartyType type) {
		activity = ctx;
		shareMedia = media;
		platform = type;
	}

	@Override
	public void onCancel(SHARE_MEDIA platform, int action) {
	}

	@Override
	public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
		if (data != null && !TextUtils.isEmpty(data.get("uid"))) {
			String openId = data.get("uid");
			String expireIn = data.get("expires_in");
			String accessToken;
			// SINA returns its token under access_key; WEIXIN and every other platform use
			// access_token.
			switch (shareMedia) {
				case SINA:
					accessToken = data.get("access_key");
					break;
				case WEIXIN:
					accessToken = data.get("access_token");
					break;
				default:
					accessToken = data.get("access_token");
					break;
			}
			// 同步到服务器
			activity.setLoading(true);
			SsqApi.requestUserActionWithAmount(openId, platform.getValue(), accessToken, expireIn, new ThirdPartyBindListener(this),
					new Response.ErrorListener[] { new ThirdPartyBindErrorListener(this) });
			UserCache.fetchPreference(null, AppContext.appContext);
		} else {
			// 授权失败
			CommonUtils2.showToast("授权失败");
			activity.setLoading(false);
		}
	}

	@Override
	public void onError(SHARE_MEDIA media, int action, Throwable t) {
		CommonUtils2.showToast("授权失败");
		activity.setLoading(false);
	}
}
