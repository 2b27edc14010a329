/*
 * Captures a share's title, link, content and image so the share can run later. run forwards them,
 * together with the owning JsInterface's activity, to ShareUtils.share.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.utils.ShareUtils;

class ShareRunnable implements Runnable {

	final ContentPromotionWebViewActivity.JsInterface owner;
	final String shareTitle;
	final String shareContent;
	final String shareImage;
	final String shareUrl;

	/**
	 * The parameters arrive in the order title, url, content, image; since all are Strings, a
	 * swapped argument would compile without complaint.
	 */
	ShareRunnable(ContentPromotionWebViewActivity.JsInterface owner, String shareTitle, String shareUrl, String shareContent, String shareImage) {
		this.owner = owner;
		this.shareTitle = shareTitle;
		this.shareUrl = shareUrl;
		this.shareContent = shareContent;
		this.shareImage = shareImage;
	}

	@Override
	public void run() {
		ShareUtils.share(owner.activity, shareTitle, shareUrl, shareContent, shareImage);
	}
}
