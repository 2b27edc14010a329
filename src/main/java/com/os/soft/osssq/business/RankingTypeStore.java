/*
 * Persists an ordered list of RankingType as JSON in preferences and loads it back. When nothing
 * usable is stored, the load falls back to a fixed default order.
 */
package com.os.soft.osssq.business;

import android.text.TextUtils;
import android.util.Log;

import app.common2.Prefs;
import app.config2.LotteryEnums.RankingType;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RankingTypeStore {
    public static final String KEY_RANKING_TYPE = "ranking_type";

    /**
     * Writes only when serialization yields non-empty text; an earlier saved list otherwise stays
     * in place.
     */
    public static void saveRankingTypes(List<RankingType> rankingTypes) {
        Log.d(TAG, "setRankingTypes() called with: rankingTypes = [" + rankingTypes + "]");
        String json = JSON.toJSONString(rankingTypes);
        if (!TextUtils.isEmpty(json)) {
            Prefs.putString(KEY_RANKING_TYPE, json);
        }
    }

    public static List<RankingType> loadRankingTypes() {
        String json = Prefs.getString(KEY_RANKING_TYPE, "");
        List<RankingType> ret = null;
        try {
            ret = JSON.parseArray(json, RankingType.class);

            // A null or empty result, or a parse that throws in the catch below, all lead to a
            // copy of the default list.
            if (ret == null || ret.isEmpty()) {
                // A new ArrayList is used because Arrays.asList is fixed-size, and copying lets
                // callers reorder without touching the defaults.
                ret = new ArrayList<RankingType>(DEFAULT_RANKING_TYPES);
            }
        } catch (Exception e) {
            Log.e(TAG, "getOrderedRankingType: ", e);
            ret = new ArrayList<RankingType>(DEFAULT_RANKING_TYPES);
        }
        return ret;
    }

    public static final String TAG = RankingTypeStore.class.getSimpleName();

    /**
     * Default order of the eleven ranking types, used whenever nothing valid is stored.
     */
    private static final List<RankingType> DEFAULT_RANKING_TYPES = Arrays.asList(RankingType.FreeList, RankingType.Expert,
            RankingType.Sales, RankingType.SpeciallyInvited, RankingType.Red12, RankingType.Red20, RankingType.RedDan1,
            RankingType.RedDan2, RankingType.RedDan3, RankingType.Blue3, RankingType.Blue5);
}
