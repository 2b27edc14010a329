package com.os.soft.osssq.utils;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Shows one toast per outcome; no ShareListener is notified from here.
 */
class ShareResultListener implements UMShareListener {
	final ShareBoardClickListener boardListener;

	ShareResultListener(ShareBoardClickListener boardListener) {
		this.boardListener = boardListener;
	}

	@Override
	public void onCancel(SHARE_MEDIA arg0) {
		CommonTools.CommonUtils2.showToast("分享取消了");
	}

	@Override
	public void onError(SHARE_MEDIA arg0, Throwable arg1) {
		CommonTools.CommonUtils2.showToast("分享失败啦");
	}

	@Override
	public void onResult(SHARE_MEDIA arg0) {
		CommonTools.CommonUtils2.showToast("分享成功啦");
	}
}
