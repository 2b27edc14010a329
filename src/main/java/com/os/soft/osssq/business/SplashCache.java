/*
 * Caches the splash image as a file in a huoxingssq directory on external storage. The splash
 * metadata is kept as a serialized SplashInfo in Prefs.
 */
package com.os.soft.osssq.business;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import app.common2.Prefs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;

public class SplashCache {

	public static final String ADVERTISE_DATA_KEY = "advertisDataKey";
	public static final String SPLASH_POJO_KEY = "SplashPojoKey";
	private static final String SPLASH_DIR = Environment.getExternalStorageDirectory().getPath()
			+ "/huoxingssq";

	public static Bitmap loadSplashBitmap() {
		// Returns null when no splash file has been saved yet.
		if (new File(SPLASH_DIR + "/splash.png").exists()) {
			return BitmapFactory.decodeFile(SPLASH_DIR + "/splash.png");
		} else {
			return null;
		}
	}

	public static void saveSplashBitmap(Bitmap bitmap) {
		File dir = new File(SPLASH_DIR);
		if (!dir.exists()) {
			// mkdir creates only the last directory, so the external storage root must already
			// exist.
			dir.mkdir();
		}
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(SPLASH_DIR + "/splash.png");
			// The bitmap is written as JPEG at quality 100 even though the file is named
			// splash.png. BitmapFactory decodes by content, so loading still reads it.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * 保存SplashPojo
	 * 
	 * @param splashPojo
	 */
	public static void saveSplashInfo(SplashInfo splashPojo) {
		Prefs.put(SPLASH_POJO_KEY, splashPojo);
	}

	public static SplashInfo loadSplashInfo() {
		return (SplashInfo)Prefs.get(SPLASH_POJO_KEY);
	}

	public static class SplashInfo implements Serializable {
		public int id;
		public String title;
		public String imageUrl;
		public String linkUrl;
	}
}
