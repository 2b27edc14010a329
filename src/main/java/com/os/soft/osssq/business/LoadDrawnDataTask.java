/*
 * Reads the saved drawn results from preferences on a background thread, and adds them to the
 * repository's set on the main thread.
 */
package com.os.soft.osssq.business;

import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.os.soft.osssq.pojo.DrawnData;

import app.common2.Prefs;

import java.util.Collections;
import java.util.List;

class LoadDrawnDataTask extends AsyncTask<Void, Void, List<DrawnData>> {
    final DrawnDataRepository2 repository;

    LoadDrawnDataTask(DrawnDataRepository2 repository) {
        this.repository = repository;
    }

    @Override
    protected List<DrawnData> doInBackground(final Void... params) {
        return readDrawnData(params);
    }

    @Override
    protected void onPostExecute(List<DrawnData> drawnDatas) {
        addDrawnData(drawnDatas);
    }

    protected List<DrawnData> readDrawnData(Void... params) {
        // Defaults to an empty JSON array, so with nothing saved the result is an empty list
        // rather than an error; unparsable text also yields an empty list.
        String drawnDataStr = Prefs.getString(DrawnDataRepository2.DRAWN_DATA_KEY, "[]");

        List<DrawnData> drawnDatas;
        try {
            drawnDatas = JSON.parseArray(drawnDataStr, DrawnData.class);
        } catch (JSONException exx) {
            drawnDatas = Collections.emptyList();
        }
        return drawnDatas;
    }

    protected void addDrawnData(List<DrawnData> drawnDatas) {
        // Rows whose issue is already in the set are not added, so entries fetched before this
        // load finishes keep their data.
        repository.drawnDataSet.addAll(drawnDatas);
    }
}
