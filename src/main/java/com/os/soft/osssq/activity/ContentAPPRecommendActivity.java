/*
 * Shows the recommended-apps list with pull-to-refresh at both ends. onCreate builds the title,
 * looks up the views, installs the adapter, attaches the callback and the refresh listeners, then
 * starts a header refresh. onStop has the adapter save its statistics.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.config2.AppContext;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.adapters.AppRecommendAdapter;
import com.os.soft.osssq.components.PullToRefreshView;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;

public class ContentAPPRecommendActivity extends OSSsqBaseActivity {

    static final String CLASS_NAME = "com.os.soft.osssq.activity.ContentAPPRecommendActivity";

    AppRecommendAdapter adapter;
    PullToRefreshView refreshView;
    ListView listView;
    LinearLayout emptyView;

    @Override
    protected View createContentView() {
        // Android requires window features to be requested before the content is set, so this runs
        // ahead of inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        return inflateView(R.layout.lt_page_app_recommond);
    }

    @Override
    protected void onStop() {

        // Relies on initList having created the adapter during onCreate.
        adapter.saveStatistics();

        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        initTitle();
        initViews();
        initList();

        bindListeners();

        // Comes after bindListeners so the header refresh listener is already attached when the
        // refresh starts.
        refreshView.startHeaderRefresh();
    }

    private void initTitle() {

        TitleFragment title = new TitleFragment();
        title.setTitle(this.getString(R.string.appRecommand_title));

        addFragment(R.id.appRecommand_titleContainer, title);
    }

    private void initViews() {

        refreshView = (PullToRefreshView) findViewById(R.id.appRecommand_refresh);
        emptyView = (LinearLayout) findViewById(R.id.appRecommand_emptyView);
        listView = (ListView) findViewById(R.id.appRecommand_listview);
    }

    private void initList() {

        this.refreshView.setEnablePullLoadMoreDataStatus(true);
        this.refreshView.setEnablePullTorefresh(true);

        // The empty view shows a no-data message in offline mode and a network-error placeholder
        // otherwise.
        if(AppContext.isOfflineMode()) {
            LotteryViewStyler.fillLinearLayout(this, emptyView, getString(R.string.appRecommand_nodata));
        } else {
            LotteryViewStyler.showNetworkErrorPlaceholder(this, emptyView);
        }
        this.adapter = new AppRecommendAdapter(this);
        this.listView.setAdapter(adapter);
    }

    private void bindListeners() {

        this.adapter.setCallback(new AppRecommendCallback(this));

        this.refreshView.setOnHeaderRefreshListener(new AppRecommendRefreshListener(this));
        this.refreshView.setOnFooterRefreshListener(new AppRecommendRefreshListener2(this));
    }


}
