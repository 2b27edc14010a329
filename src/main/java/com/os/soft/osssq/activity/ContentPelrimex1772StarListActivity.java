/*
 * Lists past stars in pages loaded through SsqApi, with header-refresh and footer load-more
 * listeners attached to a PullToRefreshView. onCreate builds the list and empty placeholder,
 * registers the listeners and requests the first page at offset 0. loadPage keeps at most one
 * request in flight by cancelling the previous one before starting the next. onDestroy cancels
 * whatever request is still pending.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.adapters.Pelrimex1772StarAdapter;
import com.os.soft.osssq.components.PullToRefreshView;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.SsqApi;

/**
 * Paged list of past stars, 20 per page. Pages are requested by item offset, starting at 0.
 */
public class ContentPelrimex1772StarListActivity extends OSSsqBaseActivity{

    private final int pageSize = 20;

    @Bind(R.id.history_star_refreshView)
    PullToRefreshView refreshView;

    @Bind(R.id.history_star_listView)
    ListView listView;

    @Bind(R.id.history_star_progressBar_container)
    LinearLayout progressBarContainer;

    @Bind(R.id.history_star_progressBar)
    ProgressBar progressBar;

    @Bind(R.id.history_star_empty_placeholder)
    LinearLayout emptyPlaceholder;

    Pelrimex1772StarAdapter adapter;

    /**
     * The most recent request from loadPage; each call replaces it, and onDestroy cancels it.
     */
    private Request request;

    @Override
    protected View createContentView() {
        return inflateView(R.layout.lt_page_pelrimex1772_history_star_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initViews();
        setupRefreshListeners();
        loadPage(0);
        // Runs after loadPage(0), so the first request is already under way when pull-to-refresh
        // is disabled.
        refreshView.setEnablePullTorefresh(false);
    }

    @Override
    protected void onDestroy() {
        if (request != null) {
            request.cancel();
        }
        super.onDestroy();
    }

    // cancels any pending request before loading the page at the given item offset
    final void loadPage(int offset) {
        if (request != null) {
            request.cancel();
        }
        // The offset goes to the response listener as well as to the request. For example, the
        // second page is requested with offset 20 and size 20.
        request = SsqApi.requestHistoryStarList(
                offset,
                pageSize,
                new StarListResponseListener(this, offset),
                new StarListErrorListener(this)
        );
    }

    private void setupRefreshListeners() {
        refreshView.setOnHeaderRefreshListener(new StarListRefreshListener(this));
        refreshView.setOnFooterRefreshListener(new StarListLoadMoreListener(this));
    }

    private void initViews() {
        TitleFragment titleFragment = new TitleFragment();
        titleFragment.setTitle("火星1772池往期明星");
        addFragment(R.id.history_star_title_container, titleFragment);
        adapter = new Pelrimex1772StarAdapter(this);
        listView.setAdapter(adapter);
        // The placeholder shows a no-data message whenever the adapter is empty, including before
        // the first page arrives.
        listView.setEmptyView(emptyPlaceholder);
        LotteryViewStyler.fillLinearLayout(this, emptyPlaceholder, "暂无历史数据");
        LotteryViewStyler.styleLargeProgressBar(progressBar);
    }

}
