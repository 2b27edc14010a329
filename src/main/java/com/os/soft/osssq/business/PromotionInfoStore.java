/*
 * Keeps the last promotion whose url was non-empty in preferences and falls back to it.
 */
package com.os.soft.osssq.business;

import android.text.TextUtils;

import app.common2.Prefs;
import com.os.soft.osssq.pojo.PromotionInfo;

public class PromotionInfoStore {
	/**
	 * Builds a PromotionInfo from the stored values, which are empty strings if nothing was ever
	 * saved.
	 */
	public static PromotionInfo loadLastValid() {
		PromotionInfo pi = new PromotionInfo();
		pi.setUrl(getStoredUrl());
		pi.setId(getStoredId());
		return pi;
	}

	private PromotionInfoStore() {
	}

	private static final String KEY_LAST_VALID_URL = "last_valid_url";
	private static final String KEY_LAST_VALID_ID = "last_valid_id";

	/**
	 * With an empty new url, the stored url is returned and nothing is written. With a non-empty
	 * url, it is saved together with its id and returned.
	 */
	public static String saveAndResolveUrl(PromotionInfo promotionInfo) {
		// 新地址为空时沿用上次保存的地址
		String url = TextUtils.isEmpty(promotionInfo.getUrl()) ? getStoredUrl() : promotionInfo.getUrl();
		if (!TextUtils.isEmpty(promotionInfo.getUrl())) {
			storeLastValid(promotionInfo);
		}
		return url;
	}

	private static void storeLastValid(PromotionInfo promotionInfo) {
		Prefs.putString(KEY_LAST_VALID_URL, promotionInfo.getUrl());
		Prefs.putString(KEY_LAST_VALID_ID, promotionInfo.getId());
	}

	private static String getStoredUrl() {
		return Prefs.getString(KEY_LAST_VALID_URL, "");
	}

	private static String getStoredId() {
		return Prefs.getString(KEY_LAST_VALID_ID, "");
	}
}
