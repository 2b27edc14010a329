/*
 * Shows the user's points history as a pull-to-refresh list. onCreate builds the title fragment
 * and looks up the views, attaches an empty adapter, disables pull-up loading and registers
 * refresh listeners. It then starts a header refresh straight away so the first load shows the
 * refreshing header. When an activity started with REQUEST_CODE returns, success triggers a new
 * refresh and cancellation closes this screen.
 */
package com.os.soft.osssq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.adapters.IntegralRecordAdapter;
import com.os.soft.osssq.components.PullToRefreshView;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;

/**
 * <p>
 * <b>积分明细列表</b>
 * </p>
 */
public class ContentIntegralRecordActivity extends OSSsqBaseActivity {

	private TitleFragment titleFragment; // 标题部分
	PullToRefreshView refreshView;
	ListView listView;
	IntegralRecordAdapter adapter;

	LinearLayout emptyView;
	LinearLayout errorView;

	int pageSize = 20;

	int REQUEST_CODE = 1; // 请求码

	@Override
	protected View createContentView() {
		return inflateView(R.layout.lt_page_integral_record);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews(); // 初始化组件
		setupList(); // 初始化列表
		bindListeners(); // 绑定监听器
		// Runs after the listeners are bound, so the header-refresh listener receives this first
		// refresh.
		refreshView.startHeaderRefresh(); // 开始刷新，显示加载的界面
	}

	private void initViews() {
		titleFragment = new TitleFragment();
		titleFragment.setTitle(getString(R.string.integralRecord));
		addFragment(R.id.integralRecord_titleContainer, titleFragment);
		listView = (ListView) findViewById(R.id.integralRecord_listView);
		refreshView = (PullToRefreshView) findViewById(R.id.integralRecord_refreshView);
		emptyView = (LinearLayout) findViewById(R.id.integralRecord_empty_placeholder);
		errorView = (LinearLayout) findViewById(R.id.integralRecord_txtNetworkWrong);
	}

	private void setupList() {
		LotteryViewStyler.fillLinearLayout(this, emptyView, getString(R.string.integralRecord_txt_empty));
		LotteryViewStyler.showNetworkErrorPlaceholder(this, errorView);
		adapter = new IntegralRecordAdapter(this);
		listView.setAdapter(adapter);
		// Pull-up loading starts disabled, so the footer does nothing until something re-enables
		// it.
		refreshView.setEnablePullLoadMoreDataStatus(false);
	}

	private void bindListeners() {
		// 上拉或者下拉刷新的监听器
		refreshView.setOnHeaderRefreshListener(new IntegralRecordPullRefreshListener(this));
		refreshView.setOnFooterRefreshListener(new IntegralRecordLoadMoreListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Success reloads from the top. Cancelling the same request finishes the activity, so the
		// user never sees a list that could not be filled.
		if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
			refreshView.startHeaderRefresh();
		} else if (requestCode == REQUEST_CODE && resultCode == RESULT_CANCELED) {
			finish();
		}
	}
}
