/*
 * Shows a paged history list inside a pull-to-refresh container, with an empty placeholder and a
 * large progress bar. onCreate binds the views, adds the title fragment and adapter, and attaches
 * header and footer listeners. It then requests the page at offset 0 with pageSize rows. The
 * request field holds at most one request: starting another page or destroying the activity
 * cancels it.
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
import com.os.soft.osssq.adapters.My1772HistoryAdapter;
import com.os.soft.osssq.components.PullToRefreshView;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.SsqApi;

public class ContentMy1772HistoryActivity extends OSSsqBaseActivity {
    @Bind(R.id.history_star_listView) ListView listView;
    @Bind(R.id.history_star_refreshView) PullToRefreshView refreshView;
    @Bind(R.id.history_star_progressBar) ProgressBar progressBar;
    @Bind(R.id.history_star_empty_placeholder) LinearLayout emptyPlaceholder;
    @Bind(R.id.history_star_progressBar_container) LinearLayout  progressBarContainer;

    My1772HistoryAdapter historyAdapter;
    private final  int pageSize = 20;
    private Request request;
    @Override
    protected View createContentView() {
        return inflateView(R.layout.lt_page_pelrimex1772_history_star_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come first because setupViews and setupRefreshListeners both dereference
        // the bound fields.
        ButterKnife.bind(this);
        setupViews();
        setupRefreshListeners();

        // Loads the first page (offset 0). The listener is told the offset so it knows which page
        // the rows belong to.
        loadHistoryPage(0);
        // Pull-down refresh is switched off right after the first request is sent, even though a
        // header listener was attached just above.
        refreshView.setEnablePullTorefresh(false);
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops the listeners, which each hold this activity, from receiving a
        // reply after the screen is gone.
        if(request!=null)
        request.cancel();
        super.onDestroy();
    }

    /**
     * Any earlier page request is cancelled first, so only one is outstanding at a time. The
     * listener is built with the offset so the reply can be tied to the page it asked for.
     */
    final void loadHistoryPage(int offset) {
        if(request!=null)
            request.cancel();
        request=  SsqApi.requestHistoryNumberByUserName(offset,pageSize,new NumberDistributeListener(this,offset),new NumberDistributeErrorListener(this))     ;

    }
    private void setupRefreshListeners() {
        refreshView.setOnHeaderRefreshListener(new HistoryRefreshListener(this));
        refreshView.setOnFooterRefreshListener(new HistoryLoadMoreListener(this));
    }

    private void setupViews() {
        TitleFragment fragment = new TitleFragment();
        fragment.setTitle("我的火星1772池");
        addFragment(R.id.history_star_title_container, fragment);
        historyAdapter = new My1772HistoryAdapter(this);
        listView.setAdapter(historyAdapter);
        // The list shows emptyPlaceholder whenever the adapter has no rows, and fillLinearLayout
        // fills that placeholder with a no-data message.
        listView.setEmptyView(emptyPlaceholder);
        LotteryViewStyler.fillLinearLayout(this,emptyPlaceholder,"暂无历史数据");
        LotteryViewStyler.styleLargeProgressBar(progressBar);
    }
}
