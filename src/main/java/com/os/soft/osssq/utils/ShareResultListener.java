/*
 * Receives the share outcome from ShareAction and forwards it to the ShareListener array held by
 * the ShareBoardClickListener that opened the share.
 */
package com.os.soft.osssq.utils;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import app.common2.CommonUtils2;

/**
 * Shows one toast per outcome and tells the share's listeners whether it succeeded.
 */
class ShareResultListener implements UMShareListener {
	final ShareBoardClickListener boardListener;

	ShareResultListener(ShareBoardClickListener boardListener) {
		this.boardListener = boardListener;
	}

	@Override
	public void onCancel(SHARE_MEDIA arg0) {
		CommonUtils2.showToast("分享取消了");
		notifyListeners(false);
	}

	@Override
	public void onError(SHARE_MEDIA arg0, Throwable arg1) {
		CommonUtils2.showToast("分享失败啦");
		notifyListeners(false);
	}

	@Override
	public void onResult(SHARE_MEDIA arg0) {
		CommonUtils2.showToast("分享成功啦");
		notifyListeners(true);
	}

	/**
	 * Cancel and error both report false, and only onResult reports true. A null array skips
	 * notification, and otherwise listeners are called in array order.
	 */
	private void notifyListeners(boolean success) {
		if (boardListener.listeners != null) {
			for (ShareUtils.ShareListener listener : boardListener.listeners) {
				listener.onFinished(success);
			}
		}
	}
}
