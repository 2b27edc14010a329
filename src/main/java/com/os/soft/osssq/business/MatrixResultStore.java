/*
 * Persists rotation-matrix results across four tables through DbSession: a row per result in
 * tbl_matrix, its source numbers in tbl_matrix_number, its plans in tbl_matrix_result_plan and
 * each plan's numbers in tbl_result_plan_number. saveAll empties the matrix table, then writes
 * each result in its own transaction via save. save inserts the parent row first so its generated
 * id can key the child rows. loadAll reads the matrix rows and then fills each result's source
 * numbers and plans. The nested DAO classes hold table and column names and the row mapping.
 */
package com.os.soft.osssq.business;

import android.content.ContentValues;
import android.database.SQLException;
import android.text.TextUtils;
import android.util.Log;

import com.os.soft.osssq.pojo.Plan;
import com.os.soft.osssq.pojo.PlanNumber;
import com.os.soft.osssq.pojo.RotationMatrixResult;
import com.os.soft.osssq.utils.DebugLog;

import app.common2.FormatUtil;
import app.config2.LotteryEnums.BetMode;
import app.config2.LotteryEnums.ColorType;
import app.config2.LotteryEnums.SourceType;
import app.database.DbSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MatrixResultStore {

	private static final String TAG = MatrixResultStore.class.getSimpleName();
	
	/**
	 * saveAll runs this before inserting, so the matrix table ends up holding only the results
	 * saved by that call.
	 */
	private static final String CLEAR_MATRIX_SQL = "DELETE FROM " + MatrixResultDao.TABLE_NAME;
	
	/**
	 * 检查是否是可以保存的有效的matrixResult
	 * @param matrixResult
	 * @return
	 */
	public static boolean isValid(RotationMatrixResult matrixResult) {
		// A result is savable only when both counts are positive and the ensure count does not
		// exceed the hope count. Hope 5 with ensure 3 passes; ensure 6 or ensure 0 fails, and null
		// fails too. Failures are logged with both counts.
		boolean valid = false;
		
		if (matrixResult == null) {
			Log.d(TAG, "InValid: matrixResult == null");
		} else {
			int hopeCount = matrixResult.getHopeHitCount();
			int ensureCount = matrixResult.getEnsureCount();
			
			valid = hopeCount > 0 && ensureCount > 0 && ensureCount <= hopeCount;
			
			if (!valid) {
				Log.d(TAG, "InValid: hopeCount: " + hopeCount + " ensureCount : " + ensureCount);
			}
		}
		
		return valid;
	}
	
	/**
	 * 保存所有旋转矩阵数据
	 * @param matrixResults
	 * @param dbSession
	 */
	public static void saveAll(List<RotationMatrixResult> matrixResults, DbSession dbSession) {
		DebugLog.log(matrixResults, dbSession);
		
		dbSession.execute(CLEAR_MATRIX_SQL, new Object[0]);
		
		for (RotationMatrixResult matrixResult : matrixResults) {
			//单独插入每个matrixResult，以达到最大限度保存
			try {
				// One transaction per result, so an SQLException in one result is logged and the
				// loop moves on to the next. An IllegalArgumentException from an invalid result is
				// not caught here: it leaves the loop once the finally block has ended the
				// transaction.
				dbSession.beginTransaction();
				save(matrixResult, dbSession);
				dbSession.setTransactionSuccessful();
			} catch (SQLException exception) {
				Log.d(TAG, "插入失败：", exception);
			} finally {
				// Runs on every path, so no transaction stays open. A result whose save threw
				// never reaches setTransactionSuccessful.
				dbSession.endTransaction();
			}
		}
	}
	
	public static void save(RotationMatrixResult matrixResult, DbSession dbSession) {
		// Validating first means no row is written for a result that isValid rejects; the caller
		// gets IllegalArgumentException instead.
		if (!isValid(matrixResult)) {
			throw new IllegalArgumentException("matrixResult 不是一个合理的旋转矩阵缩水结果：" + matrixResult);
		}
		
		//保存MatrixResult本身
		long matrixId = MatrixResultDao.insertMatrixResult(matrixResult, dbSession);
		//保存号码
		MatrixNumberDao.insertSourceNumbers(matrixResult.getSourceNumbers(), dbSession, matrixId);
		
		//保存结果列表
		List<Plan> resultPlans = matrixResult.getResultPlans();
		// Each plan row is keyed by the matrixId returned above, and each plan's numbers by that
		// plan row's own id, so parents are written before their children.
		for (Plan plan : resultPlans) {
			long resultPlanId = ResultPlanDao.insertResultPlan(dbSession, matrixId, plan);
			//将planNumbers插入数据库
			ResultPlanNumberDao.insertPlanNumbers(plan.getPlanNumbers(), dbSession, resultPlanId);
		}
	}
	
	/**
	 * 载入所有的旋转矩阵数据
	 * @param dbSession
	 * @return
	 */
	public static List<RotationMatrixResult> loadAll(DbSession dbSession) {
		DebugLog.log(dbSession);
		
		// A null query result and any exception while loading both yield an empty list. An
		// exception discards any results already built.
		List<RotationMatrixResult> results = null;
		try {
			results = MatrixResultDao.queryAll(dbSession);
			if (results == null) {
				results = Collections.emptyList();
			} else {
				// The loaders clear and refill the lists that toMatrixResult pre-set to empty
				// ArrayLists, then return the same object. Reassigning the loop variable therefore
				// changes nothing in the list.
				for (RotationMatrixResult matrixResult : results) {
					//载入原始号码
					matrixResult = MatrixNumberDao.loadSourceNumbers(matrixResult, dbSession);
					Log.d(TAG, "loadSourceNumber: " + matrixResult.getSourceNumbers().size());
					
					//载入结果列表
					matrixResult = ResultPlanDao.loadResultPlans(matrixResult, dbSession);
					Log.d(TAG, "loadResultPlans : " + matrixResult.getResultPlans().size());
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "", e);
			return Collections.emptyList();
		}
		
		return results;
	}
	
	/**
	 * 保存RotationMatrixResult的数据访问对象
	 *
	 */
	private static class MatrixResultDao {
		static final String TABLE_NAME = "tbl_matrix";
		static final String COLUMN_ID = "id";
		static final String COLUMN_CREATE_DATE = "createdate";
		static final String COLUMN_LAST_UPDATE = "lastupdate";
		static final String COLUMN_HOPE_HIT_COUNT = "hopehitcount";
		static final String COLUMN_ENSURE_COUNT = "ensurecount";
		
		static final String SELECT_ALL_SQL = "SELECT * FROM " + TABLE_NAME;
		
		public static List<RotationMatrixResult> queryAll(DbSession dbSession) {
			List<RotationMatrixResult> matrixResults = null;
			
			// A null query result leaves matrixResults null, which loadAll turns into an empty
			// list.
			List<HashMap<String, String>> listMap = dbSession.query(SELECT_ALL_SQL, new String[0]);
			if (listMap != null) {
				matrixResults = new ArrayList<RotationMatrixResult>();
			
				for (HashMap<String, String> map : listMap) {
					// A row whose id or counts are missing or not integers makes the parse throw
					// NumberFormatException. That row is dropped and the remaining rows still
					// load.
					try {
						RotationMatrixResult matrixResult = toMatrixResult(map);
						matrixResults.add(matrixResult);
					} catch (NumberFormatException e) {
						//跳过无法解析的记录
					}
				}
			}
			
			return matrixResults;
		}
		
		static final RotationMatrixResult toMatrixResult(HashMap<String, String> map) {
			DebugLog.log(map);
			
			RotationMatrixResult matrixResult = new RotationMatrixResult();
			
			matrixResult.setId(Long.parseLong(map.get(COLUMN_ID)));
			matrixResult.setEnsureCount(Integer.parseInt(map.get(COLUMN_ENSURE_COUNT)));
			matrixResult.setHopeHitCount(Integer.parseInt(map.get(COLUMN_HOPE_HIT_COUNT)));
			// String.valueOf turns a missing date column into the text "null" rather than a null
			// reference.
			matrixResult.setCreateDate(String.valueOf(map.get(COLUMN_CREATE_DATE)));
			matrixResult.setLastupdate(String.valueOf(map.get(COLUMN_LAST_UPDATE)));
			
			// Empty lists are installed here so loadSourceNumbers and loadResultPlans can clear
			// and fill them in place.
			if (matrixResult.getResultPlans() == null) {
				matrixResult.setResultPlans(new ArrayList<Plan>());
			}
			
			//为matrixResult设置sourceNumbers
			if (matrixResult.getSourceNumbers() == null) {
				matrixResult.setSourceNumbers(new ArrayList<PlanNumber>());
			}
			
			return matrixResult;
		}
		
		static final long insertMatrixResult(RotationMatrixResult matrixResult, DbSession dbSession) {
			DebugLog.log(matrixResult, dbSession);
			
			ContentValues cv = new ContentValues(4);
			
			String createDate = matrixResult.getCreateDate();
			// Keeps the result's own create date when it has one, so re-saving keeps the original
			// date; lastupdate is always set to now.
			if (TextUtils.isEmpty(createDate)) {
				cv.put(COLUMN_CREATE_DATE, FormatUtil.formatNowDateTime());
			} else {
				cv.put(COLUMN_CREATE_DATE, createDate);
			}
			
			cv.put(COLUMN_LAST_UPDATE, FormatUtil.formatNowDateTime());
			cv.put(COLUMN_HOPE_HIT_COUNT, matrixResult.getHopeHitCount());
			cv.put(COLUMN_ENSURE_COUNT, matrixResult.getEnsureCount());
			
			// The returned row id is what save uses as the matrixid of the child rows.
			return dbSession.insert(TABLE_NAME, "", cv);
		}
	}
	
	/**
	 * 匹配原始号码的数据访问对象
	 *
	 */
	private static class MatrixNumberDao {
		static final String TABLE_NAME = "tbl_matrix_number";
		static final String COLUMN_MATRIX_ID = "matrixid";
		static final String COLUMN_NUMBER = "number";
		static final String COLUMN_COLOR = "color";
		
		static final String SELECT_SOURCE_NUMBERS_SQL =
				"SELECT * FROM " 
					+ TABLE_NAME
					+ " WHERE "
					+ COLUMN_MATRIX_ID 
					+ " = ?";
		
		public static RotationMatrixResult loadSourceNumbers(RotationMatrixResult matrixResult,
				DbSession dbSession) {
			// Fills the result's existing source number list in place, so getSourceNumbers() must
			// already be non-null, as toMatrixResult ensures. A null query result leaves the list
			// as it was.
			List<HashMap<String, String>> listMap = dbSession.query(SELECT_SOURCE_NUMBERS_SQL, 
					new String[]{String.valueOf(matrixResult.getId())});
			if (listMap != null) {
				List<PlanNumber> planNumbers = matrixResult.getSourceNumbers();
				planNumbers.clear();
				
				for (HashMap<String, String> map : listMap) {
					planNumbers.add(toPlanNumber(map));
				}
			}
			
			return matrixResult;
		}
		
		static PlanNumber toPlanNumber(HashMap<String, String> map) {
			PlanNumber planNumber = new PlanNumber();
			// Colors are stored as ColorType codes and mapped back with fromCode, matching
			// insertSourceNumbers, which writes getColor().getCode().
			planNumber.setColor(ColorType.fromCode(Integer.parseInt(map.get(COLUMN_COLOR))));
			planNumber.setNumber(Integer.parseInt(map.get(COLUMN_NUMBER)));
			
			return planNumber;
		}
		
		static void insertSourceNumbers(List<PlanNumber> planNumbers, DbSession dbSession, long matrixId) {
			DebugLog.log(planNumbers, dbSession);
			DebugLog.setLogEnabled(matrixId > 0);
			
			ContentValues cv;
			// Writes one row per number, each tagged with the parent matrix id; an empty list
			// writes nothing.
			for (PlanNumber planNumber : planNumbers) {
				cv = new ContentValues(3);
				cv.put(COLUMN_MATRIX_ID, matrixId);
				cv.put(COLUMN_NUMBER, planNumber.getNumber());
				cv.put(COLUMN_COLOR, planNumber.getColor().getCode());
				
				long rowId = dbSession.insert(TABLE_NAME, "", cv);
				Log.d(TAG, "insertSourceNumber: " + rowId);
			}
		}
	}
	
	/**
	 * 结果号码的数据访问对象
	 *
	 */
	private static class ResultPlanDao {
		static final String TABLE_NAME = "tbl_matrix_result_plan";
		static final String COLUMN_ID = "id";
		static final String COLUMN_MATRIX_ID = "matrixid";
		static final String COLUMN_SOURCE_TYPE = "sourcetype";
		static final String COLUMN_SCORE = "score";
		static final String COLUMN_PLAY_CODE = "playcode";
		static final String COLUMN_COUNT = "count";
		
		/**
		 * The inner join yields one row per plan number, with the plan's columns repeated on each
		 * row, so a plan with no numbers is not loaded. buildPlans reads the columns by their bare
		 * names.
		 */
		private static final String SELECT_PLANS_SQL = "SELECT plan." +  ResultPlanDao.COLUMN_ID
				+ ",plan." + ResultPlanDao.COLUMN_SOURCE_TYPE
				+ ",plan." + ResultPlanDao.COLUMN_SCORE
				+ ",plan." + ResultPlanDao.COLUMN_COUNT
				+ ",plan." + ResultPlanDao.COLUMN_PLAY_CODE 
				+ ",plan." + ResultPlanDao.COLUMN_MATRIX_ID
				+ ",number." + ResultPlanNumberDao.COLUMN_COLOR
				+ ",number." + ResultPlanNumberDao.COLUMN_NUMBER
				+ " FROM "
				+ ResultPlanDao.TABLE_NAME
				+ " plan" 
				+ " INNER JOIN "
				+ ResultPlanNumberDao.TABLE_NAME 
				+ " number"
				+ " ON plan." + ResultPlanDao.COLUMN_ID 
				+ " = number." + ResultPlanNumberDao.COLUMN_RESULT_ID 
				+ " WHERE plan." + ResultPlanDao.COLUMN_MATRIX_ID
				+ " = ?";
		
		public static RotationMatrixResult loadResultPlans(RotationMatrixResult matrixResult, DbSession dbSession) {
			List<HashMap<String, String>> listMap = 
					dbSession.query(SELECT_PLANS_SQL, new String[]{String.valueOf(matrixResult.getId())});
			if (listMap != null) {
				List<Plan> plans = matrixResult.getResultPlans();
				plans.clear();
				
				List<Plan> buildPlans = buildPlans(listMap);
				plans.addAll(buildPlans);
			}
			
			return matrixResult;
		}
		
		private static List<Plan> buildPlans(List<HashMap<String, String>> listMap) {
			// The LinkedHashMap groups rows by plan id while keeping the order in which ids first
			// appear. For example, rows (plan 7, number 3), (7, 9) and (8, 1) give two plans: 7
			// with numbers 3 and 9, and 8 with number 1.
			Map<String, Plan> container = new LinkedHashMap<String, Plan>();
			
			for (HashMap<String, String> map : listMap) {
				if (!container.containsKey(map.get(ResultPlanDao.COLUMN_ID))) {
					Plan plan = new Plan();
					plan.setCount(Integer.parseInt(map.get(ResultPlanDao.COLUMN_COUNT)));
					plan.setPlayCode(BetMode.fromCode(Integer.parseInt(map.get(ResultPlanDao.COLUMN_PLAY_CODE))));
					plan.setScore(Double.parseDouble(map.get(ResultPlanDao.COLUMN_SCORE)));
					// The source type is set to RotationMatrix whatever the stored sourcetype
					// column holds, and the plan row id is not copied onto the Plan.
					plan.setSourceType(SourceType.RotationMatrix);
					
					plan.setPlanNumbers(new ArrayList<PlanNumber>());
					container.put(map.get(ResultPlanDao.COLUMN_ID), plan);
				}
				
				//添加号码
				PlanNumber number = new PlanNumber();
				number.setColor(ColorType.fromCode(Integer.parseInt(map.get(ResultPlanNumberDao.COLUMN_COLOR))));
				number.setNumber(Integer.parseInt(map.get(ResultPlanNumberDao.COLUMN_NUMBER)));
				
				container.get(map.get(ResultPlanDao.COLUMN_ID)).getPlanNumbers().add(number);
			}
			
			return new ArrayList<Plan>(container.values());
		}
		
		static long insertResultPlan(DbSession dbSession, long matrixID, Plan plan) {
			DebugLog.log(dbSession);
			DebugLog.setLogEnabled(matrixID > 0);
			
			ContentValues cv = new ContentValues(5);
			
			cv.put(COLUMN_MATRIX_ID, matrixID);
			cv.put(COLUMN_COUNT, plan.getCount());
			cv.put(COLUMN_PLAY_CODE, plan.getPlayCode().getCode());
			cv.put(COLUMN_SCORE, plan.getScore());
			cv.put(COLUMN_SOURCE_TYPE, plan.getSourceType().getCode());
			
			// The returned row id is what save passes to insertPlanNumbers as resultid.
			return dbSession.insert(TABLE_NAME, "", cv);
		}
	}
	
	private static class  ResultPlanNumberDao {
		static final String TABLE_NAME = "tbl_result_plan_number";
		static final String COLUMN_ID = "id";
		static final String COLUMN_RESULT_ID = "resultid";
		static final String COLUMN_NUMBER = "number";
		static final String COLUMN_COLOR = "color";
		
		static void insertPlanNumbers(List<PlanNumber> planNumbers, DbSession dbSession, long resultId) {
			DebugLog.log(planNumbers, dbSession);
			
			ContentValues cv;
			for (PlanNumber planNumber : planNumbers) {
				cv = new ContentValues(3);
				
				// Each number carries its plan's row id in resultid, the column SELECT_PLANS_SQL
				// joins on.
				cv.put(COLUMN_RESULT_ID, resultId);
				cv.put(COLUMN_NUMBER, planNumber.getNumber());
				cv.put(COLUMN_COLOR, planNumber.getColor().getCode());
				
				long rowId = dbSession.insert(TABLE_NAME, "", cv);
				Log.d(TAG, "insertPlanNumber: " + rowId);
			}
		}
	}
	
}
