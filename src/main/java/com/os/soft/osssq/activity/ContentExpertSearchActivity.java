/*
 * Runs an expert search on the text held in keyword and shows the results in a list, one page of
 * PAGE_SIZE at a time. search asks for the first page from offset 0. loadMore asks for the next
 * page, starting at the number of rows the adapter already holds. Both share the request field, so
 * starting either one cancels whatever is still running. Pulling down at the top is turned off, so
 * only the footer pull is wired to a listener here.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import app.net.FastJsonRequest;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.adapters.ExpertRankingAdapter;
import com.os.soft.osssq.components.PullToRefreshView;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.SsqApi;

/**
 * 专家搜索：按昵称搜索专家，结果分页加载。
 */
public class ContentExpertSearchActivity extends OSSsqBaseActivity {

    /**
     * Number of experts asked for per page.
     */
    private static final int PAGE_SIZE = 20;

    EditText edtSearch;
    PullToRefreshView refreshView;
    ProgressBar progressBar;
    ExpertRankingAdapter adapter;
    /**
     * The last searched text; load more keeps searching for it.
     */
    String keyword = "";
    /**
     * The one request in flight. It is cancelled before a new one starts, so a response to an
     * older query is not delivered after a newer one.
     */
    private FastJsonRequest request;

    @Override
    protected View createContentView() {
        return inflateView(R.layout.lt_page_expert_search);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        edtSearch = (EditText) findViewById(R.id.expert_search_edit);
        refreshView = (PullToRefreshView) findViewById(R.id.expert_search_refreshView);
        progressBar = (ProgressBar) findViewById(R.id.expert_search_progressBar);
        ListView listView = (ListView) findViewById(R.id.expert_search_list);

        adapter = new ExpertRankingAdapter(this, false);
        listView.setAdapter(adapter);
        LotteryViewStyler.styleLargeProgressBar(progressBar);
        // Only the footer pull stays active on this screen; pulling down at the list's top does
        // nothing.
        refreshView.setEnablePullTorefresh(false);

        findViewById(R.id.expert_search_back).setOnClickListener(new ExpertSearchBackClickListener(this));
        edtSearch.setOnKeyListener(new ExpertSearchKeyListener(this));
        refreshView.setOnFooterRefreshListener(new ExpertSearchRefreshListener(this));
    }

    /**
     * 搜索第一页
     */
    final void search() {
        if (request != null) {
            request.cancel();
        }
        // Only a first-page search shows the progress bar; loadMore leaves it as it is.
        progressBar.setVisibility(View.VISIBLE);
        request = SsqApi.searchExpertInfoByString(keyword, 0, PAGE_SIZE,
                new ExpertSearchResponseListener(this), new ExpertSearchErrorListener2(this));
    }

    /**
     * 加载更多：从已显示的条数接着搜索
     */
    final void loadMore() {
        if (request != null) {
            request.cancel();
        }
        // The offset is the row count already shown, so the adapter must hold every earlier page.
        // For example, with 20 rows shown the request starts at 20 and asks for 20 more. Its
        // response goes to a different listener pair than a first-page search.
        request = SsqApi.searchExpertInfoByString(keyword, adapter.getCount(), PAGE_SIZE,
                new ExpertSearchResultListener(this), new ExpertSearchErrorListener(this));
    }
}
