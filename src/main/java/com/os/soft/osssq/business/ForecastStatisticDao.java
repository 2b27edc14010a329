/*
 * Reads and writes forecast statistics kept in tbl_forecast_statistic through a DbSession.
 * queryByIssue aggregates the rows of tbl_forecast_plan for one issue into one statistic per algo.
 * toStatistics turns each query row, a map from column name to string, into a ForecastStatistic,
 * and saveAll inserts such lists. querySumAward and updateSumAward touch only rows whose username
 * is null or empty. A static lastIssue sits alongside the queries and is guarded by the class
 * lock.
 */
package com.os.soft.osssq.business;

import android.content.ContentValues;

import app.config2.LotteryEnums.AlgoType;
import app.database.DbSession;
import com.os.soft.osssq.pojo.ForecastStatistic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ForecastStatisticDao {
	private static final String TABLE_NAME = "tbl_forecast_statistic";
	/**
	 * Eagerly built singleton. Only querySumAward needs the instance; every other member is
	 * static.
	 */
	private static final ForecastStatisticDao INSTANCE = new ForecastStatisticDao();

	/**
	 * Read and written only through the synchronized static accessors below. No query in this
	 * class uses it.
	 */
	private static long lastIssue;

	private ForecastStatisticDao() {
	}

	public static ForecastStatisticDao getInstance() {
		return INSTANCE;
	}

	/**
	 * Matches rows that belong to no user. ISNULL is SQLite's postfix form of IS NULL, and the
	 * empty-string test also covers usernames stored as ''.
	 */
	private static final String SELECT_SQL_NO_USER = "select * from " + TABLE_NAME + " where (username ISNULL OR username='') ";

	/**
	 * Returns the sumaward of the first no-user row the query yields, or 0 when the session
	 * returns null.
	 */
	public int querySumAward(DbSession session) {
		ArrayList<HashMap<String, String>> queryResults = session.query(SELECT_SQL_NO_USER);

		if (queryResults != null) {
			List<ForecastStatistic> statistics = toStatistics(queryResults);
			return statistics.get(0).getSumAward();
		} else
			return 0;
	}

	/**
	 * Absent columns become 0 and username stays null; present values must parse as integers or
	 * parseInt throws NumberFormatException. HashMap keys are case-sensitive, so they must match
	 * the names the session returns, such as the aliases in SUM_STATS_SQL. That query selects no
	 * id, so its rows get id 0.
	 */
	private static List<ForecastStatistic> toStatistics(List<HashMap<String, String>> queryResults) {
		List<ForecastStatistic> statistics = new ArrayList<ForecastStatistic>(queryResults.size());
		for (HashMap<String, String> queryResult : queryResults) {
			ForecastStatistic statistic = new ForecastStatistic();
			statistic.setId(queryResult.get("id") == null ? 0 : Integer.parseInt(queryResult.get("id")));
			statistic.setAwardCount(queryResult.get("awardCount") == null ? 0 : Integer
					.parseInt(queryResult.get("awardCount")));
			statistic.setBluehit(queryResult.get("bluehit") == null ? 0 : Integer.parseInt(queryResult.get("bluehit")));
			statistic.setCount(queryResult.get("count") == null ? 0 : Integer.parseInt(queryResult.get("count")));
			statistic.setIssue(queryResult.get("issue") == null ? 0 : Integer.valueOf(queryResult.get("issue")));
			statistic.setRedhit(queryResult.get("redhit") == null ? 0 : Integer.parseInt(queryResult.get("redhit")));
			statistic.setSumAward(queryResult.get("sumaward") == null ? 0 : Integer.parseInt(queryResult
					.get("sumaward")));
			statistic.setUserName(queryResult.get("username"));
			// A missing algo column is passed to AlgoType.fromCode as code 0.
			statistic.setAlgo(AlgoType.fromCode(queryResult.get("algo") == null ? 0 : Integer.valueOf(queryResult
					.get("algo"))));
			statistics.add(statistic);
		}
		return statistics;
	}

	/**
	 * With the issue fixed by the WHERE clause, grouping yields one row per algo. userName is not
	 * grouped, so SQLite takes it from some row of the group. awardCount counts plans with
	 * awardlevel 1 to 6. sumaward weights the levels as 6→5, 5→10, 4→200, 3→3000 and others→0; for
	 * example, two level-6 plans plus one level-4 plan give 5+5+200=210.
	 */
	private static final String SUM_STATS_SQL = "SELECT  userName AS userName, "
			+ "algo AS algo, " + "issue AS issue, COUNT(1) AS count," + " SUM(redhit) AS redhit, "
			+ "SUM(bluehit) AS bluehit, "
			+ "SUM( CASE WHEN awardlevel > 0 AND 7 > awardlevel THEN 1 ELSE 0 END) AS awardCount, "
			+ "SUM(CASE WHEN awardlevel = 6 THEN  5 WHEN awardlevel = 5 THEN 10 "
			+ "WHEN awardlevel = 4 THEN 200 WHEN awardlevel = 3 THEN 3000 ELSE 0 END) AS sumaward"
			+ " FROM tbl_forecast_plan plan WHERE issue = ? Group By algo, issue";

	/**
	 * 按算法汇总指定期号的预测中奖统计
	 */
	public static List<ForecastStatistic> queryByIssue(DbSession session, int issue) {
		List<ForecastStatistic> list = new ArrayList<ForecastStatistic>();

		// The issue is bound as the single ? parameter, in string form.
		ArrayList<HashMap<String, String>> queryResults = session.query(SUM_STATS_SQL, String.valueOf(issue));

		if (queryResults != null) {
			list.addAll(toStatistics(queryResults));
		}

		return list;
	}

	/**
	 * One ContentValues is reused and cleared per item, so a column set for one row cannot leak
	 * into the next. Each statistic becomes its own insert. No id is put, and getAlgo() must be
	 * non-null because its code is read.
	 */
	public static void saveAll(DbSession session, List<ForecastStatistic> list) {
		ContentValues contentValues = new ContentValues();
		for (ForecastStatistic plan : list) {
			contentValues.clear();
			contentValues.put("awardCount", plan.getAwardCount());
			contentValues.put("bluehit", plan.getBluehit());
			contentValues.put("count", plan.getCount());
			contentValues.put("issue", plan.getIssue());
			contentValues.put("redhit", plan.getRedhit());
			contentValues.put("sumaward", plan.getSumAward());
			contentValues.put("username", plan.getUserName());
			contentValues.put("algo", plan.getAlgo().getCode());
			session.insert(TABLE_NAME, null, contentValues);
		}
	}

	public static void updateSumAward(DbSession session, ForecastStatistic plan) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("sumaward", plan.getSumAward());
		// Numeric algo code and issue are concatenated into the clause. Only no-user rows of that
		// algo and issue have their sumaward replaced.
		String where = "(username ISNULL OR username='') " + " AND algo = " + plan.getAlgo().getCode() + " AND issue = "
				+ plan.getIssue();
		session.update(TABLE_NAME, contentValues, where);
	}

	/**
	 * Both accessors lock on the class object, so a long read and write are never seen half-done.
	 */
	public static synchronized long getLastIssue() {
		return lastIssue;
	}

	public static synchronized void setLastIssue(long lastIssue) {
		ForecastStatisticDao.lastIssue = lastIssue;
	}

}
