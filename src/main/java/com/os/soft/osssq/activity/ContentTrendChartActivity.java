package com.os.soft.osssq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.os.soft.osssq.business.DrawnDataRepository2;
import com.os.soft.osssq.components.PullToRefreshView;
import com.os.soft.osssq.components.ViewPagerIndicator;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.trendchart.widghts.ItemViewFactory;
import com.os.soft.osssq.trendchart.widghts.TrendChartDimens;
import com.os.soft.osssq.trendchart.widghts.TrendManualChoicePanel;
import com.pelrimex.lottery.R;
import com.squareup.otto.Subscribe;

import app.args.ClientHolder;
import chart.TrendChartFactory;
import lottery.history.ChartSettings;
import lottery.history.DrawHistory;
import lottery.trendchart.ChartViewFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 走势图: one chart page per ChartType, drawn from the draws that the trend settings select, with
 * the manual choice panel below. Started for a result (BottomBar), the balls picked on the panel go
 * back under "redballs"/"blueballs"; "isLimited" hides the panel's bottom bar.
 */
public class ContentTrendChartActivity extends OSSsqBaseActivity {

    /**
     * The chart pages in pager order; each builds its chart view with its factory.
     */
    public enum ChartType {
        /** 红蓝球走势 */
        RedBlue(new TrendChartFactory()),
        /** 属性走势 */
        Property(new ChartViewFactory());

        final ItemViewFactory factory;

        ChartType(ItemViewFactory factory) {
            this.factory = factory;
        }
    }

    /**
     * Posted on the default client when the pager shows another chart.
     */
    public static class ChartTypeEvent {
        public final ChartType type;

        public ChartTypeEvent(ChartType type) {
            this.type = type;
        }
    }

    /**
     * Posted on the default client once the screen is set up, with the "isLimited" extra.
     */
    public static class LimitEvent {
        public final boolean limited;

        public LimitEvent(boolean limited) {
            this.limited = limited;
        }
    }

    /**
     * One chart page; the chart is built from the activity's current history and settings.
     */
    public static class ChartFragment extends Fragment {
        static ChartFragment newInstance(ChartType type) {
            ChartFragment fragment = new ChartFragment();
            Bundle args = new Bundle();
            args.putInt("type", type.ordinal());
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ContentTrendChartActivity activity = (ContentTrendChartActivity) getActivity();
            ChartType type = ChartType.values()[getArguments().getInt("type")];
            return type.factory.createView(activity, activity.settings, activity.history);
        }
    }

