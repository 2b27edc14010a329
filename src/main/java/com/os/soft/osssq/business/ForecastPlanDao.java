/*
 * Local SQLite storage for lottery forecast plans. Each plan is a row in tbl_forecast_plan with
 * its ball numbers in tbl_forecast_plan_number, and its parameter set in
 * tbl_forecast_params_usage. The plan queries join plans to numbers, giving one row per number,
 * and cursorToPlans folds those rows back into plans keyed by local id. Plans are written by
 * saveChromosome for local generation, by saveFromJson, parsePlansJson and savePlans for server
 * sync, and by updateAwards for award results. Deletion has two stages: plans are flagged
 * isdeleted 1, rows never uploaded (serverid 0) are purged, and the rest wait for
 * queryDeletedUploaded while a sync is requested.
 */
package com.os.soft.osssq.business;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.text.TextUtils;
import android.util.Log;

import com.os.soft.osssq.pojo.ForecastParams;
import com.os.soft.osssq.pojo.ForecastPlan;
import com.os.soft.osssq.pojo.PlanNumber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.account.OSAuthManager;
import app.common.ApiTypes.ResultCode;
import app.common2.FormatUtil;
import app.common2.StringUtils;
import app.config2.LotteryEnums;
import app.config2.LotteryEnums.AlgoType;
import app.config2.LotteryEnums.CashStatus;
import app.config2.LotteryEnums.ColorType;
import app.config2.LotteryEnums.SourceType;
import app.database.DbSession;
import app.net.ApiResponse;
import com.os.soft.osssq.utils.DebugLog;
import com.os.soft.osssq.utils.TimeUtils;
import forecast.DataSyncManager;

/**
 * Every member is static and the class keeps no state of its own; methods that touch the database
 * work through the DbSession passed in and read the current user from OSAuthManager.
 */
public class ForecastPlanDao {
	// region 常量

	/**
	 * 查询最大服务器Id(当前用户下)
	 */
	private static final String MAX_SERVER_ID = "SELECT MAX(" + ForecastPlanDao.columnServerId + ") as " + ForecastPlanDao.columnServerId + " FROM "
			+ ForecastPlanDao.TABLE_PLAN + " WHERE " + ForecastPlanDao.columnUsername + " = ?";

	/**
	 * 查询没有开奖记录的方案期号
	 */
	private static final String ISSUES_NOT_DRAWN = "SELECT " + ForecastPlanDao.columnIssue + " FROM " + ForecastPlanDao.TABLE_PLAN + " WHERE " + ForecastPlanDao.columnIssue + " NOT IN"
			+ " (SELECT " + ForecastPlanDao.columnIssue + " AS issue FROM " + "tbl_drawn_data" + ")";

	/**
	 * 查询每条方案中奖级别
	 */
	private static final String PLAN_AWARD_BY_ISSUE = "SELECT " + ForecastPlanDao.columnId + ", " + ForecastPlanDao.columnUsername + ", " + ForecastPlanDao.columnIssue + ", " + ForecastPlanDao.columnAwardLevel + " FROM "
			+ ForecastPlanDao.TABLE_PLAN + " plan WHERE " + ForecastPlanDao.columnIssue + " = ? AND 3 > " + ForecastPlanDao.columnAwardLevel + " AND " + ForecastPlanDao.columnAwardLevel + " > 0";

	/**
	 * 查询指定的参数组合记录
	 */
	private static final String PARAMS_USAGE_ID = "SELECT " + ForecastPlanDao.columnId + " FROM " + ForecastPlanDao.TABLE_PARAMS_USAGE + " WHERE " + ForecastPlanDao.columnAssociation
			+ " = %1$s" + " AND " + ForecastPlanDao.columnGeneration + " = %2$s" + " AND " + ForecastPlanDao.columnMutateRate + " = %3$s" + " AND "
			+ ForecastPlanDao.columnCrossRate + " = %4$s" + " AND " + ForecastPlanDao.columnFixRate + " = %5$s";

	/**
	 * 按创建日期和Id查询方案Id
	 */
	private static final String PLAN_ID_BY_DATE = "SELECT " + ForecastPlanDao.columnId + " FROM " + ForecastPlanDao.TABLE_PLAN + " WHERE " + ForecastPlanDao.columnCreatedDate + " = ? AND "
			+ ForecastPlanDao.columnId + " = ?";

	/**
	 * 查询已标记删除,但是尚未提交到服务器删除的记录列表
	 */
	private static final String PLANS_DELETED_UPLOADED = "SELECT forecast.*,num." + ForecastPlanDao.columnColor + ",num." + ForecastPlanDao.columnNumber + " FROM " + ForecastPlanDao.TABLE_PLAN
			+ " forecast" + " INNER JOIN " + ForecastPlanDao.TABLE_PLAN_NUMBER + " num" + " ON forecast." + ForecastPlanDao.columnId + " = num." + ForecastPlanDao.columnPlanId + " "
			+ " WHERE " + ForecastPlanDao.columnUsername + " = ? AND " + ForecastPlanDao.columnIsDeleted + " = 1 AND " + ForecastPlanDao.columnServerId + " > 0";

