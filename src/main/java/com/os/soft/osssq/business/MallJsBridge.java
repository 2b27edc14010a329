/*
 * Bridge methods that receive a WebView and page-supplied strings. They show a toast, store a
 * login name and token as the current user, open sharing, or start a payment whose outcome
 * PayResultCallback shows as a toast. showToast, saveUser and pay do nothing when a required
 * string is empty.
 */
package com.os.soft.osssq.business;

import android.text.TextUtils;
import android.webkit.WebView;

import app.account.OSAuthManager;
import app.common2.CommonUtils2;
import app.config2.AppContext;
import com.os.soft.osauth.pojo.User;
import com.os.soft.osssq.utils.AlipayHelper;
import com.os.soft.osssq.utils.ShareUtils;

public class MallJsBridge {
	/**
	 * Reports support for every view.
	 */
	public boolean isSupported(WebView view) {
		return true;
	}
	
	public void showToast(final WebView view, final String msg) {
		if (!TextUtils.isEmpty(msg)) {
			CommonUtils2.showToast(msg);
		}
	}

	public void saveUser(final WebView view, final String loginName, final String token) {
		if (!TextUtils.isEmpty(loginName) && !TextUtils.isEmpty(token)) {
			User user = new User();
			user.setToken(token);
			user.setUserName(loginName);
			OSAuthManager.saveUser(user);
		}
	}
	
	public void share(final WebView view, final String title, final String description, final String link,
			final String imageUrl) {
		// Passes the values through unchecked, using AppContext.currentActivity as the host.
		ShareUtils.share(AppContext.currentActivity, title, description, link, imageUrl);
	}

	/**
	 * orderId is only checked for being non-empty; payInfo alone goes to the pay helper.
	 */
	public void pay(final WebView view, final String orderId, final String payInfo) {
		if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(payInfo)) {
			AlipayHelper.pay(AppContext.currentActivity, payInfo, new PayResultCallback(this));
		}
	}

	static final public String JS_SCOPE_NAME = "MallJsScope";
}
