/*
 * Shows one paged list of experts for a single RankingType. newInstance stores the type's ordinal
 * in the arguments. onCreateView binds the views, restores the type, creates the adapter, wires
 * the pull-to-refresh, load-more and scroll listeners, and starts loading the first page. Each
 * request is kept in task and cancelled before a new one starts or when the view is destroyed, so
 * at most one is in flight.
 */
package com.os.soft.osssq.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.config2.LotteryEnums.RankingType;
import app.net.FastJsonRequest;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.adapters.ExpertRankingAdapter;
import com.os.soft.osssq.components.JudgeListView;
import com.os.soft.osssq.components.PullToRefreshView;
import com.os.soft.osssq.pojo.ExpertInfo;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.SsqApi;

public class ContentExpertRankingListFragment extends OSSsqBaseFragment {

	/**
	 * This is an instance field, so newInstance reads it through the new object; writer and reader
	 * use the same key.
	 */
	private final String typeKeyName = "typeKey";

	/**
	 * Number of experts asked for per request.
	 */
	private static final int PAGE_SIZE = 20;

	@Bind(R.id.expert_ranking_refreshView)
	PullToRefreshView refreshView;
	@Bind(R.id.expert_ranking_container_list)
	JudgeListView listView;
	@Bind(R.id.expert_ranking_progressBar)
	ProgressBar progressBar;
	@Bind(R.id.expert_ranking_empty_placeholder)
	LinearLayout emptyPlaceholder;
	@Bind(R.id.expert_ranking_progressBar_container)
	LinearLayout progressBarContainer;

	ExpertRankingAdapter adapter;
	RankingType category;
	/**
	 * Passed to every request; changing it after the fragment is added triggers a reload.
	 */
	private boolean userVisible;
	private FastJsonRequest<ExpertInfo> task;

	public static ContentExpertRankingListFragment newInstance(RankingType category) {
		ContentExpertRankingListFragment f = new ContentExpertRankingListFragment();
		Bundle b = new Bundle();
		// Stored by ordinal, so the enum's declaration order must match between writing and
		// reading.
		b.putInt(f.typeKeyName, category.ordinal());
		f.setArguments(b);

		return f;
	}

	public ContentExpertRankingListFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.lt_fragment_list_common, container, false);

		ButterKnife.bind(this, layout);

		final Bundle b = getArguments();
		if (b != null && b.containsKey(typeKeyName)) {
			// Without the argument, category stays null and is passed to the request as it is.
			category = RankingType.values()[b.getInt(typeKeyName)];
		}

		initViews();

		setListeners();

		reload();

		return layout;
	}

	@Override
	public void onDestroyView() {
		if (task != null) {
			task.cancel();
			task = null;
		}
		super.onDestroyView();
	}

	/**
	 * Before the fragment is added, the value is only stored for the first load. Afterwards a
	 * reload happens only when the value changes: false then true reloads once, while a repeated
	 * true does nothing.
	 */
	public void setUserVisible(boolean userVisible) {

		if (!isAdded()) {
			this.userVisible = userVisible;
		} else if (this.userVisible != userVisible) {
			this.userVisible = userVisible;
			reload();
		}

	}

	/**
	 * Requires initViews to have created the adapter. Empties the list, starts the first-page
	 * request, disables pull-to-refresh and shows the progress container.
	 */
	public void reload() {
		adapter.clearExperts();
		loadFirstPage();
		refreshView.setEnablePullTorefresh(false);
		progressBarContainer.setVisibility(ProgressBar.VISIBLE);
	}

	final void loadFirstPage() {

		if (task != null) {
			task.cancel();
			task = null;
		}

		task = SsqApi.requestRankingList(category, 0, PAGE_SIZE, userVisible,
				new ExpertRankingLoadListener(this),
				new ExpertRankingListErrorListener(this));
	}

	final void loadNextPage() {

		if (task != null) {
			task.cancel();
			task = null;
		}

		// The offset is the number of items already in the adapter. For example, with 40 experts
		// loaded the request starts at item 40 and asks for 20 more.
		task = SsqApi.requestRankingList(category, adapter.getCount(), PAGE_SIZE,
				userVisible, new ExpertRankingRefreshListener(this),
				new ExpertRankingRefreshErrorListener(this));
	}

	private void setListeners() {

		refreshView.setOnHeaderRefreshListener(new ListRefreshListener(this));
		refreshView.setOnFooterRefreshListener(new ListLoadMoreListener(this));

		listView.setOnScrollListener(new ExpertRankingScrollListener(this));
	}

	private void initViews() {

		adapter = new ExpertRankingAdapter(getActivity());
		listView.setAdapter(adapter);

		LotteryViewStyler.styleLargeProgressBar(progressBar);

		LotteryViewStyler.fillLinearLayout(getActivity(), emptyPlaceholder,
				getResources().getString(R.string.expert_ranking_empty_error));

		// The placeholder, filled with the expert_ranking_empty_error text, is shown by the list
		// whenever the adapter has no items.
		listView.setEmptyView(emptyPlaceholder);
	}
}