	/**
	 * 查询匿名用户的方案列表(使用遗传算法的时候,还没有登录,直接生成的方案)
	 */
	private static final String PLANS_ANONYMOUS = "SELECT forecast.*,num." + ForecastPlanDao.columnColor + ",num." + ForecastPlanDao.columnNumber + " FROM " + ForecastPlanDao.TABLE_PLAN
			+ " forecast" + " INNER JOIN " + ForecastPlanDao.TABLE_PLAN_NUMBER + " num" + " ON forecast." + ForecastPlanDao.columnId + " = num." + ForecastPlanDao.columnPlanId + " "
			+ " WHERE " + ForecastPlanDao.columnUsername + " = '' OR " + ForecastPlanDao.columnUsername + " ISNULL";

	/**
	 * 查询没有上传记录的方案列表
	 */
	private static final String PLANS_BY_USER_NOT_DELETED = "SELECT forecast.*,num." + ForecastPlanDao.columnColor + ",num." + ForecastPlanDao.columnNumber + " FROM " + ForecastPlanDao.TABLE_PLAN
			+ " forecast" + " INNER JOIN " + ForecastPlanDao.TABLE_PLAN_NUMBER + " num" + " ON forecast." + ForecastPlanDao.columnId + " = num." + ForecastPlanDao.columnPlanId + " "
			+ " WHERE " + ForecastPlanDao.columnUsername + " = ? AND " + ForecastPlanDao.columnIsDeleted + " = 0 AND " + ForecastPlanDao.columnServerId + " = 0";

	/**
	 * 查询该用户本期的方案列表
	 */
	private static final String PLANS_BY_CONDITION_AND_ISSUE = "SELECT forecast.*,num." + ForecastPlanDao.columnColor + ",num." + ForecastPlanDao.columnNumber + " FROM " + ForecastPlanDao.TABLE_PLAN
			+ " forecast" + " INNER JOIN " + ForecastPlanDao.TABLE_PLAN_NUMBER + " num" + " ON forecast." + ForecastPlanDao.columnId + " = num." + ForecastPlanDao.columnPlanId + " "
			+ " WHERE %1$s AND " + ForecastPlanDao.columnIssue + " = ? AND " + ForecastPlanDao.columnIsDeleted + " = 0 ";

	/**
	 * 查询该用户的方案列表(全部期号)
	 */
	private static final String PLANS_BY_CONDITION = "SELECT forecast.*,num." + ForecastPlanDao.columnColor + ",num." + ForecastPlanDao.columnNumber + " FROM " + ForecastPlanDao.TABLE_PLAN
			+ " forecast" + " INNER JOIN " + ForecastPlanDao.TABLE_PLAN_NUMBER + " num" + " ON forecast." + ForecastPlanDao.columnId + " = num." + ForecastPlanDao.columnPlanId + " "
			+ " WHERE %1$s AND "
			+ ForecastPlanDao.columnIsDeleted + " = 0 ";

	// region tbl_forecast_plan

	public static final String columnId = "id";
	/**
	 * Null or an empty string marks an anonymous plan; the anonymous query, the queryPlans
	 * fallback and bindUsername all test both forms.
	 */
	public static final String columnUsername = "username";
	/**
	 * Stored as text; savePlans passes it together with the local id to PLAN_ID_BY_DATE when
	 * checking for an existing row.
	 */
	public static final String columnCreatedDate = "createddate";
	/**
	 * pickLatest compares this value to choose the newest plan of each algorithm; savePlans
	 * rewrites it with the current time on every non-deleted synced plan.
	 */
	public static final String columnLastUpdate = "lastupdate";
	/**
	 * Holds the AlgoType code; cursorToPlans maps it back and reads a missing value as code 0.
	 */
	public static final String columnAlgo = "algo";
	public static final String columnScore = "score";
	public static final String columnIssue = "issue";
	/**
	 * Local id of a tbl_forecast_params_usage row; cleanupDeleted has ForecastParamsDao drop
	 * parameter rows left without a plan.
	 */
	public static final String columnParamsId = "paramsid";
	/**
	 * Holds the CashStatus code; locally generated plans start as UnCashed.
	 */
	public static final String columnStatus = "status";
	/**
	 * 0 means the server has not yet recorded the plan, and positive values are server ids. The
	 * upload, delete-report and server-delete paths all select on this column.
	 */
	public static final String columnServerId = "serverid";
	/**
	 * 0 is live and 1 is deleted locally; synced JSON can also carry 2, which savePlans treats as
	 * deleted on the server and never stores.
	 */
	public static final String columnIsDeleted = "isdeleted";
	/**
	 * PLAN_AWARD_BY_ISSUE treats only levels 1 and 2 as awarded rows; new local plans start at 0.
	 */
	public static final String columnAwardLevel = "awardlevel";
	/**
	 * Red-ball hit count, with bluehit beside it; cursorToPlans leaves both null when the column
	 * is empty, not 0.
	 */
	public static final String columnRedHit = "redhit";
	public static final String columnBlueHit = "bluehit";

	// endregion

	// region tbl_forecast_plan_number

	public static final String columnColor = "color";
	public static final String columnNumber = "number";
	/**
	 * Points at tbl_forecast_plan.id; every plan query joins number rows back through it.
	 */
	public static final String columnPlanId = "planid";

	/**
	 * This and the next four columns belong to tbl_forecast_params_usage, not the number table;
	 * PARAMS_USAGE_ID matches on all five to find an existing parameter set.
	 */
	public static final String columnAssociation = "association";
	public static final String columnGeneration = "generation";
	public static final String columnMutateRate = "mutaterate";
	public static final String columnCrossRate = "crossrate";
	public static final String columnFixRate = "fixrate";

	// endregion

