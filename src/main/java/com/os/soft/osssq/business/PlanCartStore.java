/*
 * Persists the bet-plan cart in two tables: one row per plan in tbl_cart, and one row per chosen
 * number in tbl_cart_number linked by planid. It also tracks the cart size in Prefs, with an
 * optional change listener. Writes go through insertPlan, which inserts the plan row first so its
 * generated id can be stamped on each number row. loadPlans reads a join of both tables and folds
 * the rows back into Plan objects. Forecast-source plans become ForecastPlan, with the algorithm
 * and parameter id taken from their first row.
 */
package com.os.soft.osssq.business;

import android.content.ContentValues;
import android.text.TextUtils;
import android.util.Log;

import app.config2.LotteryEnums.AlgoType;
import app.config2.LotteryEnums.BetMode;
import app.config2.LotteryEnums.ColorType;
import app.config2.LotteryEnums.SourceType;
import app.common2.Prefs;
import app.database.DbSession;
import com.os.soft.osssq.pojo.ForecastPlan;
import com.os.soft.osssq.pojo.Plan;
import com.os.soft.osssq.pojo.PlanNumber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车
 */
public class PlanCartStore {

    /**
     * Eagerly created singleton. The private constructor leaves getInstance as the only way to
     * reach it, so countListener is shared by all callers.
     */
    private static PlanCartStore INSTANCE = new PlanCartStore();

    private static final String LOG_TAG = "CartBean";

    /**
     * The inner join yields one row per number, so a plan with no number rows is not loaded;
     * newest plans come first by createddate.
     */
    private static final String SQL_SELECT_CARTS = "SELECT cart.id,cart.createddate,cart.lastupdate," +
            "cart.sourcetype,cart.score," +
            "cart.count,cart.playcode,cart.paramsid," +
            "cart.algo,number.color,number.number," +
            "number.isdan FROM tbl_cart cart INNER JOIN tbl_cart_number number " +
            "ON cart.id = number.planid ORDER BY cart.createddate DESC";

    private static final String SQL_DELETE_CARTS = "DELETE FROM \"" + CartTable.TABLE_NAME + "\"";

    /* 当前方案个数key */
    private static final String PLAN_COUNT_KEY = "plan_count_int_count";

    private PlanCountListener countListener;

    private PlanCartStore() {

    }

    public static PlanCartStore getInstance() {
        return INSTANCE;
    }

    public void setPlanCount(int count) {
        // The count is saved before the listener is told, so a listener reading getPlanCount sees
        // the new value.
        Prefs.putInt(PLAN_COUNT_KEY, count);
        // The tab screen clears the listener when it is destroyed.
        if (countListener != null) {
            countListener.onPlanCountChanged(count);
        }
    }

    public int getPlanCount() {
        return Prefs.getInt(PLAN_COUNT_KEY, 0);
    }

    public void setCountListener(PlanCountListener countListener) {
        this.countListener = countListener;
    }

    private void insertPlan(Plan plan, DbSession dbSession) {
        if (plan != null) {

            ContentValues values = new ContentValues();
            values.put(CartTable.COL_COUNT, plan.getCount());
            values.put(CartTable.COL_CREATED_DATE, plan.getCreatedDate());
            values.put(CartTable.COL_PLAY_CODE, plan.getPlayCode().getCode());
            values.put(CartTable.COL_SCORE, plan.getScore());
            values.put(CartTable.COL_SOURCE_TYPE, plan.getSourceType().getCode());
            values.put(CartTable.COL_LAST_UPDATE, plan.getLastUpdate());
            putForecastValues(plan, values);
            // The value returned by insert becomes the plan id used to link the number rows.
            long planId = dbSession.insert(CartTable.TABLE_NAME, "", values);

            for (PlanNumber number : plan.getPlanNumbers()) {
                // Each number is stamped with the new plan id before insertion, which is how the
                // join in loadPlans finds it again; the plan's own PlanNumber objects are
                // modified.
                number.setPlanId(planId);
                insertPlanNumber(number, dbSession);
            }
        }
    }

    private void putForecastValues(Plan plan, ContentValues values) {
        // Only a ForecastPlan writes algo and paramsid; for other plans those columns are left out
        // of the insert.
        if (plan instanceof ForecastPlan) {
            ForecastPlan fplan = (ForecastPlan) plan;
            values.put(CartTable.COL_ALGO, fplan.getAlgo().getCode());
            values.put(CartTable.COL_PARAMS_ID, fplan.getParamsId());
        }
    }

