/*
 * Stores numeric forecast parameters in tbl_forecast_params, keyed by type and user name, and
 * keeps the currently chosen type in a static cache backed by Prefs. Each load method builds a
 * user condition, either the escaped name or NULL/'' for anonymous rows, runs the query and
 * converts the rows with readParams. Type-0 rows are the ones claimAnonymousParams reassigns and
 * loadPendingUserParams returns, while anonymous rows with a type above 0 are added to every
 * user's list in loadAllParams. saveParams updates the matching row or inserts a new one;
 * markParamsUploaded sets the upload flag, and updating a type-0 row clears it again.
 */
package com.os.soft.osssq.business;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.util.Log;

import app.account.OSAuthManager;
import app.common2.FormatUtil;
import app.common2.Prefs;
import app.common2.StringUtils;
import app.database.DbSession;

import com.os.soft.osssq.pojo.ForecastParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ForecastParamsDao {
	/**
	 * 根据预测参数类型和用户条件查询预测参数
	 */
	private static final String QUERY_PARAMS_BY_TYPE = "SELECT * FROM tbl_forecast_params WHERE type = ? AND %1$s";

	/**
	 * 获取类型大于0的匿名参数以及符合用户条件的参数
	 */
	private static final String QUERY_PARAMS_WITH_DEFAULTS = "SELECT * FROM tbl_forecast_params"
			+ " WHERE (username ISNULL OR username='') and type > 0 UNION "
			+ "SELECT * FROM tbl_forecast_params WHERE %1$s";

	/**
	 * 获取指定类型的参数ID
	 */
	private static final String QUERY_IDS_BY_TYPE = "SELECT id FROM tbl_forecast_params WHERE type = %1$s AND %2$s";

	/**
	 * %1$s receives the comma-joined numeric ids built by loadUsageByIds, for example "3,7,12".
	 */
	private static final String QUERY_USAGE_BY_IDS = "SELECT * FROM tbl_forecast_params_usage WHERE id IN (%1$s)";

	/**
	 * The single bound argument is the user name; the query selects that user's type-0 rows that
	 * are not yet marked uploaded.
	 */
	private static final String QUERY_PENDING_USER_PARAMS = "SELECT * FROM tbl_forecast_params WHERE username = ? AND "
			+ "type = 0 AND isupload= 0 ";

	private static final String COLUMN_ASSOCIATION = "association";
	private static final String COLUMN_MUTATE_RATE = "mutaterate";
	private static final String COLUMN_CROSS_RATE = "crossrate";
	private static final String COLUMN_GENERATION = "generation";
	private static final String COLUMN_FIX_RATE = "fixrate";
	private static final String COLUMN_ID = "id";
	private static final String COLUMN_TYPE = "type";
	private static final String COLUMN_IS_UPLOAD = "isupload";
	private static final String COLUMN_USERNAME = "username";
	private static final String COLUMN_CREATED_DATE = "createddate";
	private static final String COLUMN_LAST_UPDATE = "lastupdate";
	private static final String TABLE_PARAMS = "tbl_forecast_params";

	private static final String PREF_KEY_CURRENT_TYPE = "Current_Params_Type";

	/**
	 * Filled from Prefs on the first getCurrentType call, with 1 as the default; setCurrentType
	 * writes both the preference and this field, so later reads skip Prefs.
	 */
	private static Integer currentType = null;

	public static Integer getCurrentType() {
		if (currentType == null) {
			currentType = Prefs.getInt(PREF_KEY_CURRENT_TYPE, 1);
		}

		return currentType;
	}

	public static void setCurrentType(int type) {
		Prefs.putInt(PREF_KEY_CURRENT_TYPE, type);
		currentType = type;
	}

	/**
	 * When not logged in, anonymous rows are matched. The type is the only bound argument, and
	 * only the first row is used. Values outside the isValidParams ranges are logged and replaced
	 * by a new ForecastParams.
	 */
	public static ForecastParams loadParamsByType(DbSession db, int type) {
		String username = null;

		if (OSAuthManager.isLoggedIn()) {
			username = OSAuthManager.getCurrentUser().getUserName();
		}

		String sql = String.format(
				QUERY_PARAMS_BY_TYPE,
				username == null ? " (" + COLUMN_USERNAME + " ISNULL OR "
						+ COLUMN_USERNAME + "='')" : " " + COLUMN_USERNAME
						+ "=" + DatabaseUtils.sqlEscapeString(username));

		List<HashMap<String, String>> res = db.query(sql,
				new String[] { String.valueOf(type) });

		ForecastParams params;

		if (res == null) {
			params = new ForecastParams();
		} else {
			params = readParams(res).get(0);

			if (!isValidParams(params)) {
				Log.w("", "从数据库中取出非法预测参数： " + params);

				params = new ForecastParams();
			}
		}

		return params;
	}

	/**
	 * Reads the anonymous type-0 row. Unlike loadParamsByType, it does not apply the isValidParams
	 * check.
	 */
	public static ForecastParams loadDefaultParams(DbSession db) {
		String sql = String.format(QUERY_PARAMS_BY_TYPE,
				" (" + COLUMN_USERNAME + " ISNULL OR " + COLUMN_USERNAME
						+ "='')");

		List<HashMap<String, String>> res = db.query(sql,
				new String[] { String.valueOf(0) });

		return res == null ? new ForecastParams() : readParams(res).get(0);
	}

	/**
	 * Deletes the user's own type-0 row, then renames every anonymous type-0 row to the user name;
	 * anonymous rows of other types stay shared.
	 */
	public static void claimAnonymousParams(DbSession db) {
		ContentValues values = new ContentValues(1);
		values.put(COLUMN_USERNAME, OSAuthManager.getCurrentUser().getUserName());

		db.delete(TABLE_PARAMS, COLUMN_USERNAME + " = ? AND " + COLUMN_TYPE
				+ "=0", new String[] { OSAuthManager.getCurrentUser().getUserName() });
		db.update(TABLE_PARAMS, values, " (" + COLUMN_USERNAME
				+ " ISNULL OR " + COLUMN_USERNAME + " = '') AND " + COLUMN_TYPE
				+ "=0", new String[] {});
	}

	public static List<ForecastParams> loadAllParams(DbSession db) {
		String username = null;

		if (OSAuthManager.isLoggedIn()) {
			username = OSAuthManager.getCurrentUser().getUserName();
		}

		// UNION merges anonymous rows with a type above 0 with the user's own rows, and it also
		// removes duplicate rows. When logged out, the second half matches anonymous rows of any
		// type, so each anonymous row still appears once.
		String sql = String.format(
				QUERY_PARAMS_WITH_DEFAULTS,
				username == null ? "(" + COLUMN_USERNAME + " ISNULL OR "
						+ COLUMN_USERNAME + "='')" : COLUMN_USERNAME
						+ " = " + DatabaseUtils.sqlEscapeString(username));

		List<HashMap<String, String>> res = db.query(sql, new String[0]);

		return res == null ? new ArrayList<ForecastParams>() : readParams(res);
	}

	/**
	 * The ids are joined with a trailing comma that is then trimmed, so [3, 7] becomes "3,7," and
	 * then "3,7"; an empty list skips the query and returns an empty list.
	 */
	public static List<ForecastParams> loadUsageByIds(DbSession db, List<Long> ids) {
		String paramIds = "";

		for (Long id : ids) {
			paramIds += id + ",";
		}

		if (paramIds.length() > 0) {
			paramIds = paramIds.substring(0, paramIds.length() - 1);

			String sql = String.format(QUERY_USAGE_BY_IDS, paramIds);

			List<HashMap<String, String>> res = db.query(sql, new String[0]);

			return res == null ? new ArrayList<ForecastParams>()
					: readParams(res);
		}

		return new ArrayList<ForecastParams>();
	}

	/**
	 * Each row becomes one ForecastParams: a missing id becomes -1 and any other missing number
	 * becomes 0, while the username, isupload and lastupdate columns are not read back.
	 */
	private static List<ForecastParams> readParams(
			List<HashMap<String, String>> res) {
		List<ForecastParams> all = new ArrayList<ForecastParams>(res.size());

		for (HashMap<String, String> item : res) {
			ForecastParams params = new ForecastParams();

			params.setId(item.get(COLUMN_ID) == null ? -1 : Long.valueOf(item
					.get(COLUMN_ID)));
			params.setCreatedDate(item.get(COLUMN_CREATED_DATE));
			params.setType(item.get(COLUMN_TYPE) == null ? 0 : Integer
					.valueOf(item.get(COLUMN_TYPE)));
			params.setAssociation(item.get(COLUMN_ASSOCIATION) == null ? 0
					: Integer.valueOf(item.get(COLUMN_ASSOCIATION)));
			params.setGeneration(item.get(COLUMN_GENERATION) == null ? 0
					: Integer.valueOf(item.get(COLUMN_GENERATION)));
			params.setMutateRate(item.get(COLUMN_MUTATE_RATE) == null ? 0
					: Float.valueOf(item.get(COLUMN_MUTATE_RATE)));
			params.setCrossRate(item.get(COLUMN_CROSS_RATE) == null ? 0
					: Float.valueOf(item.get(COLUMN_CROSS_RATE)));
			params.setFixRate(item.get(COLUMN_FIX_RATE) == null ? 0 : Float
					.valueOf(item.get(COLUMN_FIX_RATE)));

			all.add(params);
		}

		return all;
	}

	/**
	 * Looks up a row with the same type and user name, where an empty name means NULL or ''. If
	 * the first match has an id above 0, that row is updated and its id is copied onto params;
	 * otherwise a new row is inserted with the given upload flag and a creation time.
	 */
	public static void saveParams(DbSession db, ForecastParams params) {
		if (params == null)
			return;

		ContentValues values = new ContentValues();

		values.put(COLUMN_ASSOCIATION, params.getAssociation());
		values.put(COLUMN_GENERATION, params.getGeneration());
		values.put(COLUMN_MUTATE_RATE, params.getMutateRate());
		values.put(COLUMN_CROSS_RATE, params.getCrossRate());
		values.put(COLUMN_FIX_RATE, params.getFixRate());
		values.put(COLUMN_TYPE, params.getType());
		values.put(COLUMN_USERNAME, params.getUserName());
		values.put(COLUMN_LAST_UPDATE, FormatUtil.formatNowDateTime());

		String sql = String.format(
				QUERY_IDS_BY_TYPE,
				String.valueOf(params.getType()),
				StringUtils.isEmpty(params.getUserName()) ? "("
						+ COLUMN_USERNAME + " ISNULL OR " + COLUMN_USERNAME
						+ "='')" : COLUMN_USERNAME + " = "
						+ DatabaseUtils.sqlEscapeString(params.getUserName()));

		List<HashMap<String, String>> res = db.query(sql, new String[0]);

		if (res != null && res.size() > 0 && res.get(0).containsKey(COLUMN_ID)
				&& res.get(0).get(COLUMN_ID) != null) {
			int id = Integer.valueOf(res.get(0).get(COLUMN_ID));

			// Updating a type-0 row resets isupload to 0, so loadPendingUserParams returns the
			// changed values again; rows of other types keep their flag.
			if (id > 0) {
				// 存在
				if (params.getType() == 0) {
					values.put(COLUMN_IS_UPLOAD, 0);
				}

				params.setId(id);

				db.update(TABLE_PARAMS, values, " " + COLUMN_ID + " = " + id,
						new String[] {});

				return;
			}
		}

		// 不存在
		values.put(COLUMN_IS_UPLOAD, params.getIsUpload());
		values.put(COLUMN_CREATED_DATE, FormatUtil.formatNowDateTime());

		// username is the null-column hack passed to insert.
		params.setId(db.insert(TABLE_PARAMS, COLUMN_USERNAME, values));
	}

	public static void markParamsUploaded(DbSession db, long id) {
		ContentValues values = new ContentValues();
		values.put(COLUMN_IS_UPLOAD, 1);

		db.update(TABLE_PARAMS, values, " " + COLUMN_ID + "=?",
				new String[] { String.valueOf(id) });
	}

	/**
	 * Returns null rather than an empty object when the user has no pending type-0 row; if there
	 * are several, the first returned row is used.
	 */
	public static ForecastParams loadPendingUserParams(DbSession db, String userName) {
		ForecastParams result = null;

		List<HashMap<String, String>> res = db.query(QUERY_PENDING_USER_PARAMS,
				new String[] { userName });

		if (res != null && res.size() > 0) {
			List<ForecastParams> pendings = ForecastParamsDao.readParams(res);

			if (pendings != null && pendings.size() > 0) {
				result = pendings.get(0);
			}
		}

		return result;
	}

	/**
	 * All bounds are inclusive: association and generation 10 to 500, mutate and fix rates 0.001
	 * to 0.1, cross rate 0.01 to 1.0. A null value fails, and so does a generation of 600.
	 */
	public static boolean isValidParams(ForecastParams params) {
		return !(params == null || params.getAssociation() < 10
				|| params.getAssociation() > 500 || params.getGeneration() < 10
				|| params.getGeneration() > 500
				|| params.getMutateRate() < 0.001f
				|| params.getMutateRate() > 0.1f || params.getCrossRate() < 0.01f
				|| params.getCrossRate() > 1.0f
				|| params.getFixRate() < 0.001f || params.getFixRate() > 0.1f);
	}

	/**
	 * Removes every parameter row whose id is not referenced by tbl_forecast_plan.paramsid.
	 */
	public static void deleteUnplannedParams(DbSession db) {
		db.delete(TABLE_PARAMS, " " + COLUMN_ID
				+ " NOT IN (SELECT paramsid FROM tbl_forecast_plan)",
				new String[0]);
	}
}