	public static final String TABLE_PARAMS_USAGE = "tbl_forecast_params_usage";
	public static final String TABLE_PLAN_NUMBER = "tbl_forecast_plan_number";
	public static final String TABLE_PLAN = "tbl_forecast_plan";

	// endregion

	// region 公共方法

	/**
	 * 提交给用户可以投注的方案
	 * 
	 * @param session    数据库会话
	 * @param issue      期号
	 * @param allPlatfrm 是否查询全部期号
	 * @return 可以投注的方案列表
	 */
	public static List<ForecastPlan> queryPlans(DbSession session, int issue, boolean allPlatfrm) {
		// 当前登录用户
		String userName = null;
		// userName stays null when nobody is logged in, and sqlValue then renders it as the
		// keyword NULL.
		if (OSAuthManager.isLoggedIn())
			userName = OSAuthManager.getCurrentUser().getUserName();

		// The user condition is spliced into the %1$s slot. An empty current username selects
		// anonymous plans (NULL or ''), otherwise an escaped equality on the name is used, and
		// only the issue is passed as a bound argument.
		List<HashMap<String, String>> forecastCursor;

		// 查询全部期号
		if (allPlatfrm)
			forecastCursor = session.query(
					String.format(PLANS_BY_CONDITION, StringUtils.isEmpty(OSAuthManager.getCurrentUser().getUserName()) ? (" (" + ForecastPlanDao.columnUsername + " ISNULL OR " + ForecastPlanDao.columnUsername + "='') ") : (ForecastPlanDao.columnUsername + " = " + sqlValue(userName))),
					new String[] {});
		else
			forecastCursor = session.query(
					String.format(PLANS_BY_CONDITION_AND_ISSUE, StringUtils.isEmpty(OSAuthManager.getCurrentUser().getUserName()) ? ("(" + ForecastPlanDao.columnUsername + " ISNULL OR " + ForecastPlanDao.columnUsername + "='') ") : (ForecastPlanDao.columnUsername + " = " + sqlValue(userName))),
					new String[] { String.valueOf(issue) });

		// Rows arrive one per plan number and are merged into one ForecastPlan per local id.
		return cursorToPlans(forecastCursor);
	}

	/**
	 * 查询每种算法最新的方案
	 * 
	 * @param session 数据库会话
	 * @return 每种算法各一条最新的方案
	 */
	public static List<ForecastPlan> queryBestPlans(DbSession session) {
		// 返回最优秀的方案
		List<ForecastPlan> bestPlans = new ArrayList<>();

		// 查询历史最优方案的必要条件:当前用户非匿名
		String userName = OSAuthManager.getCurrentUser().getUserName();
		// Anonymous users get Collections.emptyList(), which is immutable, so callers must not add
		// to the result.
		if (TextUtils.isEmpty(userName))
			return Collections.emptyList();

		List<HashMap<String, String>> forecastCursor;
		// 查询当前用户的全部方案
		forecastCursor = session.query(String.format(PLANS_BY_CONDITION, ForecastPlanDao.columnUsername + " = " + sqlValue(userName)), new String[] {});

		// Only live plans (isdeleted 0) of this user across all issues are considered.
		List<ForecastPlan> plans = cursorToPlans(forecastCursor);
		ForecastPlan plan, natureBestPlan = null, conclusionBestPlan = null, genticBestPlan = null;
		// 选出每种算法当中最新的方案
		for (Iterator<ForecastPlan> itr = plans.iterator(); itr.hasNext();) {
			plan = itr.next();
			// Plans whose algorithm is none of the three tracked types are ignored.
			if (plan.getAlgo() == AlgoType.Nature)
				natureBestPlan = pickLatest(natureBestPlan, plan);
			else if (plan.getAlgo() == AlgoType.Conclude)
				conclusionBestPlan = pickLatest(conclusionBestPlan, plan);
			else if (plan.getAlgo() == AlgoType.Composite)
				genticBestPlan = pickLatest(genticBestPlan, plan);
		}

		// Output order is fixed as Nature, Conclude, Composite; algorithms with no plan are left
		// out, so the list holds zero to three entries.
		addIfNotNull(natureBestPlan, bestPlans);
		addIfNotNull(conclusionBestPlan, bestPlans);
		addIfNotNull(genticBestPlan, bestPlans);
		return bestPlans;
	}

	private static void addIfNotNull(ForecastPlan plan, List<ForecastPlan> plans) {
		if (plan != null)
			plans.add(plan);
	}

	/**
	 * Returns the newer of the held plan and the candidate. A null held plan is replaced by the
	 * candidate outright, so the first plan seen for an algorithm always fills its slot.
	 */
	private static ForecastPlan pickLatest(ForecastPlan originalPlan, ForecastPlan plan) {
		// 两条记录不可能同时为null
		DebugLog.logWithFlag(originalPlan != null || plan != null, "");

		if (originalPlan == null)
			originalPlan = plan;
		else if (plan != null) {
			// Only a strictly negative result from TimeUtils.compare swaps in the candidate; a
			// result of zero keeps the plan already held.
			int compare = TimeUtils.compare(originalPlan.getLastUpdate(), plan.getLastUpdate());
			if (compare <= 0 && compare < 0)
				originalPlan = plan;
		}

		return originalPlan;
	}