    private void insertPlanNumber(PlanNumber number, DbSession dbSession) {
        if (number != null) {
            ContentValues values = new ContentValues();
            values.put(CartNumberTable.COL_COLOR, number.getColor().getCode());
            values.put(CartNumberTable.COL_NUMBER, number.getNumber());
            values.put(CartNumberTable.COL_PLAN_ID, number.getPlanId());
            // Booleans are stored as 1 or 0, and toPlans reads 1 back as true.
            values.put(CartNumberTable.COL_IS_DAN, number.getIsDan() ? 1 : 0);
            dbSession.insert(CartNumberTable.TABLE_NAME, "", values);
        }
    }

    /**
     * 支持批量操作方案
     */
    public void replaceAllPlans(List<Plan> plans, DbSession dbSession) {
        // Runs even when plans is null or empty, so such a call just empties tbl_cart.
        dbSession.execute(SQL_DELETE_CARTS, new Object[0]);// 清空购物车
        if (plans != null && !plans.isEmpty()) {
            for (Plan plan : plans) {
                insertPlan(plan, dbSession);
            }
        }
    }

    /**
     * 支持批量操作方案
     */
    public void insertPlans(List<Plan> plans, DbSession dbSession) {
        if (plans != null && !plans.isEmpty()) {
            for (Plan plan : plans) {
                insertPlan(plan, dbSession);
            }
        }
    }

    /**
     * 一个方案可能对应有N条选号记录
     */
    public List<Plan> loadPlans(DbSession dbSession) {
        List<Plan> plans;
        try {
            ArrayList<HashMap<String, String>> query = dbSession.query(SQL_SELECT_CARTS, new String[0]);
            plans = query == null ? Collections.<Plan>emptyList()
                    : toPlans(query);
        } catch (Exception e) {
            Log.e(LOG_TAG, "", e);
            plans = Collections.emptyList();// 这里不能返回null, 否则会造成NPE
        }
        return plans;
    }

    /**
     * 表示两条方案关联的字段查询结果构造一个完整的Plan对象
     */
    private List<Plan> toPlans(List<HashMap<String, String>> result) {
        // The LinkedHashMap keeps the query's newest-first order while grouping rows by plan id.
        Map<String, Plan> plans = new LinkedHashMap<String, Plan>();
        for (HashMap<String, String> map : result) {
            // Reset on every row, so only the row that creates a plan carries the real algo and
            // paramsid. Later rows pass 0 and 0L, which applyAlgo ignores once the plan is a
            // ForecastPlan.
            Long paramsId = 0L;
            int algoCode = 0;
            if (!plans.containsKey(map.get("id"))) {

                Plan plan = new Plan();
                plan.setCount(parseInt(getString(map, "count")));
                plan.setCreatedDate(getString(map, "createddate"));
                plan.setLastUpdate(getString(map, "lastupdate"));
                plan.setPlayCode(BetMode.fromCode(parseInt(getString(map, "playcode"))));
                plan.setScore(parseDouble(getString(map, "score")));
                plan.setSourceType(SourceType.fromCode(parseInt(getString(map, "sourcetype"))));

                algoCode = parseInt(getString(map, "algo"));
                String paramsIdText = getString(map, "paramsid");
                // Empty text becomes null. Non-numeric text throws NumberFormatException, which
                // loadPlans catches and turns into an empty cart.
                paramsId = TextUtils.isEmpty(paramsIdText) ? null : Long.valueOf(paramsIdText);

                plan.setPlanNumbers(new ArrayList<PlanNumber>());// 为下面的插入初始化了数据
                plans.put(map.get("id"), plan);
            }

            PlanNumber planNumber = new PlanNumber();
            planNumber.setColor(ColorType.fromCode(parseInt(getString(map, "color"))));
            planNumber.setNumber(parseInt(getString(map, "number")));
            planNumber.setIsDan(parseInt(getString(map, "isdan")) == 1);

            Plan plan = plans.get(map.get("id"));
            // Duplicate numbers, as judged by PlanNumber.equals, are not added again.
            if (!plan.getPlanNumbers().contains(planNumber)) {
                plan.getPlanNumbers().add(planNumber);

                // Converts on the first row of a forecast plan and replaces the map entry, so
                // later rows add their numbers to the ForecastPlan. Example: a forecast plan with
                // 7 number rows becomes one ForecastPlan holding 7 numbers.
                Plan temp = applyAlgo(plan, algoCode, paramsId);// 如果是普通投注方案，将不做任何处理
                plans.put(map.get("id"), temp);
            }
        }

        return new ArrayList<Plan>(plans.values());
    }

