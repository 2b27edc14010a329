/*
 * Opens the share board and builds JSON payloads that can become share links. Every share overload
 * calls doShare, which opens a board of eight platforms and hands its arguments to a
 * ShareBoardClickListener. When no url was given, that listener calls buildShareUrl on the text,
 * which encrypts it with CryptoUtils and appends it, URL-encoded, to the API server's share.action
 * address. Each build*Json method tags its object with a ReportType code under "type".
 */
package com.os.soft.osssq.utils;

import android.app.Activity;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.os.soft.osssq.pojo.Achievement;
import com.os.soft.osssq.pojo.AwardRanking;
import com.os.soft.osssq.pojo.BoughtPlan;
import com.os.soft.osssq.pojo.ForecastPlan;
import com.os.soft.osssq.pojo.PlanNumber;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.account.OSAuthManager;
import app.common2.StringUtils;
import app.config2.AppContext;
import app.config2.LotteryEnums;

import java.net.URLEncoder;
import java.util.List;
import app.config2.LotteryEnums;
import app.account.OSAuthManager;

public class ShareUtils {
	/**
	 * Receives true only when the platform reports success; cancel and error give false.
	 */
	public static interface ShareListener {
		void onFinished(boolean resultCode);
	}

	/**
	 * Text-only share: url is null, so the link is always built from text, and an empty text ends
	 * in an error toast instead of a share.
	 */
	public static void share(Activity activity, String content, String text, ShareListener... listeners) {
		doShare(activity, null, content, text, null, null, null, listeners);
	}

	// 图片分享
	public static void share(Activity activity, String content, String weixinUrl, Integer imageResId, ShareListener... listeners) {
		// weixinUrl becomes the explicit target. When it is empty there is no text to fall back
		// on, so the share ends with an error toast.
		doShare(activity, null, content, null, weixinUrl, imageResId, null, listeners);
	}

	// 图片分享
	public static void share(Activity activity, String title, String content, String weixinUrl, String imagePath, ShareListener... listeners) {
		doShare(activity, title, content, null, weixinUrl, null, imagePath, listeners);
	}

	private static void doShare(Activity activity, String title, final String content, final String text, final String url, final Integer imageResId, final String imagePath, ShareListener... listeners) {
		SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA, SHARE_MEDIA.TENCENT, SHARE_MEDIA.QZONE, SHARE_MEDIA.EMAIL, SHARE_MEDIA.SMS,};
		// The board listener captures every argument, and nothing is shared until the user picks a
		// platform.
		new ShareAction(activity).setDisplayList(displaylist).setShareboardclickCallback(new ShareBoardClickListener(title, activity, url, text, imageResId, imagePath, content, listeners)).open();
	}

	public static String buildAwardRankingJson(AwardRanking forecastRanking, AwardRanking awardRanking) {
		JSONObject jo = new JSONObject();
		jo.put("type", LotteryEnums.ReportType.AwardRanking.getCode());
		jo.put("forecastRanking", forecastRanking);
		jo.put("awardRanking", awardRanking);
		// This dereferences the current user, so a user must be signed in when it runs.
		jo.put("userName", OSAuthManager.getCurrentUser().getUserName());
		return jo.toJSONString();
	}

	public static String buildForecastRecordJson(List<ForecastPlan> forecastPlans) {
		// A null or empty list returns null, which buildShareUrl passes on as null and the board
		// turns into an error toast.
		if (forecastPlans != null && forecastPlans.size() != 0) {
			JSONObject jo = new JSONObject();
			JSONArray ja = new JSONArray();
			for (ForecastPlan plan : forecastPlans) {
				JSONObject tm = new JSONObject();
				tm.put("issue", plan.getIssue());
				tm.put("algo", plan.getAlgo().getCode());
				tm.put("score", plan.getScore());
				tm.put("level", plan.getAwardLevel());
				tm.put("ballHit", plan.getRedHit() + "-" + plan.getBlueHit());
				tm.put("createdDate", plan.getCreatedDate());
				StringBuilder number = new StringBuilder();
				// "0" is kept as the blue value when the plan has no non-red number.
				String blue = "0";
				for (PlanNumber planNumber : plan.getPlanNumbers()) {
					if (planNumber.getColor() == LotteryEnums.ColorType.Red)
						number.append(planNumber.getNumber() + ",");
					else
						blue = String.valueOf(planNumber.getNumber());
				}
				// Red numbers are joined by commas, then "#" and the blue number are added. For
				// example, reds 3, 7, 12 with blue 5 give "3,7,12#5". With no reds the field is
				// "0", and if several non-red numbers exist, the last one wins.
				tm.put("number", number.length() > 0 ? number.substring(0, number.length() - 1) + "#" + blue : "0");
				ja.add(tm);
			}
			jo.put("type", LotteryEnums.ReportType.ForecastRecord.getCode());
			jo.put("forecastPlans", ja);
			return jo.toJSONString();
		}
		return null;
	}

	public static String buildDrawnDetailJson(int issue) {
		JSONObject jo = new JSONObject();
		jo.put("type", LotteryEnums.ReportType.DrawnDetail.getCode());
		jo.put("issue", issue);
		return jo.toJSONString();
	}

	public static String buildIssueReportJson(int issue) {
		JSONObject jo = new JSONObject();
		jo.put("type", LotteryEnums.ReportType.IssueReport.getCode());
		jo.put("userName", OSAuthManager.getCurrentUser().getUserName());
		jo.put("issue", issue);
		return jo.toJSONString();
	}

	public static String buildBoughtRecordJson(BoughtPlan plan) {
		JSONObject jo = new JSONObject();
		jo.put("type", LotteryEnums.ReportType.BoughtRecord.getCode());
		// fastjson serializes the plan object when toJSONString runs.
		jo.put("plan", plan);
		return jo.toJSONString();
	}

	public static String buildAchievementJson(String userName) {
		JSONObject jo = new JSONObject();
		jo.put("type", LotteryEnums.ReportType.Achievement.getCode());
		jo.put("userName", userName);
		return jo.toJSONString();
	}

	public static String buildSingleAchievementJson(Achievement achievement) {
		JSONObject jo = new JSONObject();
		jo.put("type", LotteryEnums.ReportType.SingleAchievement.getCode());
		jo.put("achievement", achievement);
		return jo.toJSONString();
	}

	public static String buildShareUrl(String dataStr) {
		// A null or empty input returns null without encrypting anything.
		if (StringUtils.isEmpty(dataStr))
			return null;
		try {
			dataStr = CryptoUtils.encrypt(dataStr);
			// The encrypted text is URL-encoded as UTF-8 so that it can travel as the data query
			// parameter.
			return AppContext.ServerConfig.getApiServerUrl() + "share.action?data=" + URLEncoder.encode(dataStr, "utf-8");
		} catch (Exception e) {
			// Any failure in encryption or encoding is logged and falls through to return null.
			Log.e(ShareUtils.class.getName(), "加密数据时出现错误");
		}
		return null;
	}
}
