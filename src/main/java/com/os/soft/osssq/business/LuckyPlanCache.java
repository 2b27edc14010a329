/*
 * Static, process-wide cache of lucky plans and of drawn data keyed by issue. It is filled from an
 * API response and then edited directly by callers.
 */
package com.os.soft.osssq.business;

import android.util.SparseArray;

import app.common.ApiTypes.ResultCode;
import app.net.ApiResponse;
import com.alibaba.fastjson.JSON;
import com.os.soft.osssq.pojo.DrawnData;
import com.os.soft.osssq.pojo.LuckyPlan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LuckyPlanCache {
	/**
	 * loadFromResponse replaces this list wholesale. The add and remove methods act on whichever
	 * list is current, including the one parsed from JSON.
	 */
	private static List<LuckyPlan> luckyPlans = new ArrayList<LuckyPlan>();
	/**
	 * Entries build up across loads; a later draw for the same issue overwrites the earlier one.
	 */
	private static SparseArray<DrawnData> drawnDatas = new SparseArray<DrawnData>();

	/**
	 * On Success, each key present replaces the plan list or merges into the draw map; a failed
	 * response changes neither. In every case the loop below then resets each current plan's count
	 * to 1, including plans kept from before.
	 */
	public static void loadFromResponse(ApiResponse<HashMap> response) {
		if (response.getCode() == ResultCode.Success) {
			Map map = response.getData();
			if (null != map && map.containsKey("luckyPlanList")) {
				String luckyPlanList = String.valueOf(map.get("luckyPlanList"));
				List<LuckyPlan> lps = JSON.parseArray(luckyPlanList, LuckyPlan.class);
				luckyPlans = lps;
			}
			if (null != map && map.containsKey("drawnDatas")) {
				String drawnDataList = String.valueOf(map.get("drawnDatas"));
				List<DrawnData> dds = JSON.parseArray(drawnDataList, DrawnData.class);
				for (DrawnData drawnData : dds) {
					drawnDatas.put(drawnData.getIssue(), drawnData);
				}
			}
		}

		for (LuckyPlan plan : luckyPlans) {
			plan.setCount(1); // 默认购买一注
		}
	}

	/**
	 * Returns null for an issue that no load has supplied.
	 */
	public static DrawnData getDrawnData(int issue) {
		return drawnDatas.get(issue);
	}

	/**
	 * Matching uses LuckyPlan.equals; every element equal to one in plans is removed.
	 */
	public static void removeLuckyPlans(List<LuckyPlan> plans) {
		luckyPlans.removeAll(plans);
	}

	/**
	 * Returns the live list, so changes made by the caller alter the cache.
	 */
	public static List<LuckyPlan> getLuckyPlans() {
		return luckyPlans;
	}

	public static void addLuckyPlans(List<LuckyPlan> group) {
		luckyPlans.addAll(group);
	}

	public static void addLuckyPlan(LuckyPlan lp) {
		luckyPlans.add(lp);

	}

	public static void clearLuckyPlans() {
		luckyPlans.clear();
	}
}
