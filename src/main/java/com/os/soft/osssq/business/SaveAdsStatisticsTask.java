/*
 * A database action that reconciles incoming ad statistics with the rows already stored, then
 * inserts each incoming record as a row of tbl_ads_statistics.
 */
package com.os.soft.osssq.business;

import android.content.ContentValues;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import app.database.DbAction;
import app.database.DbSession;
import com.os.soft.osssq.pojo.ADSStatistics;

import java.util.Iterator;
import java.util.List;

final class SaveAdsStatisticsTask implements DbAction {

    final List statistics;

    SaveAdsStatisticsTask(List statistics) {
        this.statistics = statistics;
    }

    @Override
    public void execute(DbSession session) {
        List destData = AdsStatisticsStore.queryStatistics(session);
        // Stored rows are read first. The diffStatistics entries are then added to the list that
        // mergeMatching returns, and the insert loop below walks the incoming statistics list.
        AdsStatisticsStore.mergeMatching(statistics, destData)
                .addAll(AdsStatisticsStore.diffStatistics(destData, statistics));

        Iterator iterator = statistics.iterator();
        while (iterator.hasNext()) {

            ADSStatistics as = (ADSStatistics) iterator.next();
            ContentValues values = new ContentValues(4);
            values.put("oid", as.getOid());
            values.put("playCount", as.getPlayCount());
            values.put("showCount", as.getShowCount());
            values.put("downLoadCount", as.getDownLoadCount());

            // A failed insert is logged and the loop goes on, so one bad record does not stop the
            // rest.
            try {
                session.insert("tbl_ads_statistics", "", values);
            } catch (SQLiteException exception) {
                Log.e(AdsStatisticsStore.class.getName(), "插入统计数据发生错误：", exception);
            }

        }
    }
}
