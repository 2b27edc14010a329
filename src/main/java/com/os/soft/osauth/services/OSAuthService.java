/*
 * Keeps the current login, a user name and a token, in memory and in private SharedPreferences,
 * and serves it to clients through the IOSAuthService binder. onCreate, onStart and onBind each
 * reload the in-memory User from the two stored keys when both are non-empty. The UserBinder
 * methods read and write that same user field, and setUser and clearUser also write through to
 * preferences. onDestroy broadcasts DESTROY_ACTION, and OSServiceReceiver answers it by rebinding.
 */
package com.os.soft.osauth.services;

import app.common.Constants2;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import app.common.AppEnvironment;
import app.common2.CommonUtils2;
import app.common2.StringUtils;

import com.os.soft.osauth.pojo.User;
import com.os.soft.osauth.receivers.OSServiceReceiver;

public class OSAuthService extends Service {

	private static final String KEY_USER_NAME = "OSAuthService.userName";

	private static final String KEY_TOKEN = "OSAuthService.token";
	private IOSAuthService.Stub binder = new UserBinder();

	/**
	 * Null until a complete user name and token are loaded or set; both the lifecycle callbacks
	 * and the binder calls read and write it.
	 */
	private User user;

	/**
	 * 当有调用者连接(bindService)到该Service的时候回调的函数
	 */
	@Override
	public IBinder onBind(Intent intent) {

		String userName = this.getPreference(
				KEY_USER_NAME, null);
		String token = this.getPreference(
				KEY_TOKEN, null);

		// A non-empty token is logged as ***; only an empty or null token is printed as it is.
		Log.d(OSAuthService.class.getName(), "onBind：" + "userName:"
				+ userName + "----" + "token:" + (StringUtils.isEmpty(token) ? token : "***"));

		if (!StringUtils.isEmpty(userName) && !StringUtils.isEmpty(token)) {
			user = new User();
			user.setUserName(userName);
			user.setToken(token);
		}

		// 当有后续的调用者连接过来的时候,如果binder被销毁则重新生成binder
		if (binder == null) {
			binder = new UserBinder();
		}

		return binder;
	}

	/**
	 * 当Service第一次被创建后将回调的函数
	 */
	@Override
	public void onCreate() {

		super.onCreate();
		
		startForeground(0, new Notification());

		String userName = this.getPreference(
				KEY_USER_NAME, null);
		String token = this.getPreference(
				KEY_TOKEN, null);

		Log.d(OSAuthService.class.getName(), "onCreate：" + "userName:"
				+ userName + "----" + "token:" + (StringUtils.isEmpty(token) ? token : "***"));

		if (!StringUtils.isEmpty(userName) && !StringUtils.isEmpty(token)) {
			user = new User();
			user.setUserName(userName);
			user.setToken(token);
		}
	}
   
	@Override
	public void onDestroy()
	{
	    stopForeground(true);

	    // Announces the shutdown so that OSServiceReceiver calls OSAuthManager.bindAuthService.
	    sendBroadcast(new Intent(OSServiceReceiver.DESTROY_ACTION));

		super.onDestroy();
	}

	@Override
	public void onStart(Intent intent, int startId) {

		super.onStart(intent, startId);

		String userName = this.getPreference(
				KEY_USER_NAME, null);
		String token = this.getPreference(
				KEY_TOKEN, null);

		Log.d(OSAuthService.class.getName(), "onStart：" + "userName:"
				+ userName + "----" + "token:" + (StringUtils.isEmpty(token) ? token : "***"));

		if (!StringUtils.isEmpty(userName) && !StringUtils.isEmpty(token)) {
			user = new User();
			user.setUserName(userName);
			user.setToken(token);
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, START_STICKY, startId);
	}

	public int checkPermission(String permission) {
		return CommonUtils2.getResourceId(permission,
				AppEnvironment.appContext.getPackageName());
	}

	/**
	 * A user counts as logged in only when it is non-null and both its name and its token are
	 * non-empty.
	 */
	private boolean isInvalidUser(User user) {
		return null == user
				|| StringUtils.isEmpty(user.getUserName())
				|| StringUtils.isEmpty(user.getToken());
	}

	/**
	 * 获取偏好信息
	 */
	private SharedPreferences getPrefs() {
		SharedPreferences prefs = null;
		Context context = null;

		if (context == null && null != this.getApplicationContext()) {
			context = this.getApplicationContext();
			prefs = context.getSharedPreferences(
					"OSAuthServicePreferences", Context.MODE_PRIVATE);
		}
		return prefs;
	}

	/**
	 * 保存偏好设置
	 */
	public void savePreference(String key, String value) {
		try {
			SharedPreferences prefs = getPrefs();
			// commit writes synchronously; any exception, including one from a null prefs object,
			// is logged and swallowed, so it does not reach the caller.
			prefs.edit().putString(key, value).commit();
		} catch (Exception e) {
			Log.e(Constants2.StringConstants.LOG_TAG, "保存偏好设置时出错！", e);
		}
	}

	/**
	 * 获取偏好设置
	 */
	public String getPreference(String key, String defaultValue) {
		try {
			SharedPreferences prefs = getPrefs();
			// If getPrefs returns null, the resulting NullPointerException is caught below and
			// defaultValue is returned.
			return prefs.getString(key, defaultValue);
		} catch (Exception e) {
			Log.e(Constants2.StringConstants.LOG_TAG, "获取偏好设置时出错！", e);
		}

		return defaultValue;
	}

	private class UserBinder extends IOSAuthService.Stub {

		@Override
		public void setUser(User user) throws RemoteException {
			// Passing null clears only the in-memory user and leaves the stored keys, so a later
			// getUser reloads them; clearUser is the call that also empties storage.
			OSAuthService.this.user = user;

			if (null != OSAuthService.this.user) {
				OSAuthService.this.savePreference(
						KEY_USER_NAME, user.getUserName());
				OSAuthService.this.savePreference(
						KEY_TOKEN, user.getToken());

				Log.d(OSAuthService.class.getName(),
						"setUser:" + user.getUserName());
			}
		}

        @Override
        public boolean isLoggedIn() throws RemoteException {
            // Checks only the in-memory user and, unlike getUser, does not reload from
            // preferences.
            return ! isInvalidUser(OSAuthService.this.user);
        }

        @Override
		public User getUser() throws RemoteException {

			// Never returns null: an invalid cached user is replaced by a new User, which is
			// filled from preferences only when both stored values are non-empty and otherwise
			// stays empty.
			if (isInvalidUser(OSAuthService.this.user)) {
				OSAuthService.this.user = new User();

				String userName = OSAuthService.this
						.getPreference(KEY_USER_NAME,
								null);
				String token = OSAuthService.this.getPreference(
						KEY_TOKEN, null);

				Log.d(OSAuthService.class.getName(), "getUser："
						+ "userName:" + userName + "----" + "token:"
						+ (StringUtils.isEmpty(token) ? token : "***"));

				if (!StringUtils.isEmpty(token)
						&& !StringUtils.isEmpty(userName)) {

					OSAuthService.this.user.setUserName(userName);
					OSAuthService.this.user.setToken(token);
				}
			}

			return OSAuthService.this.user;
		}

		@Override
		public void clearUser() throws RemoteException {
			OSAuthService.this.user = null;

			// Empty strings, not removal, mark the keys as logged out, and the reload checks treat
			// empty the same as missing.
			OSAuthService.this.savePreference(KEY_USER_NAME, "");
			OSAuthService.this.savePreference(KEY_TOKEN, "");
		}
	}
}
