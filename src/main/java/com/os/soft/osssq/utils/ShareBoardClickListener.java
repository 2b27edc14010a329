/*
 * Handles a platform tap on the share board. It takes the values captured by ShareUtils, works out
 * the title, the target URL and the image, changes the content and URL for SINA and TENCENT, and
 * then starts the share. ShareResultListener later reads the listeners field to report the
 * outcome. All fields are set once at construction.
 */
package com.os.soft.osssq.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.pelrimex.lottery.R;
import com.umeng.comm.core.utils.ResFinder;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import app.common2.BitmapUtils;
import app.common2.CommonUtils2;
import app.common2.StringUtils;
import app.config2.AppContext;

final class ShareBoardClickListener implements ShareBoardlistener {
	final String title;
	final Activity activity;
	final String url;
	final String text;
	final Integer imageResId;
	final String imagePath;
	final String content;
	final ShareUtils.ShareListener[] listeners;

	ShareBoardClickListener(String title, Activity activity, String url, String text, Integer imageResId, String imagePath, String content, ShareUtils.ShareListener[] listeners) {
		this.title = title;
		this.activity = activity;
		this.url = url;
		this.text = text;
		this.imageResId = imageResId;
		this.imagePath = imagePath;
		this.content = content;
		this.listeners = listeners;
	}

	@Override
	public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
		// A null or empty title falls back to the app name string resource.
		String shareTitle = TextUtils.isEmpty(title) ? activity.getString(R.string.app_name) : title;
		String shareUrl = null;
		if (!StringUtils.isEmpty(url)) {// 分享的目标地址指定
			shareUrl = url;
		} else {
			// Without an explicit url, the text payload is encrypted into a share link; an empty
			// text or a failed encryption yields null.
			shareUrl = ShareUtils.buildShareUrl(text);
		}
		// A null URL stops here with an error toast, so no share is sent.
		if (shareUrl == null)
			CommonUtils2.showToast(R.string.msg_share_wrong);
		else {
			// The drawing cache is enabled first so that the decor view snapshot used as a
			// fallback below has content to copy.
			activity.getWindow().getDecorView().setDrawingCacheEnabled(true);
			UMImage image = null;
			if (imageResId != null) {
				Drawable drawable = activity.getResources().getDrawable(imageResId);
				image = new UMImage(activity, BitmapUtils.drawableToBitmap(drawable));
			}
			// This check runs second, so imagePath overwrites an image built from imageResId. The
			// screenshot is used only when both are null.
			if (imagePath != null) {
				image = new UMImage(activity, imagePath);
			}
			if (image == null) {
				image = new UMImage(activity, Bitmap.createBitmap(activity.getWindow().getDecorView().getDrawingCache()));
			}
			String shareContent = content;
			// weixinUrl starts as the share URL and is replaced by the site base URL for SINA and
			// TENCENT.
			String weixinUrl = shareUrl;
			String base = AppContext.ServerConfig.getSiteUrl();
			switch (share_media) {
			case SINA:
				// SINA always gets the launcher icon, which replaces any image chosen above.
				image = new UMImage(activity, BitmapFactory.decodeResource(activity.getResources(), ResFinder.getResourceId(ResFinder.ResType.DRAWABLE, "ic_launcher")));
				// If content is null, string concatenation yields "null" followed by the handle.
				shareContent += "@示例应用";
				weixinUrl = base;
				break;
			case TENCENT:
				if (!PlatformConfig.getPlatform(SHARE_MEDIA.TENCENT).isAuthrized()) {
					// Authorization starts only when TENCENT is not yet authorized, and the share
					// call below runs without waiting for it.
					UMShareAPI.get(activity).doOauthVerify(activity, SHARE_MEDIA.TENCENT, new AuthListener(this));
				}
				shareContent += "@示例应用" + base;
				weixinUrl = base;
				break;
			default:
				break;
			}
			new ShareAction(activity).setPlatform(share_media).withTitle(shareTitle).withText(shareContent).withTargetUrl(weixinUrl).withMedia(image).setCallback(new ShareResultListener(this)).share();
		}
	}
}
