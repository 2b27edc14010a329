/*
 * Holds process-wide state shared by the rest of the app: the application context, current
 * activity and network type that are assigned from outside, plus lazily computed values such as
 * the external storage root, version name, device identifier and data directory. appContext must
 * be set before the version, device id and data path lookups run. The version lookups use it
 * directly, while getDeviceId2 and getDataPath return null without it. Most results are kept in
 * static fields after the first success.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import app.common2.FileUtils;
import app.common2.Prefs;

import java.io.File;
import java.util.HashMap;
import java.util.UUID;

public class AppEnvironment {
	public static float scaleFactor = -1;
	public static float density = -1;
	
	public static Context appContext = null;
	public static Activity currentActivity = null;
	public static ApiTypes.NetworkType networkType = ApiTypes.NetworkType.NoneNet;
	
	/** SD卡路径 */
	private static String sdcardRoot = null;
	private static final String SDCARD_PATH = "/mnt/sdcard";

	/** 设备号 */
	private static final String DEVICE_UUID_KEY = "PelrimexDeviceUUID";

	private static final String DATA_DIR_NAME = "PelrimexData";

	/**
	 * 取得当前SD卡根路径
	 * 
	 * @return
	 */
	public static String getSdcardPath() {
		if (sdcardRoot != null) {
			return sdcardRoot;
		}

		String rootPath = null;

		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			// 如果SD卡是已挂载的
			// 使用系统api获取SD卡对应的目录
			rootPath = Environment.getExternalStorageDirectory()
					.getAbsolutePath();
			sdcardRoot = rootPath
					+ (rootPath.endsWith(File.separator) ? "" : File.separator);
		}

		// When storage is not mounted, the fixed /mnt/sdcard path is tried instead and is kept
		// only if it exists.
		if (rootPath == null) {
			// 使用预想的SD卡目录。
			rootPath = SDCARD_PATH;
		}

		// 判断预想的或控件获取的目录是否存在
		File dir = new File(rootPath);
		// When the directory exists, the bare path with no trailing separator replaces any
		// separator-terminated value stored above, and that bare path is what callers get.
		if (dir.exists()) {
			sdcardRoot = rootPath;
			return rootPath;
		} else {
			return null;
		}
	}
	
	public static boolean isNetworkAvailable(){
		// networkType starts as NoneNet, so this reports false until something assigns another
		// type.
		return networkType == ApiTypes.NetworkType.NoneNet ? false : true;
	}

	private static String versionName = null;

	/**
	 * 获取当前应用程序的版本名称
	 * 
	 * @return
	 */
	public static String getVersionName() {
		if (versionName == null) {
			try {
				PackageInfo pack = appContext.getPackageManager()
						.getPackageInfo(appContext.getPackageName(), 0);
				versionName = pack.versionName;
			} catch (PackageManager.NameNotFoundException e) {
				// The fallback is cached like a real value, so later calls keep returning it.
				versionName = "4.5";
				Log.w(Constants2.StringConstants.LOG_TAG,
						"无法获取到当前应用程序的版本名称，请重启后再试！", e);
			}
		}
		return versionName;
	}

	/**
	 * 获取当前应用程序的版本号
	 * 
	 * @return
	 */
	public static int getVersionCode() {
		// Not cached: each call asks the package manager again, and it returns 0 on failure.
		int versionCode = 0;
		try {
			PackageInfo pack = appContext.getPackageManager().getPackageInfo(
					appContext.getPackageName(), 0);
			versionCode = pack.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			Log.w(Constants2.StringConstants.LOG_TAG,
					"无法获取到当前应用程序的版本号，请重启后再试！", e);
		}
		return versionCode;
	}

	private static String deviceId = null;

	/**
	 * 取设备的Id
	 * 
	 * @return 设备的Id
	 */
	public static String getDeviceId2() {
		if (deviceId != null) {
			return deviceId;
		}

		if (appContext == null) {
			return null;
		}

		// Sources are tried in order: the telephony id, the secure Android id, a UUID saved in
		// preferences, and finally a newly generated UUID that is saved for later runs. Only a
		// null telephony id moves on to the Android id; a blank one goes straight to the
		// preferences step.
		TelephonyManager tm = (TelephonyManager) appContext
				.getSystemService(Context.TELEPHONY_SERVICE);
		deviceId = tm.getDeviceId();

		if (deviceId == null) {
			deviceId = Settings.Secure.getString(appContext.getContentResolver(),
					Settings.Secure.ANDROID_ID);
		}

		if (deviceId == null || deviceId.trim().length() == 0) {
			deviceId = Prefs.getString(DEVICE_UUID_KEY, null);
			if (deviceId == null || deviceId.trim().length() == 0) {
				deviceId = UUID.randomUUID().toString();
				Prefs.putString(DEVICE_UUID_KEY,
						deviceId);
			}
		}

		return deviceId;
	}

	private static final HashMap<String, String> dataPathCache = new HashMap<String, String>();

	/**
	 * 取得应用程序的内部数据文件夹，该文件夹优先存放在SD卡上 如果存放在SD卡上， 根路径=SD卡根路径+应用程序包名目录 如果存放在手机设备上，
	 * 根路径=应用程序私有目录
	 * 
	 * @return
	 */
	public static String getDataPath(boolean... onSdcard) {
		// Only a first argument of true counts, and extra arguments are ignored. Passing true
		// selects the private directory from getDir. No argument or false prefers a directory
		// under the external storage root and uses the private one only when no root is found.
		boolean otherSdcard = false;
		if (onSdcard != null && onSdcard.length > 0 && onSdcard[0] == true) {
			otherSdcard = onSdcard[0];
		}
		// The cache key is the directory name plus the flag text, e.g. "PelrimexData" + false gives
		// "PelrimexDatafalse".
		if (dataPathCache.containsKey(DATA_DIR_NAME + otherSdcard)) {
			return dataPathCache.get(DATA_DIR_NAME + otherSdcard);
		}
		// A null result is not cached, so a later call made after the context is set can succeed.
		if (appContext == null) {
			Log.e(Constants2.StringConstants.LOG_TAG, "没有启动Activity时无法确定AppDataPath，请确认每一个类继承自AdBaseActivity");
			return null;
		}

		File d = appContext
				.getDir(DATA_DIR_NAME, Context.MODE_PRIVATE);
		String dataRoot = d.getAbsolutePath();

		dataRoot = dataRoot
				+ (dataRoot.endsWith(File.separator) ? "" : File.separator);
		if (otherSdcard) {
			dataPathCache.put(DATA_DIR_NAME + otherSdcard, dataRoot + "");
			return dataRoot;
		} else {
			// 如果SD卡存在，则使用SD卡
			String sdRoot = getSdcardPath();
			if (sdRoot != null) {
				dataRoot = FileUtils.joinPathTrimmed(sdRoot,
						appContext.getPackageName(),
						DATA_DIR_NAME);
			}

			dataPathCache.put(DATA_DIR_NAME + otherSdcard, dataRoot + "");
			return dataRoot;
		}
	}

}
