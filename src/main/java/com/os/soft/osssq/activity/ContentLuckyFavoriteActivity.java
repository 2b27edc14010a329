/*
 * Two-tab screen that shows the lucky list and the favorite list in a ViewPager under a
 * ViewPagerIndicator. onCreate first creates both fragments into the pages array, then finds the
 * views, sets the tab titles and binds the indicator to the pager, and finally attaches
 * FavoritePagerAdapter, which serves pages by index. The array positions decide the tab order.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.ViewPagerIndicator;
import com.os.soft.osssq.fragment.ContentFavoriteListFragment;
import com.os.soft.osssq.fragment.ContentLuckyListFragment;
import com.os.soft.osssq.fragment.TitleFragment;

import app.common2.ScreenAdapter;

/**
 * 我的幸运 和 收藏夹 选项卡界面
 */
public class ContentLuckyFavoriteActivity extends OSSsqBaseActivity {
    // //////////// 初始化常量参数 ////////////////////////
    public static final String TAG = "ContentLuckyFavoriteActivity";
    public static final String EXTRA_BET_BTN_NAME = "ExtraBetBtnName";
    // 标题栏
    private TitleFragment titleFragment;
    // 头部工具
    private ViewPagerIndicator tabIndicator;
    // 中间 列表 分页
    private ViewPager viewPager;
    // 我的幸运
    private ContentLuckyListFragment luckyListFragment;
    // 收藏夹
    private ContentFavoriteListFragment favoriteListFragment;
    // tab 标题
    private String[] tabTitles = null;
    /**
     * Fixed two slots: index 0 is the lucky list and index 1 is the favorites. getCount and
     * getItem read straight from this array.
     */
    private Fragment[] pages = new Fragment[2];


    /**
     * 创建内容布局
     */
    @Override
    protected View createContentView() {
        return this.inflateView(R.layout.lt_page_luckyfavorite);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.createFragments();
        this.initViews();
        this.setupTabs();
        this.setupAdapter();
    }

    /**
     * 页面适配器，设置 适配器（viewPager 与 Fragments 通过适配器联系在一起）
     */
    private void setupAdapter() {
        // Uses the support fragment manager, matching the support-library fragments held in pages.
        FavoritePagerAdapter adapter = new FavoritePagerAdapter(this.getSupportFragmentManager());
        this.viewPager.setAdapter(adapter);
    }

    /**
     * 创建子组件
     */
    private void createFragments() {
        this.luckyListFragment = new ContentLuckyListFragment();
        this.pages[0] = this.luckyListFragment;
        this.favoriteListFragment = new ContentFavoriteListFragment();
        this.pages[1] = this.favoriteListFragment;
    }

    /**
     * 初始化 布局
     */
    private void initViews() {
        this.titleFragment = new TitleFragment();
        //添加子组件
        this.addFragment(R.id.luckyFavorite_titleContainer, this.titleFragment);
        //1. ViewPager
        this.viewPager = (ViewPager) findViewById(R.id.luckyFavorite_tab_viewPager);
        //2. 指示器
        this.tabIndicator = (ViewPagerIndicator) findViewById(R.id.luckyFavorite_indicator);
    }

    /**
     * 创建 选项 卡(2)
     */
    private void setupTabs() {
        //1.标题
        this.titleFragment.setTitle(this.getResources().getString(R.string.page_luckyFavorite));
        //2.数组资源
        this.tabTitles = this.getResources().getStringArray(R.array.fragment_luckyfavorite_tab);
        //3.标题栏（ViewPagerIndicator）
        ((MarginLayoutParams) this.tabIndicator.getLayoutParams()).height = ScreenAdapter.getInstanceCached().scaleInt(92);
        // The tab count comes from the string-array resource, while the pager's page count comes
        // from pages.length.
        this.tabIndicator.setVisibleTabCount(this.tabTitles.length);
        this.tabIndicator.setTabItemTitles(this.tabTitles);
        // Binds with 0, so the lucky list tab is selected first.
        this.tabIndicator.bindViewPager(this.viewPager, 0);

    }

    /**
     * 页面 适配器
     */

    private class FavoritePagerAdapter extends FragmentPagerAdapter {
        public FavoritePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance. FragmentPagerAdapter calls getItem only when it has
            // no fragment for that position, and an index outside 0–1 would throw.
            return ContentLuckyFavoriteActivity.this.pages[position];
        }

        @Override
        public int getCount() {
            return ContentLuckyFavoriteActivity.this.pages.length;
        }
    }
}
