/*
 * Holds the logged-in user's cached data in static fields, backed by a HashMap stored in Prefs
 * under user_preference. applyPreferenceMap, reached through either restore method, parses each
 * JSON-string entry into its field and saves the map; a missing key resets its field. When a field
 * is empty, its getter parses the entry from the stored map instead, and only totalCount is cached
 * that way. clear resets every field and the stored map. fetchPreference requests fresh data when
 * online and answers from the stored map when offline.
 */
package com.os.soft.osssq.business;

import android.content.Context;
import android.graphics.Bitmap;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.os.soft.osauth.pojo.User;
import com.os.soft.osssq.pojo.Integral;
import com.os.soft.osssq.pojo.WalletStatistic;
import com.os.soft.osssq.utils.ImageLoaderUtils;
import com.os.soft.osssq.utils.SsqApi;

import app.account.OSAuthManager;
import app.common.ApiTypes;
import app.common2.Prefs;
import app.common2.StringUtils;
import app.config2.AppContext;
import app.net.ApiResponse;

import java.io.Serializable;
import java.util.HashMap;

public class UserCache {
	static User currentUser;
	private static Integral integral;
	private static WalletStatistic wallet;
	/**
	 * -1 means not loaded; getTotalCount then reads the value from the stored map.
	 */
	private static int totalCount = -1;// 竞彩投注成功数量
	private static boolean isSigned; // 是否已经签到
	private static Bitmap avatar = null;// 用户的头像
	private static HashMap<String, Object> preferenceMap;

	private static final String PREFERENCE_NAME = "user_preference";
	private static final String UMENG_USER_ID_KEY = "umeng_logined_userId";

	public static void setAvatar(Bitmap bitmap) {
		avatar = bitmap;
	}

	public static Bitmap getAvatar() {
		// A recycled bitmap can no longer be drawn, so it is dropped and null is returned.
		if (avatar != null && avatar.isRecycled()) {
			avatar = null;
		}
		return avatar;
	}

	static void restoreFromMapInternal(HashMap<String, Object> map) {
		applyPreferenceMap(map);
	}

	public static void restoreFromMap(HashMap<String, Object> map) {
		applyPreferenceMap(map);
	}

	public static void setCurrentUser(User user) {
		currentUser = user;
	}

	private static void applyPreferenceMap(HashMap<String, Object> map) {
		// map must not be null, since containsKey is called on it directly. A non-numeric
		// totalCount entry makes Integer.valueOf throw NumberFormatException.
		preferenceMap = map;

		if(preferenceMap.containsKey("user")){
			currentUser = JSON.parseObject((String.valueOf(map.get("user"))), User.class);
		}else{
			currentUser = null;
		}
		
		if(preferenceMap.containsKey("integral")){
			integral = JSON.parseObject((String.valueOf(map.get("integral"))), Integral.class);
		}else{
			integral = null;
		}
		
		if(preferenceMap.containsKey("balance")){
			wallet = JSON.parseObject((String.valueOf(map.get("balance"))), WalletStatistic.class);
		}else{
			wallet = null;
		}
		
		if(preferenceMap.containsKey("totalCount")){
			totalCount = Integer.valueOf((String.valueOf(map.get("totalCount"))));
		}else{
			totalCount = -1;
		}
		//是否已经签到
		if(preferenceMap.containsKey("isSign")){
			isSigned = Boolean.parseBoolean((String.valueOf(map.get("isSign"))));
		}else{
			isSigned = false;
		}

		Prefs.put(PREFERENCE_NAME, map);
	}

	static HashMap<String, Object> getPreferenceMap() {
		return (HashMap<String, Object>) Prefs.get(PREFERENCE_NAME);
	}

	public static void clearIfInvalid() {
		Object obj = Prefs.get(PREFERENCE_NAME);
		// Anything other than a HashMap, including nothing stored, wipes the entry and calls
		// OSAuthManager.clearUser.
		if (!(obj instanceof HashMap)) {
			Prefs.put(PREFERENCE_NAME, (Serializable) null);
			OSAuthManager.clearUser();
		}
	}
	
	/**
	 * 返回System_user 信息
	 * 
	 * @return
	 */
	public static User getCurrentUser() {
		if (currentUser == null) {
			// Parses the stored map on every call without assigning currentUser, so the result is
			// not cached; getIntegral and getWallet behave the same way.
			HashMap<String, Object> map = getPreferenceMap(); 
			if(null!=map&&map.containsKey("user")){
				return JSON.parseObject((String.valueOf(map.get("user"))), User.class);
			}
		}
		return currentUser;
	}

