/*
 * Keeps the user's bought plans, and the drawn results for their issues, in static fields for the
 * life of the process; they are filled from one server response and read by issue.
 */
package com.os.soft.osssq.business;

import android.util.Log;
import android.util.SparseArray;

import app.common.ApiTypes.ResultCode;
import app.net.ApiResponse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.os.soft.osssq.pojo.BoughtPlan;
import com.os.soft.osssq.pojo.DrawnData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Desc 查看用户已购买的方案的应用对象
 */
public class BoughtPlanCache {
    /**
     * Keyed by issue number. Entries are added or replaced per issue and never removed, so the
     * cache grows across loads.
     */
    private static SparseArray<DrawnData> drawnDataCache = new SparseArray<>();
    private static List<BoughtPlan> boughtPlans = new ArrayList<>();

    /**
     * Acts only on a Success code. The plan list is replaced as a whole when "boughtPlans" is
     * present, while draws are merged into the cache. Each value is turned to text and parsed as
     * JSON. A JSONException is logged, and whatever was stored before it, such as new plans,
     * stays.
     */
    public static void loadFromResponse(ApiResponse<HashMap> response) {
        if (response.getCode() == ResultCode.Success) {
            Map boughtPlanBean = response.getData();
            try {
                if (boughtPlanBean.containsKey("boughtPlans")) {
                    boughtPlans = JSON.parseArray(String.valueOf(boughtPlanBean.get("boughtPlans")), BoughtPlan.class);
                }
                if (boughtPlanBean.containsKey("drawnDatas")) {
                    List<DrawnData> tempDrawDatas = JSON.parseArray(String.valueOf(boughtPlanBean.get("drawnDatas")), DrawnData.class);
                    for (DrawnData data : tempDrawDatas) {
                        drawnDataCache.put(data.getIssue(), data);
                    }
                }
            } catch (JSONException e) {
                Log.e("BoughtPlanBean：", "解析返回结果报错", e);
            }
        }

    }

    public static void removeBoughtPlans(List<BoughtPlan> plans) {
        // Which plans match is decided by BoughtPlan.equals.
        boughtPlans.removeAll(plans);
    }

    public static DrawnData getDrawnDataByIssue(int issue) {
        return drawnDataCache.get(issue);
    }

    /**
     * Returns the live list, so a caller that changes it changes the cache.
     */
    public static List<BoughtPlan> getBoughtPlans() {
        return boughtPlans;
    }
}
