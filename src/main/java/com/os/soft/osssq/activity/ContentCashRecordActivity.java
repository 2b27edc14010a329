/*
 * Shows the user's money records in three swipeable tabs: charge, withdraw and forecast income.
 * Each tab is a pull-to-refresh list inflated from the same page layout. onCreate reads whether
 * EXPERT_FORECAST_KEY was set, builds the title and the three pages, attaches an adapter to each
 * list, and binds header and footer refresh listeners. It then starts a header refresh on the
 * starting tab. The package-private fields are reachable from the listener classes constructed
 * with this activity. A returned result matching requestCode refreshes the current tab on
 * RESULT_OK or closes the page on RESULT_CANCELED.
 */
package com.os.soft.osssq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.adapters.ChargeRecordAdapter;
import com.os.soft.osssq.adapters.MemberWalletLineAdapter;
import com.os.soft.osssq.adapters.WithdrewRecordAdapter;
import com.os.soft.osssq.components.PullToRefreshView;
import com.os.soft.osssq.components.ViewPagerIndicator;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.rad.adapter.CommonPagerAdapter;

import app.common2.ScreenAdapter;

public class ContentCashRecordActivity extends OSSsqBaseActivity {

    /**
     * This is a boolean extra. When true, the page opens on the third tab and refreshes the
     * forecast list first.
     */
    public static final String EXPERT_FORECAST_KEY = "isComeInMyExpertForecastKey";

    @Override
    protected View createContentView() {
        return inflateView(R.layout.lt_page_cash_record);
    }

    private TitleFragment titleFragment;
    private ViewPagerIndicator tabIndicator;
    private ViewPager viewPager;

    PullToRefreshView chargeRefreshView;
    ListView chargeListView;
    ChargeRecordAdapter chargeAdapter;
    LinearLayout chargeEmptyView;
    LinearLayout chargeNetworkErrorView;

    PullToRefreshView withdrawRefreshView;
    ListView withdrawListView;
    WithdrewRecordAdapter withdrawAdapter;
    LinearLayout withdrawEmptyView;
    LinearLayout withdrawNetworkErrorView;

    PullToRefreshView forecastRefreshView;
    ListView forecastListView;
    MemberWalletLineAdapter forecastAdapter;
    LinearLayout forecastEmptyView;
    LinearLayout forecastNetworkErrorView;

    int pageSize = 20;
    /**
     * requestCode 1 is the value incoming results are compared against in onActivityResult.
     */
    int requestCode = 1;

