/*
 * Reads drawn lottery results from the local database by joining the drawn-data table with its
 * number and prize-detail tables, then rebuilds nested DrawnData objects from the flat joined
 * rows. insertMissing writes issues that are absent or lack details, and the save methods hand
 * results to ForecastUpdater and may start an AwardNotifier. A static latestDrawn cache and a
 * listener list are shared by the load and save paths. Listeners hear only about an issue newer
 * than the cached one.
 */
package com.os.soft.osssq.business;

import android.content.ContentValues;
import android.content.Context;
import android.util.SparseIntArray;

import com.os.soft.osssq.pojo.DrawnData;
import com.os.soft.osssq.pojo.DrawnDetail;
import com.os.soft.osssq.pojo.DrawnNumber;

import app.account.OSAuthManager;
import forecast.AwardNotifier;
import app.common2.StringUtils;
import app.config2.LotteryEnums;
import app.database.DbSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DrawnDataRepository {

    public static final String drawnDataTable = "tbl_drawn_data";
    /**
     * Joins one issue with all of its numbers and details, so each number is repeated once per
     * detail row. The LEFT JOIN still returns the numbers of an issue with no detail rows, with
     * null detail columns. This query has no sales or pool columns.
     */
    private static final String querySelectByIssue = "SELECT drawn.id,drawn.issue, drawn.date," +
            "numbers.id AS nid,numbers.color, numbers.number,numbers.[order]," +
            "detail.id AS did ,detail.level, detail.count, detail.amount " +
            " FROM tbl_drawn_data drawn " +
            " INNER JOIN tbl_drawn_number numbers ON drawn.id = numbers.dataid " +
            " LEFT JOIN tbl_drawn_detail detail ON drawn.id = detail.dataid WHERE issue = ? ORDER BY drawn.issue DESC ";
    /**
     * Numbers only, one row per number with no detail join, read by parseNumbersOnly.
     */
    private static final String querySelectNumbersByIssue = "SELECT drawn.id,drawn.issue, drawn.date," +
            "numbers.id AS nid,numbers.color, numbers.number,numbers.[order] " +
            " FROM tbl_drawn_data drawn " +
            " INNER JOIN tbl_drawn_number numbers ON drawn.id = numbers.dataid WHERE issue = ? ORDER BY drawn.issue DESC ";
    /**
     * Every stored issue with sales, pool, numbers and details, newest issue first.
     */
    private static final String querySelectAllWithDetails = "SELECT drawn.id,drawn.issue, drawn.date, drawn.sales, drawn.pool, " +
            "numbers.id AS nid,numbers.color, numbers.number,numbers.[order]," +
            "detail.id AS did ,detail.level, detail.count, detail.amount " +
            " FROM tbl_drawn_data drawn " +
            " INNER JOIN tbl_drawn_number numbers ON drawn.id = numbers.dataid " +
            " LEFT JOIN tbl_drawn_detail detail ON drawn.id = detail.dataid ORDER BY drawn.issue DESC ";
    /**
     * Picks the single highest issue through the MAX subquery; loadLatest reads it only while
     * latestDrawn is still null.
     */
    private static final String queryLatestWithDetails = "SELECT drawn.id, drawn.issue,  drawn.date, drawn.sales, drawn.pool, " +
            "numbers.id AS nid,numbers.color, numbers.number, numbers.[order]," +
            "detail.id AS did,detail.level, detail.count, detail.amount " +
            "FROM tbl_drawn_data drawn " +
            "INNER JOIN tbl_drawn_number numbers ON drawn.id = numbers.dataid " +
            "LEFT JOIN tbl_drawn_detail detail ON drawn.id = detail.dataid " +
            "WHERE drawn.issue = (SELECT MAX(issue) FROM tbl_drawn_data)";
    /**
     * %1$s is replaced by the username condition built in loadForUser. Only issues referenced by
     * forecast plans with isdeleted = 0 are returned, newest first.
     */
    private static final String queryByForecastPlan = "SELECT drawn.id,drawn.issue, drawn.date," +
            "drawn.sales, drawn.pool," +
            "numbers.id AS nid,numbers.color, numbers.number,numbers.[order]," +
            "detail.id AS did ,detail.level, detail.count, detail.amount " +
            " FROM tbl_drawn_data drawn " +
            " INNER JOIN tbl_drawn_number numbers ON drawn.id = numbers.dataid " +
            " LEFT JOIN tbl_drawn_detail detail ON drawn.id = detail.dataid " +
            "WHERE issue IN " +
            "(SELECT issue FROM tbl_forecast_plan WHERE %1$s " +
            " AND isdeleted = 0) " +
            "ORDER BY drawn.issue DESC ";

    /**
     * Filled lazily by loadLatest and replaced by notifyListeners, and only ever by a strictly
     * higher issue.
     */
    private static DrawnData latestDrawn = null;
    private static ArrayList<DrawnDataListener> listeners = new ArrayList<DrawnDataListener>();

    /**
     * Only the drawn-data table is named here; the number and detail tables are not touched by
     * this call.
     */
    public static void deleteNotInForecast(DbSession session) {
        session.delete(drawnDataTable, "issue NOT IN (SELECT issue From tbl_forecast_plan)", new String[0]);
    }

    /**
     * Gives an empty list, never null, when the query returns null.
     */
    public static List<DrawnData> loadAll(DbSession session) {
        List<HashMap<String, String>> results = session.query(querySelectAllWithDetails, new String[0]);
        List<DrawnData> drawnDatas = null;
        if (results != null) {
            drawnDatas = parseDrawnData(results);
        }
        return drawnDatas == null ? new ArrayList<DrawnData>() : drawnDatas;
    }

    /**
     * The session is optional. Once latestDrawn is set, the session is ignored and no query runs;
     * with no session and no cache the result is null.
     */
    public static DrawnData loadLatest(DbSession... dbSession) {
        if (latestDrawn == null && dbSession != null && dbSession.length > 0) {
            List<HashMap<String, String>> results = dbSession[0].query(queryLatestWithDetails, new String[0]);
            if (results != null) {
                List<DrawnData> drawnDatas = parseDrawnData(results);
                latestDrawn = drawnDatas.get(0);
            }
        }
        return latestDrawn;
    }

    /**
     * The issue is bound as a string argument. A null query result gives null, which insertMissing
     * reads as the issue not being stored.
     */
    public static DrawnData loadByIssue(DbSession session, int issue) {
        DrawnData drawnData = null;
        List<HashMap<String, String>> results = session.query(querySelectByIssue, new String[]{String.valueOf(issue)});
        if (results != null) {
            drawnData = parseDrawnData(results).get(0);
        }
        return drawnData;
    }

    public static List<DrawnData> loadForUser(DbSession session) {
        // The user name is bound as a query argument, not written into the SQL
        boolean noUser = StringUtils.isBlank(OSAuthManager.getCurrentUser().getUserName());
        // For a blank user the condition matches plans whose username is null or empty and binds
        // no argument. Otherwise "username = ?" gets the single bound name.
        List<HashMap<String, String>> results = session.query(String.format(queryByForecastPlan,
                noUser ?
                        " (username ISNULL OR username='') " :
                        "username = ?"),
                noUser ? new String[0] : new String[]{OSAuthManager.getCurrentUser().getUserName()});
        List<DrawnData> drawnDatas = null;
        if (results != null) {
            drawnDatas = parseDrawnData(results);
        }
        // Both a null and an empty result give a new empty list.
        return (drawnDatas == null || results.isEmpty()) ? new ArrayList<DrawnData>() : drawnDatas;
    }

    /**
     * saveDrawn and saveAllAndNotify use this to check whether an issue is already stored, with
     * null meaning it is not.
     */
    public static DrawnData loadNumbersByIssue(DbSession session, int issue) {
        DrawnData drawnData = null;
        List<HashMap<String, String>> results = session.query(querySelectNumbersByIssue, new String[]{String.valueOf(issue)});
        if (results != null) {
            drawnData = parseNumbersOnly(results).get(0);
        }
        return drawnData;
    }

    /**
     * Groups the joined rows by drawn id in a LinkedHashMap, so issues keep the order of the
     * query. Detail and number ids are remembered across all rows, which drops the repeats the
     * join creates. For example, an issue with 3 numbers and 2 detail rows arrives as 6 rows and
     * comes out as one DrawnData with 3 numbers and 2 details.
     */
    private static List<DrawnData> parseDrawnData(List<HashMap<String, String>> results) {
        Map<String, DrawnData> drawnDataMap = new LinkedHashMap();
        List<String> detailIds = new ArrayList<String>();
        List<String> numberIds = new ArrayList<String>();
        for (HashMap<String, String> item : results) {
            if (!drawnDataMap.containsKey(item.get("id"))) {
                DrawnData obj = new DrawnData();
                obj.setDate(item.get("date"));
                obj.setIssue(Integer.valueOf(item.get("issue")));
                obj.setId(Integer.valueOf(item.get("id")));
                // querySelectByIssue has no sales or pool columns, so HashMap.get returns null and
                // both values default to 0. Pool is parsed as int and sales as long.
                obj.setSales(item.get("sales") == null ? 0 : Long.valueOf(item.get("sales")));
                obj.setPool(item.get("pool") == null ? 0 : Integer.parseInt(item.get("pool")));
                obj.setDetails(new ArrayList<DrawnDetail>());
                obj.setNumbers(new ArrayList<DrawnNumber>());
                drawnDataMap.put(item.get("id"), obj);
            }

            // A detail is built only when level, count and amount are all non-blank, as they are
            // not when the LEFT JOIN found no detail. A skipped row leaves its did unrecorded.
            if (!detailIds.contains(item.get("did"))) {
                String detailLevel = item.get("level");
                String detailCount = item.get("count");
                String detailAmount = item.get("amount");
                if (!StringUtils.isAnyBlank(detailLevel, detailCount, detailAmount)) {
                    DrawnDetail drawnDetailObj = new DrawnDetail();
                    drawnDetailObj.setLevel(Integer.parseInt(detailLevel));
                    drawnDetailObj.setCount(Integer.parseInt(detailCount));
                    drawnDetailObj.setAmount(Integer.parseInt(detailAmount));
                    DrawnData drawnData = drawnDataMap.get(item.get("id"));
                    drawnData.getDetails().add(drawnDetailObj);
                    detailIds.add(item.get("did"));
                }
            }

            // nid is always present through the INNER JOIN, so each stored number is added once
            // however many detail rows repeat it.
            if (!numberIds.contains(item.get("nid"))) {
                DrawnNumber obj = new DrawnNumber();
                // The stored integer color code is turned back into the ColorType enum that
                // insertNumbers wrote with getCode.
                obj.setColor(LotteryEnums.ColorType.fromCode(Integer.valueOf(item.get("color"))));
                obj.setNumber(Integer.valueOf(item.get("number")));
                obj.setOrder(Integer.valueOf(item.get("order")));
                DrawnData d = drawnDataMap.get(item.get("id"));
                d.getNumbers().add(obj);
                numberIds.add(item.get("nid"));
            }
        }
        return new ArrayList<DrawnData>(drawnDataMap.values());
    }

    /**
     * Each row here is a distinct number because no detail table is joined, so no id tracking is
     * needed. Details stay empty, and sales and pool are not set.
     */
    private static List<DrawnData> parseNumbersOnly(List<HashMap<String, String>> results) {
        Map<String, DrawnData> drawnDataMap = new LinkedHashMap();
        for (HashMap<String, String> item : results) {
            if (!drawnDataMap.containsKey(item.get("id"))) {
                DrawnData obj = new DrawnData();
                obj.setDate(item.get("date"));
                obj.setIssue(Integer.valueOf(item.get("issue")));
                obj.setId(Integer.valueOf(item.get("id")));
                obj.setDetails(new ArrayList<DrawnDetail>());
                obj.setNumbers(new ArrayList<DrawnNumber>());
                drawnDataMap.put(item.get("id"), obj);
            }

            DrawnNumber obj = new DrawnNumber();
            obj.setColor(LotteryEnums.ColorType.fromCode(Integer.valueOf(item.get("color"))));
            obj.setNumber(Integer.valueOf(item.get("number")));
            obj.setOrder(Integer.valueOf(item.get("order")));
            DrawnData d = drawnDataMap.get(item.get("id"));
            d.getNumbers().add(obj);
        }
        return new ArrayList<DrawnData>(drawnDataMap.values());
    }

    /**
     * The stored-issue check runs first, and an AwardNotifier starts only when the issue is not
     * yet in the database. The data then goes to ForecastUpdater, and listeners are told only if
     * the issue is newer than latestDrawn.
     */
    public static void saveDrawn(Context context, DbSession session, DrawnData drawnData,
                                 boolean ignoreLatestIssueComparison) {
        if (drawnData != null) {
            DrawnData drawnInDb = loadNumbersByIssue(session, drawnData.getIssue());
            if (drawnInDb == null) {
                new AwardNotifier(context, drawnData, ignoreLatestIssueComparison).start();
            }
            ForecastUpdater.updateForecasts(session, Collections.singletonList(drawnData));
            notifyListeners(drawnData);
        }
    }

    /**
     * Sorts the caller's list in place, newest first, so index 0 is the newest issue. For example,
     * issues 101, 103 and 102 become 103, 102, 101, and 103 goes to notifyListeners. An empty or
     * null list does nothing.
     */
    public static void saveAll(DbSession session, List<DrawnData> drawnDatas) {
        if (drawnDatas != null && drawnDatas.size() != 0) {
            ForecastUpdater.updateForecasts(session, drawnDatas);
            Collections.sort(drawnDatas, new DrawnDataIssueComparator());
            DrawnData newestIssue = drawnDatas.get(0);
            notifyListeners(newestIssue);
        }
    }

    /**
     * The list is sorted newest first before the newest issue's stored check, so the AwardNotifier
     * decision rests on the highest issue only. Drawn rows no forecast plan references are pruned
     * before ForecastUpdater runs, and listeners are notified last.
     */
    public static void saveAllAndNotify(Context context, DbSession session, List<DrawnData> drawnDatas,
                                        boolean ignoreLatestIssueComparison) {
        if (drawnDatas != null && drawnDatas.size() != 0) {
            Collections.sort(drawnDatas, new DrawnDataIssueOrderComparator());
            DrawnData newestIssue = drawnDatas.get(0);
            DrawnData drawnInDb = loadNumbersByIssue(session, newestIssue.getIssue());
            if (drawnInDb == null) {
                new AwardNotifier(context, newestIssue, ignoreLatestIssueComparison).start();
            }
            deleteNotInForecast(session);
            ForecastUpdater.updateForecasts(session, drawnDatas);
            notifyListeners(newestIssue);
        }
    }

    // Returns per issue: 1 = row inserted, 2 = details added to an existing row
    static SparseIntArray insertMissing(DbSession session, List<DrawnData> drawnDatas) {
        // Keyed by issue. An issue already stored with details gets no entry at all.
        SparseIntArray result = new SparseIntArray();
        // Keyed by the drawn-data row id that becomes the dataid column of the child rows.
        Map<Long, List<DrawnNumber>> drawnNumbers = new HashMap<Long, List<DrawnNumber>>();
        Map<Long, List<DrawnDetail>> drawnDetails = new HashMap<Long, List<DrawnDetail>>();
        for (DrawnData drawnData : drawnDatas) {
            // loadByIssue's LEFT JOIN gives an empty details list for a stored issue without
            // detail rows, which is the case the else branch picks up.
            DrawnData dbAssist = loadByIssue(session, drawnData.getIssue());
            if (dbAssist == null) {
                // The row id returned by the insert becomes the dataid of the issue's numbers and
                // details.
                long id = insertDrawnData(session, drawnData);
                if (drawnData.getNumbers() != null) {
                    drawnNumbers.put(id, drawnData.getNumbers());
                }
                if (drawnData.getDetails() != null) {
                    drawnDetails.put(id, drawnData.getDetails());
                }
                result.put(drawnData.getIssue(), 1);
            } else if (dbAssist.getDetails().isEmpty()) {
                if (drawnData.getDetails() != null) {
                    drawnDetails.put((long) dbAssist.getId(), drawnData.getDetails());
                }
                result.put(drawnData.getIssue(), 2);
            }
        }
        // Inserts run after the loop. Keys are row ids, from insert() for new rows or the stored id
        // for existing ones.
        insertDetails(session, drawnDetails);
        insertNumbers(session, drawnNumbers);
        return result;
    }

    /**
     * Writes issue, date, sales and pool, and returns the row id from session.insert.
     */
    private static long insertDrawnData(DbSession session, DrawnData drawnData) {
        ContentValues values2 = new ContentValues(2);
        values2.put("issue", drawnData.getIssue());
        values2.put("date", drawnData.getDate());
        values2.put("sales", drawnData.getSales());
        values2.put("pool", drawnData.getPool());
        long number = session.insert(drawnDataTable, null, values2);
        return number;
    }

    /**
     * One ContentValues is reused for every row. That is sound only because each iteration
     * overwrites all four keys before the insert.
     */
    private static void insertNumbers(DbSession session, Map<Long, List<DrawnNumber>> drawnNumbers) {
        ContentValues values = new ContentValues();
        for (Map.Entry<Long, List<DrawnNumber>> drawnNumber : drawnNumbers.entrySet()) {
            long dataId = drawnNumber.getKey();
            for (DrawnNumber number : drawnNumber.getValue()) {
                values.put("dataid", dataId);
                values.put("color", number.getColor().getCode());
                values.put("number", number.getNumber());
                // order is an SQL keyword, so the column name is bracket-quoted, as in the select
                // queries.
                values.put("[order]", number.getOrder());
                session.insert("tbl_drawn_number", null, values);
            }
        }
    }

    /**
     * Same reuse pattern as insertNumbers: dataid, amount, count and level are all reset before
     * each insert.
     */
    private static void insertDetails(DbSession session, Map<Long, List<DrawnDetail>> drawnDetails) {
        ContentValues values = new ContentValues();
        for (Map.Entry<Long, List<DrawnDetail>> drawnDetail : drawnDetails.entrySet()) {
            long dataId = drawnDetail.getKey();
            for (DrawnDetail detail : drawnDetail.getValue()) {
                values.put("dataid", dataId);
                values.put("amount", detail.getAmount());
                values.put("count", detail.getCount());
                values.put("level", detail.getLevel());
                session.insert("tbl_drawn_detail", null, values);
            }
        }
    }

    private static void notifyListeners(DrawnData drawnData) {
        // Only a strictly newer issue updates the cache and reaches listeners. With latestDrawn at
        // issue 100, data for 100 is ignored and 101 is applied. The cache is set before any
        // listener runs.
        if (drawnData != null && (latestDrawn == null || drawnData.getIssue() > latestDrawn.getIssue())) {
            latestDrawn = drawnData;
            for (DrawnDataListener listener : listeners) {
                listener.onDrawnDataChanged(drawnData);
            }
        }
    }

    public static void addListener(DrawnDataListener listener) {
        // Null and already-registered listeners, as judged by equals, are ignored, so each
        // listener is called once per change.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeListener(DrawnDataListener listener) {
        listeners.remove(listener);
    }

    /**
     * Called with the new latest DrawnData whenever notifyListeners accepts a newer issue.
     */
    public interface DrawnDataListener {
        void onDrawnDataChanged(DrawnData drawnData);
    }

}
