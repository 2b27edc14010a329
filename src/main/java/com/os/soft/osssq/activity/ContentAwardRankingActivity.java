/*
 * Shows the prize ranking as two tabs backed by ContentAwardInfoFragment instances, one for
 * forecast prizes and one for real prizes, paged by a ViewPager with a tab indicator. The
 * fragments are created before the adapter that serves them, then views, tabs and listeners are
 * set up and loadRanking starts a remote request. Without a network it only shows a toast;
 * logged-in users get the per-user statistic request, and guests get the general ranking request
 * along with a login prompt. A successful return for LOGIN_REQUEST_CODE runs loadRanking again so
 * that the logged-in data replaces the guest view.
 */
package com.os.soft.osssq.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.ViewPagerIndicator;
import com.os.soft.osssq.fragment.ContentAwardInfoFragment;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.SsqApi;
import app.config2.ConfigIds;
import app.common2.ScreenAdapter;
import app.common2.CommonUtils2;
import app.config2.AppContext;
import app.account.OSAuthManager;

/**
 * 
 * 中奖排行
 */
public class ContentAwardRankingActivity extends OSSsqBaseActivity {
    private TitleFragment titleFragment;// 标题栏

    RelativeLayout progressContainer;// 进度条容器

    private ProgressBar progressBar;// 进度条

    private TextView loginPrompt;// 未登录提示
    private ViewPagerIndicator tabIndicator;// 选项卡头
    private ViewPager tabPager;// 开奖公告选项卡页面
    private String[] tabTitles = null;// 开奖公告选项卡头列表
    /**
     * There are exactly two slots: index 0 holds the forecast fragment and index 1 the real one,
     * and the adapter's page count is this array's length.
     */
    ContentAwardInfoFragment[] infoFragments = new ContentAwardInfoFragment[2];
    /**
     * onActivityResult reloads only when this code comes back with RESULT_OK.
     */
    private static final int LOGIN_REQUEST_CODE = 1;// 登陆请求代码

    @Override
    protected View createContentView() {
        return inflateView(R.layout.lt_page_award_ranking);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setupTabs, because the adapter set there returns entries of
        // infoFragments, which would otherwise still be null.
        createInfoFragments();
        // 加载界面布局
        initViews();

        // 设置选项卡及样式
        setupTabs();

        // 绑定事件监听
        bindListeners();

        // 异步远程加载数据
        loadRanking();
    }

    /**
     * 初始化视图控件
     */
    private void initViews() {
        // 标题栏片段
        titleFragment = new TitleFragment();
        addFragment(R.id.awardRanking_titleContainer, titleFragment);

        // 进度条
        progressBar = (ProgressBar) findViewById(R.id.awardRanking_progressBar);

        // 未登录提示
        loginPrompt = (TextView) findViewById(R.id.awardRanking_txtLoginPrompt);

        // 进度条容器
        progressContainer = (RelativeLayout) findViewById(R.id.awardRanking_progress_container);

        // 选项卡页面
        tabPager = (ViewPager) findViewById(R.id.awardRanking_tab_pager);

        // 选项卡指示器
        tabIndicator = (ViewPagerIndicator) findViewById(R.id.awardRanking_indicator);
    }

