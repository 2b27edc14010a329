/*
 * Shows the list of issue reports in a pull-to-refresh list, following the same pattern as the
 * points history screen. onCreate builds the title, looks up the list, empty and network-error
 * views, attaches an adapter over a new empty list, disables pull-up loading and registers
 * listeners. It then starts a header refresh for the first load. When a result for REQUEST_CODE
 * comes back, RESULT_OK refreshes the list and RESULT_CANCELED closes the screen.
 */
package com.os.soft.osssq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.adapters.IssueReportAdapter;
import com.os.soft.osssq.components.PullToRefreshView;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;

import java.util.ArrayList;

/**
 * <p>
 * <b>杂志列表</b>
 * </p>
 */
public class ContentIssueReportActivity extends OSSsqBaseActivity {

	private TitleFragment titleFragment; // 标题部分
	PullToRefreshView refreshView;
	ListView listView;
	IssueReportAdapter adapter;

	LinearLayout emptyView;
	LinearLayout errorView;

	int pageSize = 20;

	int REQUEST_CODE = 1;

	@Override
	protected View createContentView() {
		return inflateView(R.layout.lt_page_issue_report);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews(); // 初始化组件
		setupList(); // 初始化列表
		bindListeners(); // 绑定监听器
		// Called last, so the adapter and both listeners already exist when the refresh begins.
		refreshView.startHeaderRefresh(); // 开始刷新，显示加载的界面
	}

	private void initViews() {
		titleFragment = new TitleFragment();
		titleFragment.setTitle(getString(R.string.issueReport));
		addFragment(R.id.issueReport_titleContainer, titleFragment);
		listView = (ListView) findViewById(R.id.issueReport_listView);
		refreshView = (PullToRefreshView) findViewById(R.id.issueReport_refreshView);
		emptyView = (LinearLayout) findViewById(R.id.issueReport_empty_placeholder);
		errorView = (LinearLayout) findViewById(R.id.issueReport_txtNetworkWrong);
	}

	private void setupList() {
		LotteryViewStyler.fillLinearLayout(this, emptyView, getString(R.string.issueReport_txt_empty));
		LotteryViewStyler.showNetworkErrorPlaceholder(this, errorView);
		// Starts with an empty list. The refresh listeners fill it.
		adapter = new IssueReportAdapter(this, new ArrayList<>());
		listView.setAdapter(adapter);
		// Load-more starts disabled, so only header refreshes fetch data until it is turned on
		// again.
		refreshView.setEnablePullLoadMoreDataStatus(false);
	}

	private void bindListeners() {
		// 上拉或者下拉刷新的监听器
		refreshView.setOnHeaderRefreshListener(new IssueReportPullRefreshListener(this));
		refreshView.setOnFooterRefreshListener(new IssueReportLoadMoreListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Success refreshes the list from the top. Cancelling the same request finishes the
		// screen.
		if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
			refreshView.startHeaderRefresh();
		} else if (requestCode == REQUEST_CODE && resultCode == RESULT_CANCELED) {
			finish();
		}
	}
}
