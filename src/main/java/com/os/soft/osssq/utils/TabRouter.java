package com.os.soft.osssq.utils;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.os.soft.osssq.fragment.ContentAnalysisChoiceFragment;
import com.os.soft.osssq.fragment.ContentDiscoverFragment;
import com.os.soft.osssq.fragment.ContentExpertRankingFragment;
import com.os.soft.osssq.fragment.ContentForecastFragment;
import com.os.soft.osssq.fragment.ContentMyLotteryFragment;
import com.pelrimex.lottery.R;

import common.Callback;

/**
 * Switches the main screen's tabs: the radio buttons of the menu group select which tab
 * fragment the container shows.
 */
public class TabRouter {

	/**
	 * The main screen's tabs: radio button id, title, and one fragment each.
	 */
	public enum TabTarget {
		FORECAST(R.id.tab_forecast, R.string.tab_forecast) {
			@Override
			Fragment createFragment() {
				return new ContentForecastFragment();
			}
		},
		ANALYSIS(R.id.tab_analysis, R.string.tab_analysis) {
			@Override
			Fragment createFragment() {
				return new ContentAnalysisChoiceFragment();
			}
		},
		EXPERT_FORECAST(R.id.tab_expert_forecast, R.string.tab_expert_forecast) {
			@Override
			Fragment createFragment() {
				return new ContentExpertRankingFragment();
			}
		},
		DISCOVER(R.id.tab_discover, R.string.tab_discover) {
			@Override
			Fragment createFragment() {
				return new ContentDiscoverFragment();
			}
		},
		MY_LOTTERY(R.id.tab_mylottery, R.string.tab_mylottery) {
			@Override
			Fragment createFragment() {
				return new ContentMyLotteryFragment();
			}
		};

		public final int id;
		final int titleRes;
		private Fragment fragment;

		TabTarget(int id, int titleRes) {
			this.id = id;
			this.titleRes = titleRes;
		}

		abstract Fragment createFragment();

		public Fragment getFragment() {
			if (fragment == null) {
				fragment = createFragment();
			}
			return fragment;
		}

		/**
		 * The fragment's tag; the arguments are handed to the fragment before it is added.
		 */
		public String getTag(Bundle arguments) {
			getFragment().setArguments(arguments);
			return name();
		}

		public String getTitle(Context context) {
			return context.getString(titleRes);
		}

		public static TabTarget fromId(int id) {
			TabIdFilter filter = new TabIdFilter(id);
			for (TabTarget target : values()) {
				if (filter.test(target)) {
					return target;
				}
			}
			return null;
		}
	}

	final FragmentActivity activity;
	final int containerId;
	final Bundle arguments;
	final RadioGroup radioGroup;
	final RadioGroup.OnCheckedChangeListener radioListener;
	private TabTarget currentTarget;
	private Callback<TabTarget> modeListener;

	public TabRouter(FragmentActivity activity, int containerId, int radioGroupId) {
		this.activity = activity;
		this.containerId = containerId;
		// A new tab screen gets new tab fragments; those of an earlier one went with it.
		for (TabTarget target : TabTarget.values()) {
			target.fragment = null;
		}
		this.arguments = activity.getIntent().getExtras();
		this.radioGroup = (RadioGroup) activity.findViewById(radioGroupId);
		this.radioListener = new RadioCheckListener(this);
		this.radioGroup.setOnCheckedChangeListener(radioListener);
	}

	public void selectTab(TabTarget target) {
		FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
		new TabSwitchCallback(this, target).apply(transaction);
		transaction.commitAllowingStateLoss();
	}

	public TabTarget getCurrentTarget() {
		return currentTarget;
	}

	/**
	 * Called with the new tab each time the tab changes.
	 */
	public void setModeListener(Callback<TabTarget> modeListener) {
		this.modeListener = modeListener;
	}

	/**
	 * Records the tab and checks its radio button without routing again.
	 */
	static void updateTabState(TabRouter router, TabTarget target) {
		router.currentTarget = target;
		router.radioGroup.setOnCheckedChangeListener(null);
		router.radioGroup.check(target.id);
		if (router.modeListener != null) {
			router.modeListener.apply(target);
		}
	}
}
