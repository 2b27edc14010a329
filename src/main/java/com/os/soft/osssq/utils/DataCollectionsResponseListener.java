/*
 * Unpacks the data collections response map. The owner gets the map first. Then each known key
 * that is present is parsed with fastjson and written to its store. Forecast params and drawn data
 * are queued as one DataCollectionsSaveTask on the "osssq" database. Missing keys leave their
 * stores as they were. The shared StateObservable becomes false on a failed result, and true only
 * once the save task finishes.
 */
package com.os.soft.osssq.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.android.volley.Response;
import com.os.soft.osssq.business.ChromosomeStandard;
import com.os.soft.osssq.business.CurrentGameHolder;
import com.os.soft.osssq.business.ForecastStatisticDao;
import com.os.soft.osssq.business.GenoModel;
import com.os.soft.osssq.business.GenoStore;
import com.os.soft.osssq.business.RankingTypeStore;
import com.os.soft.osssq.pojo.CurrentGame;
import com.os.soft.osssq.pojo.DrawnData;
import com.os.soft.osssq.pojo.ForecastParams;

import app.common.ApiTypes;
import app.config2.LotteryEnums;
import app.database.DatabaseManager;
import app.net.ApiResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class DataCollectionsResponseListener implements Response.Listener<ApiResponse<HashMap>> {
    final WebViewManager owner;
    /**
     * Kept for DataCollectionsSaveTask, which passes it on when saving drawn data.
     */
    final Context context;

    DataCollectionsResponseListener(WebViewManager owner, Context context) {

        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onResponse(ApiResponse<HashMap> response) {
        handleDataResponse(response);
    }

    public void handleDataResponse(ApiResponse<HashMap> response) {
        // A failed result touches no store and only reports false.
        if (response.getCode() != ApiTypes.ResultCode.Success) {
            WebViewManager.StateObservable.getInstance().setState(false);
        } else {
            final HashMap map = response.getData();
            this.owner.onAwardReceived(map);

            if (map.containsKey("sumAward") && map.get("sumAward") != null) {
                // The value passes through its string form: an Integer 12 becomes "12", then 12L.
                // A non-numeric value throws NumberFormatException.
                long sumAward = Long.valueOf(String.valueOf(map.get("sumAward")));
                ForecastStatisticDao.setLastIssue(sumAward);
            }
            if (map.containsKey("currentGame")) {
                // Each nested value is turned back into text and reparsed into its class by
                // fastjson.
                String currentGame = String.valueOf(map.get("currentGame"));
                CurrentGame game = JSON.parseObject(currentGame, CurrentGame.class);
                CurrentGameHolder.setCurrentGame(game);
            }
            if (map.containsKey("genoModel")) {
                String genoModel = String.valueOf(map.get("genoModel"));
                GenoModel model = JSON.parseObject(genoModel, GenoModel.class);
                // A null parse result leaves the stored model unchanged.
                if (model != null) {
                    GenoStore.setGenoModel(model);
                }
            }
            if (map.containsKey("chromosomeStandard")) {
                String chromosomeStandard = String.valueOf(map.get("chromosomeStandard"));
                ChromosomeStandard standard = JSON.parseObject(chromosomeStandard, ChromosomeStandard.class);
                if (standard != null) {
                    GenoStore.setChromosomeStandard(standard);
                }
            }

            if (map.containsKey("totalAmountInPool")) {
                String totalAmountInPool = String.valueOf(map.get("totalAmountInPool"));
                // The null check is needed because String.valueOf(null) is the non-empty text
                // "null", which parseLong would reject.
                if (map.get("totalAmountInPool") != null && !TextUtils.isEmpty(totalAmountInPool)) {
                    CurrentGameHolder.lastSyncTime = Long.parseLong(String.valueOf(totalAmountInPool));
                }
            }

            if (map.containsKey("rankingTypeList")) {
                Log.d(WebViewManager.TAG, "onResponse: " + map.get("rankingTypeList"));
                String rankingTypeString = String.valueOf(map.get("rankingTypeList"));
                JSONArray rankingTypeJsonArray = JSON.parseArray(rankingTypeString);
                List<LotteryEnums.RankingType> rankingTypes = new ArrayList<LotteryEnums.RankingType>();
                for (Object rankingTypeItem : rankingTypeJsonArray) {
                    try {
                        // Items are matched by enum name. An unknown name or a non-string item
                        // throws, is logged and is skipped, so only known types are kept.
                        LotteryEnums.RankingType rankingType = LotteryEnums.RankingType.valueOf((String) rankingTypeItem);
                        if (rankingType != null) {
                            rankingTypes.add(rankingType);
                        }
                    } catch (Exception e) {
                        Log.d(WebViewManager.TAG, "onResponse 服务器返回的枚举类型错误，通常是服务器新增了一个类型，但是客户端没有");
                    }
                }
                // The list is saved even when it ends up empty.
                RankingTypeStore.saveRankingTypes(rankingTypes);
            }
            // Absent keys give null lists, which DataCollectionsSaveTask skips.
            List<DrawnData> drawnDatas = map.containsKey("drawnDatas") ? JSON.parseArray(String.valueOf(map.get("drawnDatas")), DrawnData.class) : null;

            List<ForecastParams> forecastParams = map.containsKey("forecastParams") ? JSON.parseArray(String.valueOf(map.get("forecastParams")), ForecastParams.class) : null;
            // The disk writes run on the database queue, and success is reported from there once
            // the transaction has ended.
            DatabaseManager.getInstance("osssq").submitAction(new DataCollectionsSaveTask(this, forecastParams, drawnDatas));

        }
    }
}
