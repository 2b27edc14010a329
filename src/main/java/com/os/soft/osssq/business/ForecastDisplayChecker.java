/*
 * Decides which forecast containers a screen should show by writing true flags into a Bundle. The
 * history container is flagged when anonymous plans are stored, and the params container when the
 * stored default params differ from a fresh ForecastParams. The filter container is flagged when
 * the stored default filter has details. Every check runs only for a logged-in user and reads
 * through the DbSession-backed DAOs. Keys are only ever set to true and never cleared, so a reused
 * Bundle keeps earlier true values.
 */
package com.os.soft.osssq.business;

import android.os.Bundle;

import com.os.soft.osssq.pojo.ForecastFilter;
import com.os.soft.osssq.pojo.ForecastParams;
import com.os.soft.osssq.pojo.ForecastPlan;

import app.account.OSAuthManager;
import app.database.DbSession;

import java.util.List;

public class ForecastDisplayChecker {

	/**
	 * Runs all three checks. The filter counts only when it has at least one detail.
	 */
	public static boolean markAllContainers(DbSession db, Bundle bundle) {
		// Tracks whether any check set a flag. All three checks run with no early return, so every
		// key that applies is written, not just the first.
		boolean displayAny = false;
		
		if (OSAuthManager.isLoggedIn()) {
			List<ForecastPlan> plans = ForecastPlanDao.queryAnonymousPlans(db);
			if (plans != null && plans.size() > 0) {
				bundle.putBoolean("Key_DisplayForecastHistoryContainer", true);
				displayAny = true;
			}

			ForecastParams params = ForecastParamsDao.loadDefaultParams(db);
			if (params != null) {
				ForecastParams defaultParams = new ForecastParams();
				// A freshly built ForecastParams supplies the defaults. Any one of the five values
				// differing is enough to flag the container, for example a stored generation
				// unlike the fresh one.
				if (params.getAssociation() != defaultParams.getAssociation()
						|| params.getGeneration() != defaultParams.getGeneration()
						|| params.getMutateRate() != defaultParams.getMutateRate()
						|| params.getCrossRate() != defaultParams.getCrossRate()
						|| params.getFixRate() != defaultParams.getFixRate()) {
					bundle.putBoolean("Key_DisplayForecastParamsContainer", true);
					displayAny = true;
				}
			}

			ForecastFilter filter = ForecastFilterDao.loadDefaultFilter(db);
			if (filter != null && filter.getForecastFilterDetails() != null
					&& filter.getForecastFilterDetails().size() > 0) {
				bundle.putBoolean("Key_DisplayForecastFilterContainer", true);
				displayAny = true;
			}
		}

		return displayAny;
	}
	
	/**
	 * Same history test as in markAllContainers, on its own. When the user is logged out or no
	 * anonymous plans exist, the Bundle is left untouched and false is returned.
	 */
	public static boolean markHistoryContainer(DbSession db, Bundle bundle) {
		if (OSAuthManager.isLoggedIn()) {
			List<ForecastPlan> plans = ForecastPlanDao.queryAnonymousPlans(db);
			if (plans != null && plans.size() > 0) {
				bundle.putBoolean("Key_DisplayForecastHistoryContainer", true);
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Same params test as in markAllContainers. It returns true right after setting the key and
	 * false when nothing differs or no params are stored.
	 */
	public static boolean markParamsContainer(DbSession db, Bundle bundle) {
		if (OSAuthManager.isLoggedIn()) {
			ForecastParams params = ForecastParamsDao.loadDefaultParams(db);
			if (params != null) {
				ForecastParams defaultParams = new ForecastParams();
				if (params.getAssociation() != defaultParams.getAssociation()
						|| params.getGeneration() != defaultParams.getGeneration()
						|| params.getMutateRate() != defaultParams.getMutateRate()
						|| params.getCrossRate() != defaultParams.getCrossRate()
						|| params.getFixRate() != defaultParams.getFixRate()) {
					bundle.putBoolean("Key_DisplayForecastParamsContainer", true);
					return true;
				}
			}
		}
		
		return false;
	}
	
	/**
	 * As in markAllContainers, the stored default filter counts only when it has at least one
	 * detail; the loader never returns null.
	 */
	public static boolean markFilterContainer(DbSession db, Bundle bundle) {
		if (OSAuthManager.isLoggedIn()) {
			ForecastFilter filter = ForecastFilterDao.loadDefaultFilter(db);
			if (filter != null && filter.getForecastFilterDetails() != null
					&& filter.getForecastFilterDetails().size() > 0) {
				bundle.putBoolean("Key_DisplayForecastFilterContainer", true);
				return true;
			}
		}
		
		return false;
	}

}
