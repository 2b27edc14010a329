/*
 * Supplies the login Activity class and server base URLs, chosen by CommonUtils2.isDebugMode.
 * Release values come from manifest meta-data and are read lazily, then cached in static fields.
 * Debug values must be injected with setDebugUrls before first use.
 */
package app.config;

import android.text.TextUtils;
import android.util.Log;

import app.common.AppEnvironment;
import app.common2.CommonUtils2;

public class AuthConfig {

	private static String applicationServerAddress;
	private static Class<?> loginActivityClass;
	/**
	 * This stays null until setDebugUrls runs; getServerUrl rejects null or empty in debug mode.
	 */
	private static String debugServerUrl=null;
	private static String releaseSsoServerUrl="";
	private static String debugSsoServerUrl = "";

	/**
	 * 如果是debug模式下，需要首先调用这个方法。
	 * 传入登录服务器的地址和通行证管理服务器的地址
	 * @param serverUrl 登录服务器的地址
	 * @param ssoServerUrl 通行证管理服务器的地址
	 */
	public static void setDebugUrls(String serverUrl,String ssoServerUrl){
		// Nothing here validates the arguments; the check happens later in getServerUrl.
		debugServerUrl = serverUrl;
		debugSsoServerUrl = ssoServerUrl;
	}

	/**
	 * 通过manifest中meta-data(SSQ_LOGIN_ACTIVITY)配置的类名来获取登录页面的类。
	 * 没有配置或者无法创建出该类时，抛出IllegalArgumentException。
	 *
	 * @return 登录页面的类
	 */
	public static Class<?> getLoginActivityClass(){
		// The class is resolved once and cached, and later calls skip the meta-data lookup.
		if (loginActivityClass == null) {
			try {
				loginActivityClass = Class.forName(CommonUtils2
						.getMetaData(AppEnvironment.appContext, "SSQ_LOGIN_ACTIVITY"));
			} catch (ClassNotFoundException ce) {
				Log.e("AuthenticationEntry", "loginActivityClass动态获取的时候报错，根据manifest中配置的类名无法创建出该类。");
			}
			
			// This is also reached after ClassNotFoundException, which is logged and then surfaces
			// as IllegalArgumentException.
			if(loginActivityClass == null){
				Log.e("AuthenticationEntry", "");
				throw new IllegalArgumentException("loginActivityClass not set.");
			}
		}
		return loginActivityClass;
	}
	
	public static String getServerUrl() {
		String serverUrl;
		// Debug mode never consults the manifest, and the release cache is left untouched.
		if (CommonUtils2.isDebugMode()) {
			if(TextUtils.isEmpty(debugServerUrl)){
				Log.e("AuthenticationEntry", "debugServerUrl没有赋值。在debug模式下没有给测试服务器地址设置值");
				throw new IllegalArgumentException("debugServerUrl not set.");
			}
			serverUrl = debugServerUrl;
			
		} else {
			// The meta-data value is stored in the field before it is checked.
			if (applicationServerAddress == null) {
				applicationServerAddress = CommonUtils2
						.getMetaData(AppEnvironment.appContext, "HUOXING_SERVERADDRESS");
				if(applicationServerAddress == null || applicationServerAddress.length() == 0){
					Log.e("AuthenticationEntry", "applicationServerAddress没有赋值。");
					throw new IllegalArgumentException("applicationServerAddress not set.");
				}
			}
			serverUrl = applicationServerAddress;
		}
		return serverUrl;
	}

	public static String getSsoServerUrl(){
		// Unlike getServerUrl, neither branch is validated, so whatever string is held is returned
		// as is.
		if (CommonUtils2.isDebugMode())
			return debugSsoServerUrl;
		else
			return releaseSsoServerUrl;
	}
}
