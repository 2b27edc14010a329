/*
 * Writes a list of drawn results to preferences as JSON, on a background thread, under the key
 * that LoadDrawnDataTask reads.
 */
package com.os.soft.osssq.business;

import android.os.AsyncTask;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.os.soft.osssq.pojo.DrawnData;

import app.common2.Prefs;

import java.util.List;

class SaveDrawnDataTask extends AsyncTask<List<DrawnData>, Void, Void> {
    final DrawnDataRepository2 repository;

    SaveDrawnDataTask(DrawnDataRepository2 repository) {
        this.repository = repository;
    }

    @SafeVarargs
    @Override
    final protected Void doInBackground(List<DrawnData>... params) {
        return writeDrawnData(params);
    }

    /**
     * Only the first list is written. Any exception while serializing or storing is logged and
     * swallowed.
     */
    protected Void writeDrawnData(List<DrawnData>... params) {
        try {
            Prefs.putString(DrawnDataRepository2.DRAWN_DATA_KEY, JSON.toJSONString(params[0]));
        } catch (Exception e) {
            Log.e("CachedDrawnData", "将drawndata 保存到文件时发生错误.", e);
        }
        return null;
    }
}