	/**
	 * 查询最大服务器Id(当前用户下)
	 * 
	 * @param session 数据库会话
	 * @return 返回服务器当前用户的最大Id
	 */
	public static long queryMaxServerId(DbSession session) {
		// 查询最大serverId
		List<HashMap<String, String>> maxServerIdCursor = session.query(MAX_SERVER_ID, new String[] { OSAuthManager.getCurrentUser().getUserName() });
		// -1 is the answer when the query yields no row or the MAX value is absent, such as for a
		// user with no plans.
		long maxServerId = -1;
		if (maxServerIdCursor != null && !maxServerIdCursor.isEmpty()) {
			String value = maxServerIdCursor.get(0).get(ForecastPlanDao.columnServerId);
			maxServerId = (value == null ? -1 : Integer.parseInt(value));
		}
		return maxServerId;
	}

	/**
	 * 查询没有提交的方案
	 * 
	 * @param session 数据库会话
	 * @return 查询没有保存到服务记录
	 */
	public static List<ForecastPlan> queryUnuploaded(DbSession session) {

		// 查询没有上传记录的方案列表
		List<HashMap<String, String>> forecastCursor = session.query(PLANS_BY_USER_NOT_DELETED, new String[] { OSAuthManager.getCurrentUser().getUserName() });

		// Returns live plans of the current user that still have serverid 0, meaning the server
		// has no copy yet.
		return cursorToPlans(forecastCursor);
	}

	/**
	 * 查询所有匿名用户的方案列表
	 * 
	 * @param session 数据库会话
	 * @return 匿名用户生成的方案列表
	 */
	public static List<ForecastPlan> queryAnonymousPlans(DbSession session) {
		// 查询匿名用户的方案列表(使用遗传算法的时候,还没有登录,直接生成的方案)
		List<HashMap<String, String>> forecastCursor = session.query(PLANS_ANONYMOUS, new String[] {});

		// The WHERE text has no placeholder, so an empty argument array is bound; plans of every
		// anonymous session are returned together.
		return cursorToPlans(forecastCursor);
	}

	/**
	 * 查询当前用户已经删除,但是还没有提交删除的方案
	 * 
	 * @param session 数据库会话
	 * @return 已经删除,但是尚未提交服务器删除的方案列表
	 */
	public static List<ForecastPlan> queryDeletedUploaded(DbSession session) {
		// Returns deleted plans that the server already holds (serverid > 0). cleanupDeleted
		// removes the serverid 0 ones, so these are the deletions still to report.
		List<HashMap<String, String>> forecastCursor = session.query(PLANS_DELETED_UPLOADED, new String[] { OSAuthManager.getCurrentUser().getUserName() });
		return cursorToPlans(forecastCursor);
	}

	/**
	 * Flags plans as deleted by local id, purges those the server never had, and asks for a sync
	 * when logged in so the rest can be reported. For ids [4, 9] the filter is "id IN (4,9)"; null
	 * or empty input returns at once with no query.
	 */
	public static void markDeleted(DbSession session, List<Long> ids) {
		if (ids == null || ids.isEmpty())
			return;

		// Ids are longs appended as plain digits, so the IN list needs no escaping.
		StringBuffer buffer = new StringBuffer();
		for (long id : ids) {
			buffer.append(id).append(',');
		}

		// 删除最后一个逗号
		buffer.deleteCharAt(buffer.length() - 1);

		ContentValues values = new ContentValues();
		values.put(ForecastPlanDao.columnIsDeleted, "1");
		session.update(TABLE_PLAN, values, String.format(" %1$s IN (%2$s)", ForecastPlanDao.columnId, buffer), new String[] {});

		// Must follow the update: it deletes rows with isdeleted 1 and serverid 0, which includes
		// any plan just flagged that was never uploaded.
		cleanupDeleted(session);

		// 尽快提交给服务
		if (OSAuthManager.isLoggedIn())
			DataSyncManager.getInstance().requestSync();
	}

	/**
	 * 清除没有上传服务器的删除记录
	 * 
	 * @param session 数据库会话
	 */
	private static void cleanupDeleted(DbSession session) {
		// 清除已标记删除且尚未上传服务器的方案
		session.delete(TABLE_PLAN, " " + ForecastPlanDao.columnIsDeleted + " = 1 AND " + ForecastPlanDao.columnServerId + " = 0", new String[] {});
		// 清除没有对应的方案,没有被绑定的方案参数
		ForecastParamsDao.deleteUnplannedParams(session);
	}

	/**
	 * 标记当前用户指定期号的方案为删除
	 * 
	 * @param issue XX期
	 */
	public static void markIssueDeleted(DbSession session, int issue) {

		// The same two-stage deletion as markDeleted, but chosen by issue and the current user.
		ContentValues values = new ContentValues();
		values.put(ForecastPlanDao.columnIsDeleted, "1");
		// This column is written by its literal name; the class has no constant for it.
		values.put("isupload", "0");
		// The int issue and the escaped username are spliced into the WHERE text with no bound
		// arguments; a null username yields "= NULL", which matches no row in SQL.
		session.update(TABLE_PLAN, values, " " + ForecastPlanDao.columnIssue + " = " + issue + " AND " + ForecastPlanDao.columnUsername + " = "
				+ sqlValue(OSAuthManager.getCurrentUser().getUserName()), new String[] {});

		cleanupDeleted(session);

		// 尽快提交给服务
		if (OSAuthManager.isLoggedIn())
			DataSyncManager.getInstance().requestSync();
	}

