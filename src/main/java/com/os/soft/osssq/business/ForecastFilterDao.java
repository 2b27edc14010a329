/*
 * Persists one forecast filter per user name in tbl_forecast_filter, with its condition rows in
 * tbl_forecast_filter_detail, and reads it back through a join. Each load method builds a WHERE
 * condition for the current user's name, or for a NULL or '' username when the name is empty. It
 * runs the join and passes the flat rows to readFilter, which folds them into one filter holding a
 * detail list. saveFilter replaces a user's filter by deleting and then inserting inside a
 * transaction, claimAnonymousFilters moves anonymous rows to the logged-in user, and
 * markFilterUploaded sets the upload flag.
 */
package com.os.soft.osssq.business;

import android.content.ContentValues;
import android.database.DatabaseUtils;

import app.account.OSAuthManager;
import app.common2.FormatUtil;
import app.common2.StringUtils;
import app.config2.LotteryEnums;
import app.database.DbSession;

import com.os.soft.osssq.pojo.ForecastFilter;
import com.os.soft.osssq.pojo.ForecastFilterDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ForecastFilterDao {
	/**
	 * %1$s takes a whole WHERE condition, and user names are inlined through
	 * DatabaseUtils.sqlEscapeString, so callers pass no bind arguments; the inner join yields one
	 * row per detail, so a filter with no details returns no rows and loads as an empty new
	 * filter.
	 */
	private static final String QUERY_FILTER_DETAIL = "SELECT * FROM tbl_forecast_filter filter "
			+ "JOIN tbl_forecast_filter_detail detail ON filter.id = detail.filterid " + "WHERE %1$s";

	private static final String TABLE_FILTER = "tbl_forecast_filter";
	private static final String COLUMN_ID = "id";
	private static final String COLUMN_USERNAME = "username";
	private static final String COLUMN_IS_UPLOAD = "isupload";
	private static final String COLUMN_CREATED_DATE = "createddate";
	private static final String COLUMN_LAST_UPDATE = "lastupdate";

	private static final String COLUMN_FILTER_ID = "filterid";
	private static final String COLUMN_LEFT = "left";
	private static final String COLUMN_OPERATOR = "opeartor";
	private static final String COLUMN_RIGHT = "right";

	/**
	 * An empty current user name selects anonymous rows, stored with a NULL or '' username;
	 * otherwise only rows with exactly that escaped name are selected.
	 */
	public static ForecastFilter loadUserFilter(DbSession db) {
		String querySql = String.format(QUERY_FILTER_DETAIL,
				StringUtils.isEmpty(OSAuthManager.getCurrentUser().getUserName()) ? "(filter." + COLUMN_USERNAME
						+ " ISNULL OR " + "filter." + COLUMN_USERNAME
						+ "='')" : 
					"filter." + COLUMN_USERNAME + " = "
						+ DatabaseUtils.sqlEscapeString(OSAuthManager.getCurrentUser().getUserName()));

		List<HashMap<String, String>> res = db.query(querySql, new String[0]);

		return readFilter(res);
	}
	
	public static ForecastFilter loadDefaultFilter(DbSession db) {
		String querySql = String.format(QUERY_FILTER_DETAIL,
				"(filter." + COLUMN_USERNAME
						+ " ISNULL OR " + "filter." + COLUMN_USERNAME
						+ "='')");

		List<HashMap<String, String>> res = db.query(querySql, new String[0]);

		return readFilter(res);
	}

	/**
	 * Acts only when logged in: it deletes the user's own filter first, then renames every
	 * anonymous filter to the user name, so the user's previous filter is gone even when there was
	 * no anonymous one to claim.
	 */
	public static void claimAnonymousFilters(DbSession db) {
		if (OSAuthManager.isLoggedIn()) {
			db.delete(TABLE_FILTER, " " + COLUMN_USERNAME + "=?",
					new String[] { OSAuthManager.getCurrentUser().getUserName() });

			ContentValues values = new ContentValues();
			values.put(COLUMN_USERNAME, OSAuthManager.getCurrentUser().getUserName());
			db.update(TABLE_FILTER, values, "(" + COLUMN_USERNAME
					+ " ISNULL OR " + COLUMN_USERNAME + "=''" + ")",
					new String[] {});
		}
	}

	/**
	 * Uses the same user condition as loadUserFilter plus isupload = 0, so a filter already marked
	 * uploaded reads back as the empty default from readFilter.
	 */
	public static ForecastFilter loadUnuploadedFilter(DbSession db) {
		String userName = OSAuthManager.getCurrentUser().getUserName();
		String querySql = String.format(QUERY_FILTER_DETAIL
				+ " AND filter.isupload = 0",
				StringUtils.isEmpty(userName) ? "(filter." + COLUMN_USERNAME + " ISNULL OR filter." + COLUMN_USERNAME + "='')"
						: " filter." + COLUMN_USERNAME + " = " + DatabaseUtils.sqlEscapeString(userName));

		List<HashMap<String, String>> res = db.query(querySql, new String[0]);

		return readFilter(res);
	}

	public static void markFilterUploaded(DbSession db, long filterId) {
		ContentValues values = new ContentValues();
		values.put(COLUMN_IS_UPLOAD, 1);

		db.update(TABLE_FILTER, values, " " + COLUMN_ID + " = ?", new String[] { String.valueOf(filterId) });
	}

	/**
	 * A null filter is ignored, and empty date strings default to the current time; the filter's
	 * id is replaced by the id of the newly inserted row.
	 */
	public static void saveFilter(DbSession db, ForecastFilter filter) {
		if (filter == null)
			return;

		ContentValues values = new ContentValues();
		values.put(COLUMN_USERNAME, filter.getUserName());
		values.put(COLUMN_IS_UPLOAD, filter.getIsUpload() ? 1 : 0);
		values.put(COLUMN_CREATED_DATE,
				StringUtils.isEmpty(filter.getCreatedDate()) ? FormatUtil
						.formatNowDateTime() : filter.getCreatedDate());
		values.put(COLUMN_LAST_UPDATE,
				StringUtils.isEmpty(filter.getLastUpdate()) ? FormatUtil
						.formatNowDateTime() : filter.getLastUpdate());

		// setTransactionSuccessful is reached only if the delete and every insert return.
		// endTransaction runs in finally either way.
		db.beginTransaction();

		try {
			// Any existing filter for the same user name is removed first, so each user keeps at
			// most the one filter saved here.
			deleteFilterForUser(db, filter.getUserName());

			long filterId = db.insert(TABLE_FILTER, null, values);
			filter.setId(filterId);

			if (filter.getForecastFilterDetails() != null
					&& filter.getForecastFilterDetails().size() > 0) {
				for (ForecastFilterDetail detail : filter
						.getForecastFilterDetails()) {
					// values still holds the header columns from the filter insert, so it is
					// cleared before each detail row is built.
					values.clear();
					values.put(COLUMN_FILTER_ID, filterId);
					values.put(COLUMN_LEFT, detail.getLeft().getCode());
					values.put(COLUMN_OPERATOR, detail.getOpeartor().getCode());
					values.put(COLUMN_RIGHT, detail.getRight());

					db.insert("tbl_forecast_filter_detail",
							null, values);
				}
			}

			db.setTransactionSuccessful();

		} finally {
			db.endTransaction();
		}
	}

	/**
	 * An empty or null username deletes every anonymous filter; a non-empty name is escaped and
	 * inlined, which is why the argument array is empty.
	 */
	public static void deleteFilterForUser(DbSession db, String username) {
		db.delete(
				TABLE_FILTER,
				StringUtils.isEmpty(username) ? "("
						+ COLUMN_USERNAME + " ISNULL OR " + COLUMN_USERNAME
						+ "='')" : " " + COLUMN_USERNAME + " = " + DatabaseUtils.sqlEscapeString(username),
				new String[] {});
	}

	/**
	 * An empty or null result gives a new unsaved filter, stamped with the current time and the
	 * current user name, with an empty detail list.
	 */
	private static ForecastFilter readFilter(
			List<HashMap<String, String>> res) {
		ForecastFilter filter = new ForecastFilter();

		if (res == null || res.isEmpty()) {
			// empty
			filter.setCreatedDate(FormatUtil.formatNowDateTime());
			filter.setLastUpdate(FormatUtil.formatNowDateTime());
			filter.setUserName(OSAuthManager.getCurrentUser().getUserName());
			filter.setForecastFilterDetails(new ArrayList<ForecastFilterDetail>());

			return filter;
		}

		for (HashMap<String, String> item : res) {
			// Header fields are read only while id is still 0, which happens on the first row;
			// every row adds one detail, so three joined rows give one filter with three details.
			if (filter.getId() == 0) {
				filter.setId(Long.valueOf(item.get(COLUMN_ID)));
				filter.setCreatedDate(item.get(COLUMN_CREATED_DATE));
				filter.setLastUpdate(item.get(COLUMN_LAST_UPDATE));
				filter.setUserName(item.get(COLUMN_USERNAME));
				filter.setIsUpload(Integer.valueOf(item.get(COLUMN_IS_UPLOAD)) == 1);
				filter.setForecastFilterDetails(new ArrayList<ForecastFilterDetail>());
			}

			ForecastFilterDetail detail = new ForecastFilterDetail();
			detail.setFilterId(Long.valueOf(item.get(COLUMN_FILTER_ID)));
			// Stored integer codes are turned back into enums with fromCode, while the right-hand
			// value stays a string.
			detail.setLeft(LotteryEnums.BetType.fromCode(Integer.valueOf(item
					.get(COLUMN_LEFT))));
			detail.setOpeartor(LotteryEnums.FilterOperator.fromCode(Integer.valueOf(item
					.get(COLUMN_OPERATOR))));
			detail.setRight(item.get(COLUMN_RIGHT));

			filter.getForecastFilterDetails().add(detail);
		}

		return filter;
	}
}
