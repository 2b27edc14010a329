/*
 * Reacts to the system broadcast sent when a DownloadManager download completes. It reads the
 * download id from the intent, asks DownloadUtils for the downloaded file's Uri and, when one
 * comes back, opens it with the package-archive MIME type so the system offers to install it.
 */
package com.os.soft.osssq.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.os.soft.osssq.utils.DownloadUtils;

/**
 * 监听广告位下载完毕
 * 由系统调用此方法表明广告包已经下载完毕并由系统的DownloadManager收录
 */
public class ADSDownloadFinishReceiver extends BroadcastReceiver {
	
	/**
	 * Fallback id passed on when the intent carries no EXTRA_DOWNLOAD_ID.
	 */
	private static final long noDownloadId = Long.MIN_VALUE;

	private final static String apkMimeType = "application/vnd.android.package-archive";
	
    @Override
    public void onReceive(Context context, Intent intent) {
        //系统在下载完任务后调用此函数
        Uri uri = DownloadUtils.getDownloadedUri(context, intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, noDownloadId));
        // A null Uri means no downloaded file was resolved, so nothing is opened.
        if(uri != null) openApk(context, uri);
    }
    
    private void openApk(Context context, Uri uri){
    	Intent MyIntent = new Intent();
    	// FLAG_ACTIVITY_NEW_TASK is required because startActivity is called from a receiver
    	// context, not from an Activity.
    	MyIntent.setAction(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setDataAndType(uri, apkMimeType);
    	context.startActivity(MyIntent);
    }
    
}
