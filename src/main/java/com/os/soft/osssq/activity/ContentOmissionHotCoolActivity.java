/*
 * Shows omission and hot/cold lottery data in two tabs, one per ColorType (Red, then Blue), each
 * held by its own ContentOmissionHotCoolFragment inside a ViewPager. onCreate builds the title,
 * creates the fragment list, finds the views, sizes the tab indicator and sticky header, binds the
 * page listener, and only then attaches the pager adapter over that list. Every onStart calls
 * loadData, which either shows the empty view in every fragment when offline or asks the shared
 * OmissionHotCoolCache to refresh, with load and error listeners built around this activity.
 * applyHeaderStyle recolors the sticky header and its tagged dividers for a color and is
 * package-visible for callers outside this class.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.business.OmissionHotCoolCache;
import com.os.soft.osssq.components.ViewPagerIndicator;
import com.os.soft.osssq.fragment.ContentOmissionHotCoolFragment;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.SimpleFragmentPagerAdapter;
import app.common2.ScreenAdapter;
import app.config2.AppContext;
import app.config2.LotteryEnums.ColorType;

import java.util.ArrayList;
import java.util.List;

/**
 * 遗漏冷热
 */
public class ContentOmissionHotCoolActivity extends OSSsqBaseActivity {

    private ViewPagerIndicator indicator;
    ProgressBar progressBar;
    private ViewPager viewPager;
    private ViewGroup stickyHeaderContainer;

    /**
     * Index 0 is the Red style and index 1 the Blue style, matching the cases in applyHeaderStyle
     * and the fragment order in initFragments.
     */
    private static final int[] BG_COLORS = new int[] { R.color.stickyHeader_red_bg, R.color.stickyHeader_blue_bg };
    private static final int[] DIVIDER_COLORS = new int[] { R.color.stickyHeader_red_divider,
            R.color.stickHeader_blue_divider };

    /**
     * Filled by initFragments in tab order (Red, Blue); the pager adapter and loadData both read
     * this same list.
     */
    List<ContentOmissionHotCoolFragment> fragments = new ArrayList<ContentOmissionHotCoolFragment>();

    /**
     * Must run before setupTabs and bindListeners, which dereference these fields.
     */
    private void initViews() {
        indicator = (ViewPagerIndicator) findViewById(R.id.omissionhotcool_indicator);
        progressBar = (ProgressBar) findViewById(R.id.omissionhotcool_container_progress);
        viewPager = (ViewPager) findViewById(R.id.omissionhotcool_tab_viewPager);
        stickyHeaderContainer = (ViewGroup) findViewById(R.id.omissionhotcool_stickyheader_container);
    }

    private void initTitle() {
        TitleFragment fragment = new TitleFragment();
        RelativeLayout titleContainer = (RelativeLayout) findViewById(R.id.omission_hotcool_container_title);

        fragment.setTitle(getString(R.string.omission_hotcool_data_title));
        addFragment(R.id.omission_hotcool_container_title, fragment);

        fragment.setRightButtonVisible(true);
        fragment.setTitleListener(new OmissionTitleBinder(this, titleContainer));

        fragment.setCallback(new OmissionTitleBackListener(this));
        fragment.setRightButtonListener(new OmissionTitleHelpBinder(this));
    }

    private void setupTabs() {
        String[] tabItemTitles = getResources().getStringArray(R.array.omission_tab);
        // 92 design units scaled for this screen; it is used as the indicator height, not as a
        // height on the container itself.
        int stickyHeaderContainerHeight = ScreenAdapter.getInstanceCached().scaleInt(92);

        /** 布局高度适配 */
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) indicator.getLayoutParams();
        layoutParams.height = stickyHeaderContainerHeight;

        /** 数据填充 */
        indicator.setVisibleTabCount(tabItemTitles.length);
        indicator.setTabItemTitles(tabItemTitles);
        // Starts on page 0, the Red fragment.
        indicator.bindViewPager(viewPager, 0);


        LotteryViewStyler.styleLargeProgressBar(progressBar);

        // 20 design units, scaled, added above and below the sticky header content.
        int paddingVer = ScreenAdapter.getInstanceCached().scaleInt(20);
        stickyHeaderContainer.setPadding(0, paddingVer, 0, paddingVer);
    }

    private void bindListeners() {
        indicator.setOnPageChangeListener(new OmissionPagerPageChangeListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initFragments must precede the setAdapter call below, and initViews must precede
        // setupTabs and bindListeners.
        initTitle();
        initFragments();
        initViews();
        setupTabs();
        bindListeners();

        viewPager.setAdapter(SimpleFragmentPagerAdapter.create(getSupportFragmentManager(), fragments));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so data is reloaded each time the screen becomes visible again, not
        // only on first creation.
        loadData();
    }

    /**
     * Only Red and Blue have cases; any other ColorType leaves the header as it was.
     */
    void applyHeaderStyle(ColorType currColorType) {
        switch (currColorType) {
            case Red:
                stickyHeaderContainer.setBackgroundColor(getResources().getColor(BG_COLORS[0]));
                applyDividerColor(DIVIDER_COLORS[0]);
                break;
            case Blue:
                stickyHeaderContainer.setBackgroundColor(getResources().getColor(BG_COLORS[1]));
                applyDividerColor(DIVIDER_COLORS[1]);
                break;
        }
    }

    private void applyDividerColor(int resId) {
        for (int i = 0, size = stickyHeaderContainer.getChildCount(); i < size; i++) {
            View child = stickyHeaderContainer.getChildAt(i);
            // Only children tagged "ver_divider" are recolored; a child with no tag fails the
            // equals test, so no null check is needed.
            if ("ver_divider".equals(child.getTag())) {
                child.setBackgroundColor(getResources().getColor(resId));
            }
        }
    }

    private void loadData() {
        // Offline, no request is made: the spinner is hidden and every fragment shows its empty
        // view instead.
        if (!AppContext.isNetworkAvailable()) {
            progressBar.setVisibility(View.GONE);
            for (ContentOmissionHotCoolFragment fragment : fragments) {
                fragment.showEmptyView();
            }
        } else {
            OmissionHotCoolCache client = OmissionHotCoolCache.getInstance();
            client.refresh(new OmissionHotCoolLoadListener(this), new OmissionHotCoolErrorListener(this));
        }
    }


    @Override
    protected View createContentView() {
        return inflateView(R.layout.lt_fragment_omission_hotcool);
    }

    private void initFragments() {
        fragments.clear();
        fragments.add(ContentOmissionHotCoolFragment.newInstance(ColorType.Red));
        fragments.add(ContentOmissionHotCoolFragment.newInstance(ColorType.Blue));
    }
}