	/**
	 * 保存同步下来的预测方案
	 * 
	 * @param session      数据库会话
	 * @param forecastPlan 同步下来的方案列表
	 */
	public static void savePlans(DbSession session, List<ForecastPlan> forecastPlan) {

		// One ContentValues is reused for every plan and its numbers, so it is cleared before each
		// new set of values.
		ContentValues values = new ContentValues();
		List<Long> serverIds = new ArrayList<>();
		for (ForecastPlan plan : forecastPlan) {
			// isDeleted 2 means the server deleted the plan; its server id is collected, and
			// markServerDeleted removes all of them in one statement after the loop.
			if (plan.getIsDeleted() == 2) {
				serverIds.add(plan.getServerId());
				continue;
			}

			// 同步下来的,已经存在的记录,直接更新
			values.clear();
			// These fields are written on both the update and the insert path. Award data, status
			// and paramsid come from the server, isdeleted is reset to 0, and lastupdate becomes
			// now. An existing row is matched by the clientId the server sends back as the local
			// id.
			values.put(ForecastPlanDao.columnAwardLevel, plan.getAwardLevel());
			values.put(ForecastPlanDao.columnRedHit, plan.getRedHit());
			values.put(ForecastPlanDao.columnBlueHit, plan.getBlueHit());
			values.put(ForecastPlanDao.columnServerId, plan.getServerId());
			values.put(ForecastPlanDao.columnStatus, plan.getStatus().getCode());
			values.put(ForecastPlanDao.columnLastUpdate, FormatUtil.formatNowDateTime());
			values.put(ForecastPlanDao.columnIsDeleted, 0);
			values.put(ForecastPlanDao.columnParamsId, plan.getParamsId());

			// 如果数据库中有存在的记录,执行更新操作
			if (plan.getId() > 0 && session.query(PLAN_ID_BY_DATE, new String[] { String.valueOf(plan.getCreatedDate()), String.valueOf(plan.getId()) }) != null) {
				// 更新(指定本地id)
				session.update(ForecastPlanDao.TABLE_PLAN, values, " " + ForecastPlanDao.columnId + " = ? ", new String[] { String.valueOf(plan.getId()) });
				continue;
			}

			// 同步下来的,新的方案,直接插入
			values.put(ForecastPlanDao.columnCreatedDate, plan.getCreatedDate());
			// Only the insert path adds the identity fields; values still holds the shared fields
			// set above, so the insert writes both groups.
			values.put(ForecastPlanDao.columnIssue, plan.getIssue());
			values.put(ForecastPlanDao.columnAlgo, plan.getAlgo().getCode());
			values.put(ForecastPlanDao.columnScore, plan.getScore());
			values.put(ForecastPlanDao.columnUsername, plan.getUserName());
			// 使用事务处理
			try {
				// The plan and its numbers share one transaction. If an insert throws, the error
				// is logged, setTransactionSuccessful is skipped so the pair is not committed, and
				// the loop continues with the next plan.
				session.beginTransaction();
				// The returned local row id becomes the planid of each number row inserted below.
				long planId = session.insert(TABLE_PLAN, ForecastPlanDao.columnParamsId, values);
				for (PlanNumber number : plan.getPlanNumbers()) {
					values.clear();
					values.put(ForecastPlanDao.columnNumber, number.getNumber());
					values.put(ForecastPlanDao.columnColor, number.getColor().getCode());
					values.put(ForecastPlanDao.columnPlanId, planId);
					session.insert(TABLE_PLAN_NUMBER, null, values);
				}
				session.setTransactionSuccessful();
			} catch (Exception e) {
				Log.e(ForecastPlanDao.class.getName(), "插入预测方案时出错", e);
			} finally {
				session.endTransaction();
			}
		}

		// 删除服务器上已删除的方案
		markServerDeleted(session, serverIds);
	}

