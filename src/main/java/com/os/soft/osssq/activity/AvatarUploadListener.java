/*
 * Handles the raw string reply to an avatar upload. It parses the string as JSON into an
 * ApiResponse; on a success code it updates the cached avatar, the on-screen image and the cached
 * user's image, reinitializes login, and then starts a community SDK login check whose callback
 * pushes the same bitmap to the community profile. Any other code, or JSON that cannot be parsed,
 * shows the set-image error toast.
 */
package com.os.soft.osssq.activity;

import android.graphics.Bitmap;

import com.android.volley.Response;
import com.pelrimex.lottery.R;
import com.os.soft.osauth.pojo.User;
import com.os.soft.osssq.business.UserCache;
import com.os.soft.osssq.utils.ImageLoaderUtils;
import com.os.soft.osssq.utils.LoginInit;
import com.umeng.comm.core.utils.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.ApiTypes.ResultCode;
import app.common2.CommonUtils2;
import app.net.ApiResponse;

class AvatarUploadListener implements Response.Listener {
	/**
	 * The uploaded image, kept so that the local cache, the screen and the later community
	 * portrait update all use the same bitmap.
	 */
	final Bitmap bitmap;

	final ContentMineActivity activity;

	AvatarUploadListener(final ContentMineActivity ctx, final Bitmap bm) {
		activity = ctx;
		bitmap = bm;
	}

	@Override
	public void onResponse(Object object) {
		final String responseStr = (String) object;
		handleUploadResponse(responseStr);
	}

	public void handleUploadResponse(final String responseStr) {
		try {
			final ApiResponse<String> apiResponse = new ApiResponse<String>();
			final JSONObject jo = new JSONObject(responseStr);
			// Message and obj are read only when a code field is present; without one, nothing
			// from the reply is copied into the response.
			if (!jo.isNull("code")) {
				final ResultCode resultCode = ResultCode.fromCode(jo.getInt("code"));
				apiResponse.setCode(resultCode);
				if (!jo.isNull("message") && jo.getString("message") != null) {
					apiResponse.setMessage(jo.getString("message"));
				}
				// obj is stored only when it is non-empty, so an empty string leaves the response
				// data untouched.
				if (!jo.isNull("obj") && jo.getString("obj") != null && jo.getString("obj").length() > 0) {
					apiResponse.setData(jo.getString("obj"));
				}
			}
			if (apiResponse.getCode() == ResultCode.Success) {
				// 重新设置头像
				UserCache.setAvatar(bitmap);
				activity.avatarImage.setLocalImageBitmap(bitmap);
				ImageLoaderUtils.removeLoader("imageLoaderKey_Mine");
				// 设置用户信息
				final User currentUser = UserCache.getCurrentUser();
				currentUser.setImage(apiResponse.getData());
				UserCache.setCurrentUser(currentUser);
				LoginInit.initLogin();
				// 更新社区头像
				CommonUtils.checkLoginAndFireCallback(activity, new AvatarUpdateListener(this));
			} else {
				CommonUtils2.showToast(R.string.page_mine_setImageError);
			}
		} catch (final JSONException e) {
			CommonUtils2.showToast(R.string.page_mine_setImageError);
		}
	}

}