    /**
     * 设置选项卡及样式
     */
    private void setupTabs() {
        // The number of titles sets how many tabs the indicator shows at once.
        tabTitles = getResources().getStringArray(R.array.awardRanking_tab);
        // 设置视图高度
        ((ViewGroup.MarginLayoutParams) tabIndicator.getLayoutParams()).height = ScreenAdapter.getInstanceCached().scaleInt(92);
        tabIndicator.setVisibleTabCount(tabTitles.length);
        tabIndicator.setTabItemTitles(tabTitles);
        tabIndicator.bindViewPager(tabPager, 0);
        int textSize = ConfigIds.getTextSize28();

        // 标题栏
        titleFragment.setTitle(this.getString(R.string.awardRanking));
        // The right title button is made visible here; its click listener is attached in
        // bindListeners.
        titleFragment.setRightButtonVisible(true);

        // 未登录提示文字
        ((ViewGroup.MarginLayoutParams) loginPrompt.getLayoutParams()).bottomMargin = ConfigIds.getPadding48();
        loginPrompt.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        SpannableString loginString = new SpannableString(
                getString(R.string.awardRanking_txt_login_prompt));
        // The first two characters of the prompt are coloured red, so the string resource must be
        // at least two characters long or setSpan throws.
        loginString.setSpan(
                new ForegroundColorSpan(getResources()
                        .getColor(R.color.text_red)), 0, 2,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        loginPrompt.setText(loginString);

        // 用户图标
        Drawable drawable = getResources().getDrawable(
                R.drawable.lt_award_ranking_login_icon);
        // setCompoundDrawables draws using the drawable's own bounds, so the icon gets bounds of
        // 51 by 45 scaled units before it is attached.
        drawable.setBounds(0, 0, ScreenAdapter.getInstanceCached().scaleInt(51),
                ScreenAdapter.getInstanceCached().scaleInt(45));
        loginPrompt.setCompoundDrawables(drawable, null, null, null);
        loginPrompt
                .setCompoundDrawablePadding(ScreenAdapter.getInstanceCached().scaleInt(8));

        LotteryViewStyler.styleLargeProgressBar(progressBar);

        // The adapter is set only after the indicator is bound; its pages come from the fragments
        // built in createInfoFragments.
        tabPager.setAdapter(new AwardPagerAdapter(getSupportFragmentManager()));
    }

    /**
     * 加载中奖排行榜
     */
    final void loadRanking() {
        // Without a network, only a toast appears; the progress container is not shown and no
        // request is made.
        if (!AppContext.isNetworkAvailable()) {
            CommonUtils2.showToast(getString(R.string.common_msg_netwrong));
        } else {
            // 显示进度条
            progressContainer.setVisibility(View.VISIBLE);
            // The login state decides both the request and whether the login prompt is visible.
            if (OSAuthManager.isLoggedIn()) {
                // 隐藏 未登录提示
                loginPrompt.setVisibility(View.GONE);
                loadLoggedInRanking();
            } else {
                loginPrompt.setVisibility(View.VISIBLE);
                loadGuestRanking();

            }

        }
    }

    /**
     * 加载已经登陆用户的中奖排行
     */
    private void loadLoggedInRanking() {
        // Success and failure go to separate listener objects, each holding this activity.
        SsqApi.requestStatisticByUser(new AwardRankingResponseListener(this),
                new AwardRankingErrorListener(this));
    }

    /**
     * 加载访客的中奖排行
     */
    private void loadGuestRanking() {
        // 异步获取中奖排行
        SsqApi.requestAwardRanking(new AwardRankingLoadListener(this),
                new AwardRankingRefreshErrorListener(this));
    }

    /**
     * 绑定对象事件监听
     */
    private void bindListeners() {
        // 标题栏按钮事件
        titleFragment.setRightButtonListener(new AwardRankingTitleButtonListener(this));
        // 登录提示绑定点击事件
        loginPrompt
                .setOnClickListener(new AwardRankingDetailClickListener(this));

    }

    /**
     * 再次加载数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 登陆成功后再次加载数据
        if (requestCode == LOGIN_REQUEST_CODE && resultCode == RESULT_OK) {
            loadRanking();
        }
    }

    /**
     * 预测奖金和实际奖金 页面适配器
     * 
     */
    private class AwardPagerAdapter extends FragmentPagerAdapter {

        @Override
        public Fragment getItem(int position) {
            // 读取选项卡对应的片段

            return getFragment(position);
        }

        public AwardPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Returns the instance already created for that position instead of building a new
         * fragment, so each tab keeps one fixed fragment.
         */
        public ContentAwardInfoFragment getFragment(int position) {
            return infoFragments[position];
        }

        @Override
        public int getCount() {
            // The page count follows the array length, which is always two.
            return infoFragments.length;
        }

    }

    /**
     * 创建预测奖金和实际奖金片段对象
     */
    private void createInfoFragments() {
        // Tab position i shows infoFragments[i], so the order of these two assignments sets the
        // order of the tabs.
        infoFragments[0] = ContentAwardInfoFragment
                .newInstance(ContentAwardInfoFragment.AwardType.ForecastAward);
        // 实际奖金片段对象
        infoFragments[1] = ContentAwardInfoFragment
                .newInstance(ContentAwardInfoFragment.AwardType.RealAward);
    }
}