	/**
	 * 直接保存一个染色体(在本地生成)
	 * 
	 * @param session   数据库会话
	 * @param chromo    从遗传算法生成的染色体
	 * @param algo      算法类型
	 * @param forecastP 参数类型
	 */
	public static void saveChromosome(DbSession session, Chromosome chromo, AlgoType algo, ForecastParams forecastP) {
		// Stores a locally generated chromosome as a new plan with serverid 0 and isdeleted 0, so
		// it counts as not uploaded. A missing username is stored as NULL so that bindUsername can
		// later hand the plan to a user.
		ContentValues values = new ContentValues();

		// 本地生成
		// 首先保存方案
		values.clear();
		values.put(ForecastPlanDao.columnAwardLevel, 0);
		values.put(ForecastPlanDao.columnRedHit, 0);
		values.put(ForecastPlanDao.columnBlueHit, 0);
		values.put(ForecastPlanDao.columnServerId, 0);
		values.put(ForecastPlanDao.columnStatus, CashStatus.UnCashed.getCode());
		values.put(ForecastPlanDao.columnLastUpdate, FormatUtil.formatNowDateTime());
		values.put(ForecastPlanDao.columnIsDeleted, 0);

		values.put(ForecastPlanDao.columnCreatedDate, FormatUtil.formatNowDateTime());
		values.put(ForecastPlanDao.columnIssue, chromo.getIssue());
		values.put(ForecastPlanDao.columnAlgo, algo.getCode());
		values.put(ForecastPlanDao.columnScore, chromo.getSrore());
		// 用户未登录也可以生成预测方案
		values.put(ForecastPlanDao.columnUsername, StringUtils.isEmpty(OSAuthManager.getCurrentUser().getUserName()) ? null : OSAuthManager.getCurrentUser().getUserName());

		// 查询参数组是否已经存在(注意浮点数的精度问题)
		List<HashMap<String, String>> cursor = session.query(
				String.format(PARAMS_USAGE_ID, forecastP.getAssociation(), forecastP.getGeneration(), forecastP.getMutateRate(), forecastP.getCrossRate(), forecastP.getFixRate()), new String[] {});
		if (cursor == null) {
			ContentValues paramValues = new ContentValues();
			paramValues.put(ForecastPlanDao.columnCreatedDate,
					StringUtils.isEmpty(forecastP.getCreatedDate()) ? FormatUtil.formatNowDate() : forecastP.getCreatedDate());
			paramValues.put(ForecastPlanDao.columnLastUpdate,
					StringUtils.isEmpty(forecastP.getLastUpdate()) ? FormatUtil.formatNowDate() : forecastP.getLastUpdate());
			paramValues.put(ForecastPlanDao.columnAssociation, forecastP.getAssociation());
			paramValues.put(ForecastPlanDao.columnGeneration, forecastP.getGeneration());
			paramValues.put(ForecastPlanDao.columnMutateRate, forecastP.getMutateRate());
			paramValues.put(ForecastPlanDao.columnCrossRate, forecastP.getCrossRate());
			paramValues.put(ForecastPlanDao.columnFixRate, forecastP.getFixRate());
			// The parameter row is inserted before, and outside, the plan transaction, and its new
			// id becomes the plan's paramsid.
			values.put(ForecastPlanDao.columnParamsId, (int) session.insert(TABLE_PARAMS_USAGE, null, paramValues));
		} else {
			String id = null;
			// If several parameter rows match, the id of the last one returned is kept.
			for (HashMap<String, String> paramsRow : cursor)
				id = paramsRow.get(ForecastPlanDao.columnId);
			values.put(ForecastPlanDao.columnParamsId, Integer.valueOf(id));
		}

		// 使用事务处理
		try {
			session.beginTransaction();
			// Id of the new plan, written as planid on every red and blue number row.
			long planId = session.insert(TABLE_PLAN, null, values);
			for (RedGeno red : chromo.getRedBalls()) {
				values.clear();
				values.put(ForecastPlanDao.columnNumber, red.getNumber());
				values.put(ForecastPlanDao.columnColor, red.getColor());
				values.put(ForecastPlanDao.columnPlanId, planId);
				session.insert(TABLE_PLAN_NUMBER, null, values);
			}
			// The blue ball is optional; without it only the red numbers are stored.
			BlueBall blueBall = chromo.getBlueBall();
			if (blueBall != null) {
				values.clear();
				values.put(ForecastPlanDao.columnNumber, blueBall.getNumber());
				values.put(ForecastPlanDao.columnColor, blueBall.getColor());
				values.put(ForecastPlanDao.columnPlanId, planId);
				session.insert(TABLE_PLAN_NUMBER, null, values);
			}
			session.setTransactionSuccessful();
		} catch (Exception e) {
			Log.e(ForecastPlanDao.class.getName(), "插入预测方案时出错,Chromosomes", e);
		} finally {
			session.endTransaction();
		}
	}

	/**
	 * 删除指定服务器id的方案
	 * 
	 * @param session 数据库会话
	 * @param ids     需要删除的服务器id列表
	 */
	public static void markServerDeleted(DbSession session, List<Long> ids) {

		// Deletes plan rows outright, not by flag, matching on serverid; null or empty input does
		// nothing.
		if (ids == null || ids.isEmpty())
			return;

		StringBuffer buffer = new StringBuffer();
		for (long id : ids) {
			buffer.append(id).append(',');
		}

		// 删除最后一个逗号
		buffer.deleteCharAt(buffer.length() - 1);

		// For server ids [12, 15] the filter is "serverid IN (12,15)".
		session.delete(TABLE_PLAN, String.format(" %1$s IN (%2$s) ", ForecastPlanDao.columnServerId, buffer), new String[] {});
	}

	/**
	 * 更新中奖情况(只更新中奖级别,红球中红球数目,蓝球中蓝球数目)
	 * 
	 * @param session      数据库会话
	 * @param forecastPlan 预测方案列表
	 */
	public static void updateAwards(DbSession session, List<ForecastPlan> forecastPlan) {
		// Runs only for a list that StringUtils.isEmpty reports as non-empty, with the whole batch
		// inside one transaction.
		if (!StringUtils.isEmpty(forecastPlan)) {
			ContentValues values = new ContentValues(2);
			// 执行批量更新中奖信息
			session.beginTransaction();
			for (ForecastPlan plan : forecastPlan) {
				values.clear();
				values.put(ForecastPlanDao.columnAwardLevel, plan.getAwardLevel());
				values.put(ForecastPlanDao.columnRedHit, plan.getRedHit());
				values.put(ForecastPlanDao.columnBlueHit, plan.getBlueHit());
				// Rows are matched by local id, so every plan passed in must carry its local id,
				// such as the plans from queryAwardedByIssue; only the three award columns change.
				session.update(ForecastPlanDao.TABLE_PLAN, values, String.format("%1$s = %2$s", ForecastPlanDao.columnId, String.valueOf(plan.getId())), new String[] {});
			}
			// 更新完成
			session.setTransactionSuccessful();
			session.endTransaction();
		}
	}

