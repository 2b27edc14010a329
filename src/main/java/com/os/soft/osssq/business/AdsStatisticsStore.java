/*
 * Keeps two kinds of ad statistics. The first is a running list of downloaded app names in a
 * SharedPreferences file. The second is per-ad counters in a database table, read and written
 * through the "diskcache" DatabaseManager. Reading the table turns each row map into an
 * ADSStatistics and drops rows whose counters do not parse as integers. mergeMatching and
 * diffStatistics combine two lists by oid: the first sums the counters of ads present in both
 * lists, and the second keeps ads present in only one of them.
 */
package com.os.soft.osssq.business;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import app.database.DatabaseManager;
import app.database.DbSession;
import com.os.soft.osssq.pojo.ADSStatistics;
import com.os.soft.osssq.utils.DebugLog;
import com.os.soft.osssq.utils.SsqApi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 广告统计数据
 *
 */
public class AdsStatisticsStore {

    static final String PREFS_NAME = "prefs_download_app";

    private static final String COUNT_KEY = "download_App_Count";
    private static final String NAME_KEY_PREFIX = "APP_NAME";
    private static final String LOG_TAG = "ADSStatisticsBean";

    // 已下载的应用数量+1
    public static void recordDownloadApp(Context context, String appName) {

        final SharedPreferences pref = getPrefs(context);
        // The count doubles as the suffix of the next name key. With no earlier record, count
        // becomes 1 and the name is stored under APP_NAME1; the next call uses APP_NAME2.
        int count = pref.getInt(COUNT_KEY, 0);
        count++;

        // Both keys go into one edit, so the count and its name are written together, and commit()
        // writes synchronously.
        pref.edit().putInt(COUNT_KEY, count).putString(NAME_KEY_PREFIX + count, appName).commit();
    }

    // 下载的应用集合
    public static Collection<?> getDownloadedApps(Context context) {
        SharedPreferences pref = getPrefs(context);
        // Returns the values of every key in the file. The Integer stored under COUNT_KEY
        // therefore appears alongside the app-name strings, in no defined order.
        return pref.getAll().values();

    }

    private static SharedPreferences getPrefs(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        return context.getSharedPreferences(PREFS_NAME, 0);
    }

    public static void loadAsync(final Context context) {
        DebugLog.logWithFlag(context != null, new Object[0]);
        Handler.Callback callback = new MessageHandlerCallback();
        // The Handler is bound to the main looper, so MessageHandlerCallback handles the messages
        // it receives on the main thread.
        Handler handler = new Handler(context.getMainLooper(), callback);
        DatabaseManager.getInstance("diskcache").submitAction(new HandlerNotifier(handler));
    }


    static List<ADSStatistics> queryStatistics(DbSession dbSession) {

        ArrayList<HashMap<String, String>> results = dbSession.query(AdsTable.SQL_SELECT_ALL, new String[0]);
        // A null query result yields an immutable empty list instead of null, so callers can
        // iterate without a check.
        return results == null ? Collections.<ADSStatistics>emptyList() : toStatistics(results);
    }

    private static void sortStatistics(List<ADSStatistics> results) {
        // The SsqApi call is skipped entirely for null or empty input.
        if (results != null && !results.isEmpty()) {
            SsqApi.updateStatistics(results, new SignInResponseListener());
        }
    }

    /**
     * 将数据库查询结果转换为统计数据，无法解析的记录被跳过
     */
    private static List<ADSStatistics> toStatistics(ArrayList<HashMap<String, String>> results) {
        // Presized to the row count, which is the upper bound on the output because rows are only
        // ever dropped.
        final List<ADSStatistics> statistics = new ArrayList<ADSStatistics>(results.size());
        ADSStatistics currStatistics;
        for (HashMap<String, String> result : results) {
            currStatistics = new ADSStatistics();
            try {
                // A missing column reads as null, and Integer.valueOf(null) also throws
                // NumberFormatException. Rows lacking any of the four columns are therefore
                // skipped as well.
                currStatistics.setOid(readInt(result, AdsTable.COL_OID));
                currStatistics.setPlayCount(readInt(result, AdsTable.COL_PLAY_COUNT));
                currStatistics.setShowCount(readInt(result, AdsTable.COL_SHOW_COUNT));
                currStatistics.setDownLoadCount(readInt(result, AdsTable.COL_DOWNLOAD_COUNT));

            } catch (NumberFormatException e) {
                Log.e(LOG_TAG, "数字解析异常：", e);
                // The continue skips the add below, so a partly filled object never reaches the
                // result.
                continue;
            }
            statistics.add(currStatistics);
        }

        return statistics;
    }

