/*
 * Holds favorite plans and the drawn results they refer to in static in-memory structures, filled
 * from a server response whose map values are parsed with fastjson. The plan list can be edited in
 * place by the add and remove methods, and it is sorted newest first whenever getFavorites reads
 * it. Drawn results are looked up by issue number.
 */
package com.os.soft.osssq.business;

import android.util.SparseArray;

import com.alibaba.fastjson.JSON;
import com.os.soft.osssq.pojo.DrawnData;
import com.os.soft.osssq.pojo.FavoritePlan;

import app.net.ApiResponse;
import app.common.ApiTypes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FavoritePlanCache {

    private static List<FavoritePlan> favoritePlans = new ArrayList<FavoritePlan>();
    private static SparseArray<DrawnData> drawnDataByIssue = new SparseArray<DrawnData>();


    public static void loadFromResponse(ApiResponse<HashMap> response) {
        // A non-Success response leaves both caches as they were.
        if (response.getCode() == ApiTypes.ResultCode.Success) {
            Map resultData = response.getData();
            if (resultData != null && resultData.containsKey("favoritePlans")) {
                // The plan list is replaced wholesale, while drawn data below is merged: entries
                // for the same issue are overwritten and other issues stay.
                favoritePlans = JSON.parseArray(String.valueOf(resultData.get("favoritePlans")), FavoritePlan.class);
            }
            if (resultData != null && resultData.containsKey("drawnDatas")) {
                List<DrawnData> resultDrawnDatas = JSON.parseArray(String.valueOf(resultData.get("drawnDatas")), DrawnData.class);
                for (DrawnData drawnData : resultDrawnDatas) {
                    drawnDataByIssue.put(drawnData.getIssue(), drawnData);
                }
            }
        }
    }

    public static void removeFavorites(List<FavoritePlan> deletePlans) {
        // Removal matches by FavoritePlan equals.
        favoritePlans.removeAll(deletePlans);
    }


    public static void removeFavoriteById(long planId) {
        // Removes only the first plan with this id. The break right after remove is needed because
        // continuing the for-each over a modified ArrayList would throw
        // ConcurrentModificationException.
        for (FavoritePlan item : favoritePlans) {
            if (item.getId() == planId) {
                favoritePlans.remove(item);
                break;
            }
        }
    }

    public static DrawnData getDrawnData(int issue) {
        // Returns null for an issue no response has supplied.
        return drawnDataByIssue.get(issue);
    }

    public static List<FavoritePlan> getFavorites() {
        // Sorts the cached list in place and returns the live list itself, not a copy, so changes
        // made by callers also change the cache.
        Collections.sort(favoritePlans, new FavoritePlanDateComparator());
        return favoritePlans;
    }

    public static void addFavorites(List<com.os.soft.osssq.pojo.FavoritePlan> favoritePlans) {
        // Appends without checking for duplicates.
        FavoritePlanCache.favoritePlans.addAll(favoritePlans);
    }

    public static void addFavorite(com.os.soft.osssq.pojo.FavoritePlan favoritePlan11) {
        favoritePlans.add(favoritePlan11);
    }

    public static void clearFavorites() {
        favoritePlans.clear();
    }

}
