/*
 * Listens for the system's app-installed broadcast. When DownloadUtils.isDownloadFile accepts the
 * data string, it deletes the file of the same name from the public Downloads directory and shows
 * a toast naming it.
 */
package com.os.soft.osssq.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.os.soft.osssq.utils.DownloadUtils;

import java.io.File;

/**
 * 监听应用安装成功
 */
public class APKInstallSuccessReceiver extends BroadcastReceiver {
	
	private static final String TAG = APKInstallSuccessReceiver.class.getSimpleName();

	@Override
	public void onReceive(Context context, Intent intent) {
		//当系统安装完成后，系统会发送此广播
		Log.d(TAG, "收到应用安装成功的提醒：uri " + intent.getDataString());
		String uri = intent.getDataString();
		// An empty or missing data string ends the handling with no action.
		if(!TextUtils.isEmpty(uri)){
			if(DownloadUtils.isDownloadFile(uri)){
				deleteAPK(uri);
				remaindUser(context, uri);
			}
		}
	}//onReceive
	
	private void remaindUser(Context context, String uri){
		Toast.makeText(context, uri + "安装成功,已经自动为您删除安装包.", Toast.LENGTH_SHORT).show();
	}
	
	private void deleteAPK(String uri){
		// Keeps the text after the last path separator as the file name: "a/b/app.apk" gives
		// "app.apk", and a string with no separator is kept whole because lastIndexOf returns -1.
		String apkName = uri.substring(uri.lastIndexOf(File.separatorChar) + 1);
		String apkPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
		File tDownloadFile = new File(apkPath, apkName);
		// A missing file is skipped, and the result of delete is not checked, so the toast is
		// shown even if deletion fails.
		if(tDownloadFile.exists()) tDownloadFile.delete();
	}

}
