/*
 * Shows a paged list of bestow records, with pull-to-refresh handlers for the header and the
 * footer, a progress bar and an empty placeholder. Binding the views comes first, then styling and
 * the adapter, then the refresh listeners, then a first load from offset 0. loadPage keeps at most
 * one list request held in request: it cancels the previous request before asking SsqApi for
 * pageSize items at the given offset. A matching activity result either reloads from the start or
 * closes the screen.
 */
package com.os.soft.osssq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import app.net.FastJsonRequest;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.adapters.BestowAdapter;
import com.os.soft.osssq.components.PullToRefreshView;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.SsqApi;

public class ContentBestowRecordActivity extends OSSsqBaseActivity {

    private TitleFragment titleFragment;
    @Bind(R.id.bestow_record_refresh)
    PullToRefreshView refresh;
    @Bind(R.id.bestow_record_list)
    ListView listView;
    @Bind(R.id.bestow_record_empty_placeholder)
    LinearLayout emptyView;
    @Bind(R.id.bestow_record_progress)
    ProgressBar progress;

    /**
     * Number of records asked for per request, for example offset 0 then the next page at the
     * offset the caller passes.
     */
    private int pageSize = 20;
    /**
     * The latest list request issued by loadPage, kept so a newer call can cancel it.
     */
    private FastJsonRequest request;
    BestowAdapter adapter;
    /**
     * Only activity results carrying this code are acted on in onActivityResult.
     */
    int requestCode = 1;

    @Override
    protected View createContentView() {
        return inflateView(R.layout.lt_page_bestow_record);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind has to run before initViews, which dereferences the bound fields
        // refresh, listView, emptyView and progress.
        super.onCreate(savedInstanceState);

        // Binding views
        ButterKnife.bind(this);

        // Initialize views
        initViews();
        // Setup listeners
        setupRefreshListeners();

        // load data
        loadPage(0);
    }


    /**
     * Called with 0 for the first load and after a successful result, so a reload always restarts
     * from the first page.
     */
    final void loadPage(int offset) {
        if (request != null) {
            request.cancel();
            request = null;
        }
        // The response listener gets offset so the result can be tied to the page that was asked
        // for.
        request = SsqApi.requestBestowRecordList(offset, pageSize, new BestowRecordResponseListener(this, offset), new BestowRecordErrorListener(this));
    }

    private void setupRefreshListeners() {
        refresh.setOnHeaderRefreshListener(new BestowRecordRefreshListener(this));
        refresh.setOnFooterRefreshListener(new BestowRecordLoadMoreListener(this));
    }

    /**
     * The adapter is attached empty here, before any response arrives.
     */
    private void initViews() {
        LotteryViewStyler.styleLargeProgressBar(progress);
        LotteryViewStyler.fillLinearLayout(this, emptyView, getString(R.string.bestow_empty));
        adapter = new BestowAdapter(this);
        listView.setAdapter(adapter);

        titleFragment = new TitleFragment();
        titleFragment.setTitle(getString(R.string.page_bestow_record));
        addFragment(R.id.bestow_record_title, titleFragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK reloads from offset 0 and RESULT_CANCELED closes this screen; other codes are
        // ignored.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            loadPage(0);
        } else if (requestCode == this.requestCode && resultCode == RESULT_CANCELED) {
            this.finish();
        }
    }
}