	/**
	 * Hands every anonymous plan (username NULL or '') to the current user, such as plans made
	 * before signing in; unlike the delete methods it requests no sync.
	 */
	public static void bindUsername(DbSession session) {
		// 更新所有匿名预测方案的用户名
		ContentValues values = new ContentValues(1);
		values.put(ForecastPlanDao.columnUsername, OSAuthManager.getCurrentUser().getUserName());

		session.update(ForecastPlanDao.TABLE_PLAN, values, " " + ForecastPlanDao.columnUsername + " ISNULL OR " + ForecastPlanDao.columnUsername + " = ''", new String[] {});
	}

	/**
	 * json转对象并保存数据
	 * 
	 * @param session 数据库会话
	 * @param json    从服务返回的字符串
	 */
	public static void saveFromJson(DbSession session, String json) {
		// Reads an envelope with code, an optional message and obj, where obj holds the plan array
		// as a JSON string. Plans are parsed and saved only when code maps to Success. A
		// JSONException from either the envelope or the array is logged, and because parsing
		// finishes before savePlans runs, nothing is saved in that case.
		try {
			ApiResponse<Object> response = new ApiResponse<>();

			JSONObject jsonObj = new JSONObject(json);

			if (!jsonObj.isNull("code")) {
				response.setCode(ResultCode.fromCode(jsonObj.getInt("code")));
				if (!jsonObj.isNull("message")) {
					if (jsonObj.getString("message") != null) response.setMessage(jsonObj.getString("message"));
				}
				if (!jsonObj.isNull("obj")) {
					// obj is read as a string, so an empty value leaves the response without data.
					if (jsonObj.getString("obj") != null && jsonObj.getString("obj").length() > 0)
						response.setData(jsonObj.getString("obj"));
				}
			}
			if (response.getCode() == ResultCode.Success) {
				List<ForecastPlan> plans = parsePlansJson((String) response.getData());
				ForecastPlanDao.savePlans(session, plans);
			}
		} catch (JSONException e) {
			Log.e(ForecastPlanDao.class.getName(), "客户端解析j预测方案son时出错", e);
		}
	}

	/**
	 * Builds one plan per array element, with count set to 1. userName, algo, id, score,
	 * createdDate, isDeleted, issue, status, clientId and planNumbers must all be present or
	 * getters throw JSONException; awardLevel, redHit and blueHit may be missing.
	 */
	public static List<ForecastPlan> parsePlansJson(String json) throws JSONException {
		JSONArray jsonArray = new JSONArray(json);
		List<ForecastPlan> forecastPlan = new ArrayList<>();
		for (int i = 0; i < jsonArray.length(); ++i) {
			ForecastPlan plan = new ForecastPlan();
			JSONObject jsonObj = jsonArray.getJSONObject(i);
			plan.setUserName(jsonObj.getString("userName"));
			plan.setAlgo(AlgoType.fromName(jsonObj.getString("algo")));
			// The JSON id is the server's id; the local id is set from clientId further down.
			plan.setServerId(jsonObj.getLong("id"));
			plan.setAwardLevel(jsonObj.has("awardLevel") ? jsonObj.getInt("awardLevel") : null);
			plan.setRedHit(jsonObj.has("redHit") ? jsonObj.getInt("redHit") : null);
			plan.setBlueHit(jsonObj.has("blueHit") ? jsonObj.getInt("blueHit") : null);
			plan.setScore(jsonObj.getDouble("score"));
			plan.setCreatedDate(jsonObj.getString("createdDate"));
			plan.setCount(1);
			plan.setIsDeleted(jsonObj.getInt("isDeleted"));
			plan.setIssue(jsonObj.getInt("issue"));
			plan.setStatus(CashStatus.fromName(jsonObj.getString("status")));
			// 服务器存储的clientId,对应本地id!
			plan.setId(jsonObj.getInt("clientId"));
			JSONArray numbers = jsonObj.getJSONArray("planNumbers");
			List<PlanNumber> planNumbers = new ArrayList<>();
			for (int j = 0; j < numbers.length(); ++j) {
				JSONObject numberObj = numbers.getJSONObject(j);
				PlanNumber number = new PlanNumber();
				number.setNumber(numberObj.getInt("number"));
				// JSON colors are names mapped with fromName, while database rows store codes
				// mapped with fromCode.
				number.setColor(LotteryEnums.ColorType.fromName(numberObj.getString("color")));
				planNumbers.add(number);
			}
			plan.setPlanNumbers(planNumbers);
			forecastPlan.add(plan);
		}
		return forecastPlan;
	}

	// endregion

	// region 私有方法

	/**
	 * 转义拼接到SQL中的字符串值
	 * 
	 * @param value 原始值
	 * @return 加引号并转义后的值,null时返回NULL
	 */
	private static String sqlValue(String value) {
		// Wraps the value in single quotes and doubles any quote inside it, so ab'c becomes
		// 'ab''c'; null becomes the bare keyword NULL for splicing into SQL.
		return value == null ? "NULL" : DatabaseUtils.sqlEscapeString(value);
	}

