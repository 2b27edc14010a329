/*
 * Builds a tabbed page of expert rankings: one ContentExpertRankingListFragment per RankingType
 * loaded from RankingTypeStore, titled by that type's description and shown in a ViewPager tied to
 * a ViewPagerIndicator. onCreateView binds the views with ButterKnife, loads the types and sets up
 * the tabs. A CheckBox passed in through setCheckBox gets a checked-change listener, and the
 * indicator gets a page-change listener. An optional RefreshListener is told when the tabs are set
 * up and whenever the fragment becomes visible again.
 */
package com.os.soft.osssq.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import app.common2.ScreenAdapter;
import app.config2.LotteryEnums.RankingType;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.adapters.CommonFragmentTabAdapter;
import com.os.soft.osssq.business.RankingTypeStore;
import com.os.soft.osssq.components.ViewPagerIndicator;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ContentExpertRankingFragment extends OSSsqBaseFragment {

	private static final String TAG = ContentExpertRankingFragment.class
			.getSimpleName();

	@Bind(R.id.expert_ranking_tab_viewPager)
	ViewPager viewPager;
	@Bind(R.id.expert_ranking_indicator)
	ViewPagerIndicator indicator;

	/**
	 * Page fragments in category order, so index i matches titles[i] and categories.get(i).
	 */
	List<Fragment> fragments = new ArrayList<Fragment>();

	private List<RankingType> categories;

	public interface RefreshListener {
		void refresh();
	}

	RefreshListener refreshListener;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View layout = inflater.inflate(R.layout.lt_page_expert_forecast_ranking, container,
				false);

		ButterKnife.bind(this, layout);

		categories = RankingTypeStore.loadRankingTypes();
		setupTabs();
		return layout;
	}

	@Override
	public void onResume() {
		super.onResume();

		MobclickAgent.onPageStart(TAG);
	}

	@Override
	public void onPause() {
		super.onPause();

		MobclickAgent.onPageEnd(TAG);
	}

	CheckBox checkBox;

	/**
	 * Needs indicator to be bound already, so setCheckBox must run after onCreateView.
	 */
	private void bindListeners() {

		indicator.setOnPageChangeListener(new ExpertRankingPageChangeListener(this));
		checkBox.setOnCheckedChangeListener(new ExpertRankingCheckedListener(this));
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);

		if (!hidden && refreshListener != null) {
			refreshListener.refresh();
		}
	}

	public void setRefreshListener(RefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	/**
	 * Binds listeners only when no checkbox is stored yet; once one is stored, later calls do
	 * nothing.
	 */
	public void setCheckBox(CheckBox checkBox) {

		if (this.checkBox == null) {
			this.checkBox = checkBox;

			bindListeners();
		}
	}

	private void setupTabs() {

		// Fires only if a listener was set before onCreateView ran.
		if (refreshListener != null) {
			refreshListener.refresh();
		}

		fragments.clear();
		final String[] titles = new String[categories.size()];

		for (int i = 0; i < categories.size(); i++) {
			titles[i] = categories.get(i).getDescription();
			fragments.add(ContentExpertRankingListFragment.newInstance(categories
					.get(i)));
		}

		ViewGroup.MarginLayoutParams mpl = (ViewGroup.MarginLayoutParams) indicator
				.getLayoutParams();
		// The tab strip height is 92 units scaled to the screen.
		mpl.height = ScreenAdapter.getInstanceCached().scaleInt(92);

		int tabItemCount;
		tabItemCount = 6;

		indicator.setVisibleTabCount(tabItemCount);
		indicator.setTabItemTitles(titles);
		indicator.bindViewPager(viewPager, 0);

		viewPager.setAdapter(new CommonFragmentTabAdapter(
				getChildFragmentManager(), fragments));

		// The limit equals the page count, so every category's list fragment stays alive when
		// swiped away instead of being recreated.
		viewPager.setOffscreenPageLimit(fragments.size());
	}
}