    /**
     * Page shown in place of a chart when the draws could not be loaded.
     */
    public static class NetErrorFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return createMessageView(getActivity(), R.string.common_msg_netwrong);
        }
    }

    /**
     * Page shown in place of a chart when there are no draws to show.
     */
    public static class NoDataFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return createMessageView(getActivity(), R.string.trend_txt_nodata);
        }
    }

    static View createMessageView(android.content.Context context, int textRes) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setText(textRes);
        return textView;
    }

    ChartSettings settings;
    DrawHistory history;
    private ViewPager viewPager;
    private PullToRefreshView refreshView;
    private TrendManualChoicePanel manualChoicePanel;

    @Override
    protected View createContentView() {
        return inflateView(R.layout.lt_page_trend_2_0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The chart sizes come from the screen; the panel in the layout reads them on inflation.
        TrendChartDimens.init(this);
        super.onCreate(savedInstanceState);
        viewPager = (ViewPager) findViewById(R.id.trend_viewpager);
        refreshView = (PullToRefreshView) findViewById(R.id.trend_refresh_view);
        manualChoicePanel = (TrendManualChoicePanel) findViewById(R.id.trend_manual_choice_panel);
        setupTitle();

        ViewPagerIndicator indicator = (ViewPagerIndicator) findViewById(R.id.trend_indicator);
        String[] titles = getResources().getStringArray(R.array.trend_tab);
        indicator.setVisibleTabCount(titles.length);
        indicator.setTabItemTitles(titles);
        indicator.bindViewPager(viewPager, 0);
        indicator.setOnPageChangeListener(new TrendPagerChangeListener(this));
        refreshView.setOnHeaderRefreshListener(new TrendRefreshListener(this));

        Intent intent = getIntent();
        ArrayList<Integer> redBalls = intent.getIntegerArrayListExtra("redballs");
        ArrayList<Integer> blueBalls = intent.getIntegerArrayListExtra("blueballs");
        if (redBalls != null && blueBalls != null) {
            manualChoicePanel.updateBalls(redBalls, blueBalls);
        }
        ClientHolder.getDefaultClient().register(this);
        ClientHolder.getDefaultClient().post(new LimitEvent(intent.getBooleanExtra("isLimited", false)));
        refresh();
    }

    private void setupTitle() {
        TitleFragment title = new TitleFragment();
        title.setTitle(getString(R.string.analysis_trend));
        title.setRightButtonVisible(true);
        title.setCallback(new TrendBackListener(this));
        title.setTitleListener(new TrendDropdownCallback(this, findViewById(R.id.trend_title_container)));
        title.setRightButtonListener(new TrendSettingButtonCallback(this));
        addFragment(R.id.trend_title_container, title);
    }

    @Override
    protected void onDestroy() {
        ClientHolder.getDefaultClient().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        saveState();
        super.onBackPressed();
    }

    /**
     * Settings saved on the trend settings screen reload the charts.
     */
    @Subscribe
    public void onSettingChanged(ContentTrendSettingActivity.SettingSnapshot snapshot) {
        if (snapshot.changed) {
            refresh();
        }
    }

    /**
     * Loads the draws of the saved settings: the custom issue range, or the latest draws.
     */
    void refresh() {
        settings = ChartSettings.load(this);
        TrendDataResponseListener listener = new TrendDataResponseListener(this, settings);
        TrendErrorListener errorListener = new TrendErrorListener(this);
        if (settings.issueCount == ChartSettings.IssueCount.$Custom) {
            DrawnDataRepository2.getInstance().fetchCustomIssue(settings.issueCount.startIssue, settings.issueCount.endIssue,
                    listener, errorListener);
        } else {
            DrawnDataRepository2.getInstance().fetchDrawnData(settings.issueCount.recentCount, listener, errorListener);
        }
    }

    /**
     * Hands the balls picked on the panel back to the caller.
     */
    void saveState() {
        setResult(RESULT_OK, new Intent()
                .putIntegerArrayListExtra("redballs", new ArrayList<>(manualChoicePanel.getCurrentRedBalls()))
                .putIntegerArrayListExtra("blueballs", new ArrayList<>(manualChoicePanel.getCurrentBlueBalls())));
    }

    void showEmptyPlaceholder() {
        viewPager.setAdapter(new TrendNoDataPagerAdapter(this, getSupportFragmentManager()));
    }

    void showNetError() {
        viewPager.setAdapter(new TrendNetErrorPagerAdapter(this, getSupportFragmentManager()));
    }

    static void showChart(ContentTrendChartActivity activity, DrawHistory history, ChartSettings settings) {
        activity.history = history;
        activity.settings = settings;
        List<Fragment> fragments = new ArrayList<>();
        for (ChartType type : ChartType.values()) {
            fragments.add(ChartFragment.newInstance(type));
        }
        int current = activity.viewPager.getCurrentItem();
        activity.viewPager.setAdapter(new TrendFragmentPagerAdapter(activity, activity.getSupportFragmentManager(), fragments));
        activity.viewPager.setCurrentItem(current);
    }

    /**
     * Ends a running pull; with refreshing the screen can be pulled again to retry, which is
     * needed after a failure or when only part of the draws came.
     */
    static void setRefreshing(ContentTrendChartActivity activity, boolean refreshing) {
        activity.refreshView.onHeaderRefreshComplete();
        activity.refreshView.setEnablePullTorefresh(refreshing);
    }
}
