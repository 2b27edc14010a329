/*
 * Applies the forecast-page response. An optional sumAward value is stored as the last issue,
 * optional drawnData is shown and then saved locally, and optional currentGame replaces the held
 * current game. Each key is used only when present, non-null and non-empty. Statistics are shown
 * for every response that reaches an attached fragment, success or not.
 */
package com.os.soft.osssq.fragment;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.os.soft.osssq.business.CurrentGameHolder;
import com.os.soft.osssq.business.ForecastStatisticDao;
import com.os.soft.osssq.pojo.CurrentGame;
import com.os.soft.osssq.pojo.DrawnData;

import java.util.HashMap;

import app.common.ApiTypes;
import app.database.DatabaseManager;
import app.net.ApiResponse;

class ForecastDataListener implements Response.Listener<ApiResponse<HashMap>> {

    final ContentForecastFragment fragment;

    ForecastDataListener(ContentForecastFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ApiResponse<HashMap> response) {
        // Stops here when the fragment is no longer attached, since every step below touches its
        // views.
        if (!fragment.isAdded()) {
            return;
        }

        fragment.refreshView.onHeaderRefreshComplete();

        // Stays -1 unless sumAward is present, so statistics get -1 on a failure code or a missing
        // key.
        long lastIssue = -1;

        if (response.getCode() == ApiTypes.ResultCode.Success) {
            if (response.getData().containsKey("sumAward")
                    && response.getData().get("sumAward") != null
                    && !TextUtils.isEmpty(response.getData().get("sumAward").toString())) {
                // The value's text must be a whole number; otherwise Long.valueOf throws
                // NumberFormatException, which is not caught in this method.
                lastIssue = Long.valueOf(response.getData().get("sumAward").toString());

                ForecastStatisticDao.setLastIssue(lastIssue);
            }

            if (response.getData().containsKey("drawnData")
                    && response.getData().get("drawnData") != null
                    && !TextUtils.isEmpty(response.getData().get("drawnData").toString())) {
                fragment.drawnData = JSON.parseObject(response.getData().get("drawnData").toString(), DrawnData.class);

                fragment.showDrawnData(fragment.drawnData);

                // 拉取服务器数据,保存到本地数据库
                DatabaseManager.getInstance("osssq").submitAction(new DrawnDataDownloadCallback(this));
            }

            // 加载当期数据
            if (response.getData().containsKey("currentGame")
                    && response.getData().get("currentGame") != null
                    && !TextUtils.isEmpty(response.getData().get("currentGame").toString())) {
                CurrentGame currentGame = JSON.parseObject(response.getData().get("currentGame").toString(), CurrentGame.class);
                // The held game is only replaced when parsing produced an object, never with null.
                if (currentGame != null) {
                    CurrentGameHolder.setCurrentGame(currentGame);
                }
            }
        }

        // Runs on every code, including failures, passing -1 when no issue was read.
        fragment.showStatistics(lastIssue);
    }
}
