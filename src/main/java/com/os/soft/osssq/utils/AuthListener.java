/*
 * Shows a toast when the authorization started for a TENCENT share is cancelled or fails. A
 * completed authorization does nothing here, and the share itself goes ahead whether or not
 * authorization finishes.
 */
package com.os.soft.osssq.utils;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;
import app.common2.CommonUtils2;

class AuthListener implements UMAuthListener {
	final ShareBoardClickListener boardListener;

	AuthListener(ShareBoardClickListener boardListener) {
		this.boardListener = boardListener;
	}

	@Override
	public void onCancel(SHARE_MEDIA arg0, int arg1) {
		CommonUtils2.showToast("授权取消");
	}

	@Override
	public void onComplete(SHARE_MEDIA arg0, int arg1, Map<String, String> arg2) {
	}

	@Override
	public void onError(SHARE_MEDIA arg0, int arg1, Throwable arg2) {
		CommonUtils2.showToast("授权失败");
	}
}