    private boolean openedFromExpertForecast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // containsKey is checked before getBoolean, and the value must also be true. Any other
        // extras leave the flag false, so the charge tab is the default.
        if (extras != null && extras.containsKey(EXPERT_FORECAST_KEY) && extras.getBoolean(EXPERT_FORECAST_KEY)) {
            openedFromExpertForecast = true;
        }
        initViews();
        setupAdapters();
        bindRefreshListeners();
        // Only the starting tab is refreshed here. The views, adapters and listeners must already
        // exist, which is why this comes after the three setup calls.
        if (openedFromExpertForecast) {
            forecastRefreshView.startHeaderRefresh();
        } else {
            chargeRefreshView.startHeaderRefresh();
        }
    }

    private void initViews() {
        titleFragment = new TitleFragment();
        titleFragment.setTitle(getString(R.string.cashRecord));
        addFragment(R.id.cashRecord_titleContainer, titleFragment);

        tabIndicator = (ViewPagerIndicator) findViewById(R.id.cashRecord_indicator);
        viewPager = (ViewPager) findViewById(R.id.cashRecord_viewPager);

        // Each page inflates its own copy of the same layout. Child views are therefore looked up
        // through that page's root rather than the activity, because the ids repeat across the
        // three copies.
        chargeRefreshView = (PullToRefreshView) inflateView(R.layout.lt_page_cash_record_content);
        chargeListView = (ListView) chargeRefreshView.findViewById(R.id.cashRecord_listView);
        chargeEmptyView = (LinearLayout) chargeRefreshView.findViewById(R.id.cashRecord_empty_placeholder);
        chargeNetworkErrorView = (LinearLayout) chargeRefreshView.findViewById(R.id.cashRecord_NetworkWrong);

        withdrawRefreshView = (PullToRefreshView) inflateView(R.layout.lt_page_cash_record_content);
        withdrawListView = (ListView) withdrawRefreshView.findViewById(R.id.cashRecord_listView);
        withdrawEmptyView = (LinearLayout) withdrawRefreshView.findViewById(R.id.cashRecord_empty_placeholder);
        withdrawNetworkErrorView = (LinearLayout) withdrawRefreshView.findViewById(R.id.cashRecord_NetworkWrong);

        forecastRefreshView = (PullToRefreshView) inflateView(R.layout.lt_page_cash_record_content);
        forecastListView = (ListView) forecastRefreshView.findViewById(R.id.cashRecord_listView);
        forecastEmptyView = (LinearLayout) forecastRefreshView.findViewById(R.id.cashRecord_empty_placeholder);
        forecastNetworkErrorView = (LinearLayout) forecastRefreshView.findViewById(R.id.cashRecord_NetworkWrong);

    }

    private void setupAdapters() {
        String[] tabTitles = getResources().getStringArray(R.array.cashRecord_tab);
        ViewGroup.MarginLayoutParams tabParams = (ViewGroup.MarginLayoutParams) tabIndicator.getLayoutParams();
        // The tab bar height is changed in place on its existing layout params, scaled from 92.
        // The visible tab count equals the number of titles in the cashRecord_tab array.
        tabParams.height = ScreenAdapter.getInstanceCached().scaleInt(92);
        tabIndicator.setVisibleTabCount(tabTitles.length);
        tabIndicator.setTabItemTitles(tabTitles);

        LotteryViewStyler.fillLinearLayout(this, chargeEmptyView, getString(R.string.chargeRecord_txt_empty));
        LotteryViewStyler.showNetworkErrorPlaceholder(this, chargeNetworkErrorView);
        LotteryViewStyler.fillLinearLayout(this, withdrawEmptyView, getString(R.string.withdrewRecord_txt_empty));
        LotteryViewStyler.showNetworkErrorPlaceholder(this, withdrawNetworkErrorView);
        LotteryViewStyler.fillLinearLayout(this, forecastEmptyView, getString(R.string.forecastInComeRecord_txt_empty));
        LotteryViewStyler.showNetworkErrorPlaceholder(this, forecastNetworkErrorView);

        withdrawAdapter = new WithdrewRecordAdapter(this);
        withdrawListView.setAdapter(withdrawAdapter);
        // Load-more by footer pull starts disabled on all three pages, even though footer
        // listeners are bound later.
        withdrawRefreshView.setEnablePullLoadMoreDataStatus(false);
        chargeAdapter = new ChargeRecordAdapter(this);
        chargeListView.setAdapter(chargeAdapter);
        chargeRefreshView.setEnablePullLoadMoreDataStatus(false);
        forecastAdapter = new MemberWalletLineAdapter(this);
        forecastListView.setAdapter(forecastAdapter);
        forecastRefreshView.setEnablePullLoadMoreDataStatus(false);
        CommonPagerAdapter pagerAdapter = new CommonPagerAdapter();
        // Pages are added in the order charge, withdraw, forecast. This gives indexes 0, 1 and 2,
        // which the tab binding below and onActivityResult rely on.
        pagerAdapter.addPage(chargeRefreshView);
        pagerAdapter.addPage(withdrawRefreshView);
        pagerAdapter.addPage(forecastRefreshView);
        viewPager.setAdapter(pagerAdapter);
        if (openedFromExpertForecast) {
            // When opened for forecasts, the indicator is bound starting at index 2 and the pager
            // jumps there. Otherwise index 0 is used and the pager keeps its default item.
            tabIndicator.bindViewPager(viewPager, 2);
            viewPager.setCurrentItem(2);
        } else {
            tabIndicator.bindViewPager(viewPager, 0);
        }
    }

    private void bindRefreshListeners() {
        chargeRefreshView.setOnHeaderRefreshListener(new CashRecordRefreshListener(this));
        chargeRefreshView.setOnFooterRefreshListener(new CashRecordLoadMoreListener(this));
        withdrawRefreshView.setOnHeaderRefreshListener(new WithdrewRefreshListener(this));
        withdrawRefreshView.setOnFooterRefreshListener(new WithdrewLoadMoreListener(this));
        forecastRefreshView.setOnHeaderRefreshListener(new WalletRefreshListener(this));
        forecastRefreshView.setOnFooterRefreshListener(new WalletLoadMoreListener(this));
        tabIndicator.setOnPageChangeListener(new CashRecordPageChangeListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: returning with requestCode 1 and RESULT_OK while the withdraw tab (index 1) is
        // showing refreshes only the withdraw list. The same code with RESULT_CANCELED closes this
        // page instead.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            if (viewPager.getCurrentItem() == 0) {
                chargeRefreshView.startHeaderRefresh();
            } else if (viewPager.getCurrentItem() == 1) {
                withdrawRefreshView.startHeaderRefresh();
            } else if (viewPager.getCurrentItem() == 2) {
                forecastRefreshView.startHeaderRefresh();
            }

        } else if (requestCode == this.requestCode && resultCode == RESULT_CANCELED) {
            finish();
        }
    }

}