	/**
	 * 返回积分实体
	 */
	public static Integral getIntegral() {
		if (integral == null) {
			HashMap<String, Object> map = getPreferenceMap(); 
			if(null!=map&&map.containsKey("integral")){
				return JSON.parseObject((String.valueOf(map.get("integral"))), Integral.class);
			}
		}
		return integral;
	}

	/**
	 * 返回钱包统计
	 */
	public static WalletStatistic getWallet() {
		if (wallet == null) {
			HashMap<String, Object> map = getPreferenceMap(); 
			if(null!=map&&map.containsKey("balance")){
				return JSON.parseObject((String.valueOf(map.get("balance"))), WalletStatistic.class);
			}
		}
		return wallet;
	}
	/**
	 * 返回下注总数
	 */
	public static int getTotalCount() {
		if (totalCount==-1) {
			HashMap<String, Object> map = getPreferenceMap(); 
			if(null!=map&&map.containsKey("totalCount")){
				// Unlike the other getters, this keeps the parsed value. When the key is absent,
				// -1 is returned.
				totalCount = Integer.valueOf((String.valueOf(map.get("totalCount"))));
			}
		}
		return totalCount;
	}
	
	/**
	 * 返回是否签到
	 */
	public static boolean isSigned() {
		return isSigned;
	}
	
	/**
	 * 清除保存的用户竞彩信息
	 */
	public static void clear() {
		currentUser = null;
		integral = null;
		wallet = null;
		avatar = null;
		preferenceMap = null;
		totalCount = -1;
		isSigned = false;
		Prefs.put(PREFERENCE_NAME, (Serializable) null);
	}
	
	/**
	 * 设置umeng id
	 * 
	 * @param id
	 */
	public static void setUmengUserId(String id) {
		Prefs.put(UMENG_USER_ID_KEY, id);
	}
	
	/**
	 * 获取umeng id
	 * 
	 * @return
	 */
	public static String getUmengUserId() {
		return Prefs.getString(UMENG_USER_ID_KEY, "");
	}	
	
	/**
	 * 清除umeng id
	 * 
	 */
	public static void clearUmengUserId() {
		Prefs.put(UMENG_USER_ID_KEY, "");
	}	
	
	/**
	 * 获取第三方用户信息
	 * 
	 * @param listener
	 * @param context 上下文
	 */
	public static void fetchPreference(Response.Listener<ApiResponse<HashMap>> listener, Context context) {
		if (AppContext.isNetworkAvailable()) {
			ThirdPartyLoginListener thirdPartyLoginListener = new ThirdPartyLoginListener(context, listener);
			FallbackErrorListener errorListener = new FallbackErrorListener(listener);
			SsqApi.requestUserInfo(thirdPartyLoginListener, errorListener);
		} else {
			// Offline, the listener gets a Success response carrying whatever getPreferenceMap
			// returns, with no network call.
			if (listener != null) {
				ApiResponse<HashMap> resp = new ApiResponse<HashMap>();
				resp.setCode(ApiTypes.ResultCode.Success);
				resp.setData(getPreferenceMap());
				listener.onResponse(resp);
			}
		}
	}
	
	/**
	 * 加载用户头像
	 */
	static void loadAvatar(Context context) {
		// Loads only when the user has an image path and no avatar is held. The loader for the key
		// is removed first, and the URL is the SSO server URL followed by the image path.
		if (UserCache.currentUser != null
				&& !StringUtils.isEmpty(UserCache.currentUser.getImage()) && (avatar == null)) {
			ImageLoaderUtils.removeLoader("imageLoaderKey_Mine");
			ImageLoaderUtils.getLoaderByKey(AppContext.appContext,
					"imageLoaderKey_Mine").get(
					AppContext.ServerConfig.getSsoServerUrl()
							+ currentUser.getImage(),
					new AvatarImageListener());
		}
	}
	
	/**
	 * 是否需要提示登录
	 * @return
	 */
	public static boolean isLoginRequired() {
		// True only with a current user who is unverified or has an empty password. For example, a
		// verified user with password "" gives true, and no user gives false.
		return currentUser != null && ((!currentUser.getVerified() || StringUtils.isEmpty(currentUser.getPassword())));
	}
	
}
