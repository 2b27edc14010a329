/*
 * Shares a ShareContent to one chosen platform through the social ShareAction builder. It first
 * checks the target URL and then picks the image to attach.
 */
package com.umeng.comm.ui.utils;

import android.app.Activity;
import android.graphics.BitmapFactory;

import app.common2.CommonUtils2;

import com.umeng.comm.core.beans.ShareContent;
import com.umeng.comm.core.utils.ResFinder;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Feed分享工具类
 *
 */
public class FeedShareUtils {

    /**
     * 分享主方法
     * 
     * @param context
     *            上下文
     * @param content
     *            分享内容
     * @param shareMedia
     *            第三方原始sdk需要的分享类型参数
     */
    public static void doShare(Activity context, ShareContent content, SHARE_MEDIA shareMedia) {
        String targetUrl = content.mTargetUrl;
        // A missing target URL stops the share with a toast, and nothing is sent.
        if (targetUrl == null) {
            CommonUtils2.showToast(ResFinder.getString("umeng_share_wrong"));
            return;
        }

        context.getWindow().getDecorView().setDrawingCacheEnabled(true);

        UMImage localImage = null;
        if(content.mImageItem !=null){
        	localImage = new UMImage(context, content.mImageItem.thumbnail);
        }
       // With no image item, the launcher icon is decoded as a fallback, so a media item is always
       // attached.
       if (localImage == null) {
          localImage = new UMImage(context, BitmapFactory.decodeResource(context.getResources(), ResFinder.getResourceId(ResFinder.ResType.DRAWABLE, "ic_launcher")));
       }
       
       // Text, title, URL and image all go onto one builder before share() sends it.
       new ShareAction(context).setPlatform(shareMedia)
	                        .withText(content.mText)
	                        .withTitle(content.mTitle)
	                        .withTargetUrl(targetUrl)
	                        .withMedia(localImage)
	                        .share();

    }

}