    private static int readInt(HashMap<String, String> cursor, String column) throws NumberFormatException {
        Integer integer = Integer.valueOf(cursor.get(column));
        return integer;
    }

    static void reloadFromDisk() {
        // Queued on the same diskcache DatabaseManager that loadAsync and saveStatistics use.
        DatabaseManager.getInstance("diskcache").submitAction(new ClearAdsStatisticsTask());
    }

    private static ADSStatistics findByOid(int oid, List<ADSStatistics> statistics) {
        // Linear scan that returns the first element with the given oid, or null when none
        // matches; callers treat null as absent.
        for (ADSStatistics s : statistics)
            if (s.getOid() == oid) {
                return s;
            }
        return null;
    }

    private static ADSStatistics mergeStatistics(ADSStatistics a, ADSStatistics b) {
        // Builds a new object and leaves both inputs unchanged. The oid is taken from a, so
        // callers must pass a pair with equal oids. Example: downloads 2 and 3 with shows 10 and 4
        // give downloads 5 and shows 14.
        ADSStatistics s = new ADSStatistics();
        s.setOid(a.getOid());
        s.setDownLoadCount(a.getDownLoadCount() + b.getDownLoadCount());
        s.setShowCount(a.getShowCount() + b.getShowCount());
        s.setPlayCount(a.getPlayCount() + b.getPlayCount());
        return s;
    }

    /**
     * Returns a list of statistics that are matching in both given parameters.
     */
    static List<ADSStatistics> mergeMatching(List<ADSStatistics> listA, List<ADSStatistics> listB) {
        final List<ADSStatistics> stats = new ArrayList<ADSStatistics>();
        // Cost is the size of listA times the size of listB. Each a is paired with the first b of
        // equal oid, so a duplicate oid in listA yields one merged entry per duplicate, while
        // extra copies in listB are ignored. Example: A oids 1,2 and B oids 2,3 give one entry,
        // for oid 2.
        for (ADSStatistics a : listA) {
            final ADSStatistics b = findByOid(a.getOid(), listB);
            if (b != null) {
                stats.add(mergeStatistics(a, b));
            }
        }
        return stats;
    }

    /**
     * Returns all differing statistics eg.
     * <pre>
     * {@code
     * A ∈ ListA ⊂ setA
     * B ∈ ListB ⊂ setB
     * result = (setA - setB) ∪ (setB - setA)
     * }
     * </pre>
     */
    static List<ADSStatistics> diffStatistics(List<ADSStatistics> listA, List<ADSStatistics> listB) {
        final List<ADSStatistics> stats = new ArrayList<ADSStatistics>();
        // A-only entries come first in A's order, then B-only entries in B's order, and the
        // objects themselves are returned, not copies. Example: A oids 1,2 and B oids 2,3 give the
        // entry for 1, then the entry for 3.
        for (ADSStatistics a : listA) {
            if (findByOid(a.getOid(), listB) == null) {
                stats.add(a);
            }
        }
        for (ADSStatistics b : listB) {
            if (findByOid(b.getOid(), listA) == null) {
                stats.add(b);
            }
        }
        return stats;
    }

    /**
     * 保存列表数据
     */
    public static void saveStatistics(List<ADSStatistics> statistics) {
        DebugLog.log(new Object[]{statistics});
        // The write is queued on the same diskcache manager used by loadAsync and reloadFromDisk.
        DatabaseManager.getInstance("diskcache").submitAction(new SaveAdsStatisticsTask(statistics));
    }

    /**
     * 广告统计数据库
     */
    public final static class AdsTable {
        static final String TABLE_NAME = "tbl_ads_statistics";
        /**
         * 数据库广告编码
         */
        static final String COL_OID = "oid";
        /**
         * 广告显示次数
         */
        static final String COL_SHOW_COUNT = "showCount";
        /**
         * 广告播放次数
         */
        static final String COL_PLAY_COUNT = "playCount";
        /**
         * 广告点击下载次数
         */
        static final String COL_DOWNLOAD_COUNT = "downLoadCount";
        /**
         * The statements used on this table: one deletes every row, and one reads all columns of
         * every row into the maps that toStatistics parses.
         */
        static final String SQL_DELETE_ALL = "DELETE FROM " + TABLE_NAME;
        // 查询所有的数据库广告数据
        static final String SQL_SELECT_ALL = "SELECT * FROM " + TABLE_NAME;


    }
}