	/**
	 * 映射方法(游标->方案集合)
	 * 
	 * @param cursor 查询结果游标
	 * @return 映射的方案类
	 */
	private static List<ForecastPlan> cursorToPlans(List<HashMap<String, String>> cursor) {
		// A LinkedHashMap keyed by the id text keeps first-seen order and merges the joined rows.
		// A plan with three numbers arrives as three rows with the same id: the first row creates
		// the plan and each of the three adds one PlanNumber.
		Map<String, ForecastPlan> planList = new LinkedHashMap<>();
		if (cursor != null && cursor.size() > 0) {
			for (HashMap<String, String> row : cursor) {
				// 同一方案只创建一次,号码合并到该方案
				if (!planList.containsKey(row.get(ForecastPlanDao.columnId))) {
					ForecastPlan plan = new ForecastPlan();
					// Missing numeric columns fall back to 0 here and below; only redhit and
					// bluehit stay null.
					plan.setId((row.get(ForecastPlanDao.columnId) == null ? 0 : Long.valueOf(row.get(ForecastPlanDao.columnId))));
					plan.setUserName(row.get(ForecastPlanDao.columnUsername));
					plan.setCreatedDate(row.get(ForecastPlanDao.columnCreatedDate));
					plan.setLastUpdate(row.get(ForecastPlanDao.columnLastUpdate));
					plan.setAlgo(AlgoType.fromCode(row.get(ForecastPlanDao.columnAlgo) == null ? 0 : Integer.valueOf(row.get(ForecastPlanDao.columnAlgo))));
					plan.setScore(row.get(ForecastPlanDao.columnScore) == null ? 0 : Double.valueOf(row.get(ForecastPlanDao.columnScore)));
					plan.setIssue(row.get(ForecastPlanDao.columnIssue) == null ? 0 : Integer.valueOf(row.get(ForecastPlanDao.columnIssue)));
					plan.setParamsId(row.get(ForecastPlanDao.columnParamsId) == null ? 0 : Long.valueOf(row.get(ForecastPlanDao.columnParamsId)));
					plan.setStatus(CashStatus.fromCode(row.get(ForecastPlanDao.columnStatus) == null ? 0 : Integer.valueOf(row.get(ForecastPlanDao.columnStatus))));
					plan.setServerId(row.get(ForecastPlanDao.columnServerId) == null ? 0 : Long.valueOf(row.get(ForecastPlanDao.columnServerId)));
					plan.setIsDeleted(row.get(ForecastPlanDao.columnIsDeleted) == null ? 0 : Integer.valueOf(row.get(ForecastPlanDao.columnIsDeleted)));
					plan.setAwardLevel(row.get(ForecastPlanDao.columnAwardLevel) == null ? 0 : Integer.valueOf(row.get(ForecastPlanDao.columnAwardLevel)));
					plan.setRedHit(row.get(ForecastPlanDao.columnRedHit) == null ? null : Integer.valueOf(row.get(ForecastPlanDao.columnRedHit)));
					plan.setBlueHit(row.get(ForecastPlanDao.columnBlueHit) == null ? null : Integer.valueOf(row.get(ForecastPlanDao.columnBlueHit)));
					// Every plan read from these tables is tagged as a Forecast source.
					plan.setSourceType(SourceType.Forecast);
					plan.setPlanNumbers(new ArrayList<PlanNumber>());
					planList.put(row.get(ForecastPlanDao.columnId), plan);
				}

				PlanNumber number = new PlanNumber();
				number.setNumber(row.get(ForecastPlanDao.columnNumber) == null ? 0 : Integer.valueOf(row.get(ForecastPlanDao.columnNumber)));
				// A row with no color value yields a red number.
				number.setColor(row.get(ForecastPlanDao.columnColor) == null ? ColorType.Red : ColorType.fromCode(Integer.valueOf(row.get(ForecastPlanDao.columnColor))));
				planList.get(row.get(ForecastPlanDao.columnId)).getPlanNumbers().add(number);
			}
		}
		// Null or empty input gives an empty ArrayList that the caller may modify.
		return new ArrayList<>(planList.values());
	}

	// endregion

	/**
	 * 查询中奖方案
	 * 
	 * @param session 数据库会话
	 * @param issue   开奖XX期
	 * @return 中奖方案列表
	 */
	public static List<ForecastPlan> queryAwardedByIssue(DbSession session, int issue) {

		// 查询该期中奖的方案
		List<HashMap<String, String>> forecastCursor = session.query(PLAN_AWARD_BY_ISSUE, new String[] { String.valueOf(issue) });

		// Only id, username, issue and awardlevel are selected, with no join and no user or
		// deletion filter. cursorToPlans fills the other fields with defaults and gives each plan
		// a single number 0 colored red.
		return cursorToPlans(forecastCursor);
	}

	/**
	 * 查询没有对应的开奖记录的预测期号列表
	 * 
	 * @param session 数据库会话
	 * @return 没有对应的开奖记录的期号列表
	 */
	public static List<Integer> queryUndrawnIssues(DbSession session) {
		// 返回的期号
		List<Integer> intIssues = new ArrayList<>();
		// ISSUES_NOT_DRAWN returns one row per plan with no user or deletion filter, so issues
		// repeat. The contains check keeps each issue once in first-seen order, for example rows
		// 5, 5, 7 give [5, 7].
		List<HashMap<String, String>> issueCursor = session.query(ISSUES_NOT_DRAWN, new String[] {});
		if (issueCursor != null && issueCursor.size() > 0) {
			for (HashMap<String, String> row : issueCursor) {
				if (!intIssues.contains(Integer.valueOf(row.get(ForecastPlanDao.columnIssue)))) {
					intIssues.add(Integer.valueOf(row.get(ForecastPlanDao.columnIssue)));
				}
			}
		}
		return intIssues;
	}
}