    private static ForecastPlan toForecastPlan(Plan plan) {
        // Copies the base Plan fields one by one; algo and paramsId are left for applyAlgo to set.
        ForecastPlan fplan = new ForecastPlan();
        fplan.setCount(plan.getCount());// -- 这里赋值不完全，请注意
        fplan.setCreatedDate(plan.getCreatedDate());
        fplan.setId(plan.getId());
        fplan.setLastUpdate(plan.getLastUpdate());
        fplan.setPlanNumbers(plan.getPlanNumbers());
        fplan.setPlayCode(plan.getPlayCode());
        fplan.setScore(plan.getScore());
        fplan.setSourceType(plan.getSourceType());
        return fplan;
    }

    private Plan applyAlgo(Plan plan, int algoCode, Long paramsId) {
        final Plan temp;
        // 已转换过的预测方案保留首条记录读取的算法和参数
        if (plan.getSourceType() == SourceType.Forecast && !(plan instanceof ForecastPlan)) {

            ForecastPlan thisPlan = toForecastPlan(plan);
            AlgoType algo = AlgoType.fromCode(algoCode);
            // Falls back to Nature whenever fromCode returns null for the stored code.
            thisPlan.setAlgo(algo == null ? AlgoType.Nature : algo);
            thisPlan.setParamsId(paramsId);
            temp = thisPlan;
        } else {
            temp = plan;
        }
        return temp;
    }

    private String getString(Map<String, String> map, String key) {
        // Null column values become empty strings, which the parse helpers treat as missing.
        return map.get(key) == null ? "" : map.get(key);
    }

    private double parseDouble(String textValue) {
        // Empty or unparsable text gives 0.
        double result = 0;
        if (!TextUtils.isEmpty(textValue)) {
            try {
                result = Double.valueOf(textValue);
            } catch (NumberFormatException e) {
                Log.d(LOG_TAG, "parseDouble", e);
                result = 0;
            }
        }
        return result;
    }

    private Integer parseInt(String textValue) {
        Integer result;
        if (TextUtils.isEmpty(textValue)) {
            // Missing text yields Integer.MAX_VALUE and unparsable text yields Integer.MIN_VALUE,
            // so the two failures stay distinguishable.
            result = Integer.MAX_VALUE;
        } else {
            try {
                result = Integer.valueOf(textValue);
            } catch (NumberFormatException e) {
                Log.d(LOG_TAG, "parseInt", e);
                result = Integer.MIN_VALUE;
            }
        }

        return result;
    }

    public final static class CartTable {

        public final static String TABLE_NAME = "tbl_cart";

        public final static String COL_ID = "id";
        public final static String COL_CREATED_DATE = "createddate";
        public final static String COL_LAST_UPDATE = "lastupdate";
        public final static String COL_SOURCE_TYPE = "sourcetype";
        public final static String COL_SCORE = "score";
        public final static String COL_PLAY_CODE = "playcode";
        public final static String COL_COUNT = "count";

        /* 算法类型 */
        public final static String COL_ALGO = "algo";
        public final static String COL_PARAMS_ID = "paramsid";

    }

    public final static class CartNumberTable {
        public final static String TABLE_NAME = "tbl_cart_number";

        public final static String COL_ID = "id";

        /**
         * Holds the tbl_cart id returned by insert, linking each number to its plan.
         */
        public final static String COL_PLAN_ID = "planid";

        public final static String COL_COLOR = "color";

        public final static String COL_NUMBER = "number";

        /* 是否是胆码 */
        public final static String COL_IS_DAN = "isdan";
    }

    public interface PlanCountListener {

        /**
         * Called from setPlanCount with the value just saved to Prefs.
         */
        void onPlanCountChanged(int count);
    }
}
