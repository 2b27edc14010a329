/*
 * Shows the thanks list as two swipeable tabs, one for donation entries and one for all other
 * entries. onCreate finds the views, styles them, then starts a thanks request whose listeners are
 * given this activity. showThanks and showNetError are the two outcome paths: the first splits the
 * list and fills the pager; the second hides the pager and tabs and shows the error panel. Neither
 * is private, so the listener classes can call them.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.common2.ScreenAdapter;
import app.config2.ConfigIds;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.adapters.CommonFragmentTabAdapter;
import com.os.soft.osssq.components.ViewPagerIndicator;
import com.os.soft.osssq.fragment.ContentThanksRadioFragment;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.pojo.SpecialThanks;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.SsqApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 感谢
 */
public class ContentThanksActivity extends OSSsqBaseActivity {

    private TitleFragment titleFragment;
    private LinearLayout netErrorContainer;
    private TextView netErrorText;
    private ViewPager viewPager;
    private CommonFragmentTabAdapter tabAdapter;
    private ViewPagerIndicator indicator;//导航栏
    /**
     * Stays null until setupViews reads the thanks_tab array; its length sets how many tabs the
     * indicator shows.
     */
    private String[] tabTitles = null;
    private Button netErrorButton;
    private LinearLayout placeHolder;
    private ProgressBar progressBar;
    LinearLayout progressBarContainer;

    @Override
    protected View createContentView() {
        return inflateView(R.layout.lt_page_thanks);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The call order matters: setupViews dereferences every field that initViews assigns, and
        // loadData uses progressBarContainer and netErrorButton.
        super.onCreate(savedInstanceState);
        // 初始化控件
        initViews();
        // 控件添加外观
        setupViews();
        // 加载数据
        loadData();
    }

    private void initViews() {
        titleFragment = new TitleFragment();
        // The title fragment is added here so that setupViews can set its title afterwards.
        addFragment(R.id.thanks_titleContainer, titleFragment);
        progressBar= (ProgressBar) findViewById(R.id.thanks_progressBar);
        placeHolder= (LinearLayout) findViewById(R.id.thanks_placeHolder_doubleAim);
        progressBarContainer= (LinearLayout) findViewById(R.id.thanks_progressBarContainer);
        netErrorContainer = (LinearLayout) findViewById(R.id.thanks_donation_instruction_container_net_error);
        netErrorText = (TextView) findViewById(R.id.thanks_donation_instruction_net_error);
        netErrorButton = (Button) findViewById(R.id.thanks_donation_btn_net_error);
        viewPager = (ViewPager) findViewById(R.id.thanks_viewpager);
        indicator = (ViewPagerIndicator) findViewById(R.id.thanks_indicator);
    }


    private void setupViews() {

        tabTitles = getResources().getStringArray(R.array.thanks_tab);


        ((ViewGroup.MarginLayoutParams) indicator.getLayoutParams()).height = ScreenAdapter.getInstanceCached().scaleInt(92);
        indicator.setVisibleTabCount(tabTitles.length);
        indicator.setTabItemTitles(tabTitles);
        // Links the indicator to the pager with tab 0 selected; titles must be set first so the
        // indicator knows what to draw.
        indicator.bindViewPager(viewPager, 0);

        // One scaled padding is shared by the error text's four margins and the retry button's
        // side margins.
        int t3 = ConfigIds.getPadding24();
        titleFragment.setTitle(getResources().getString(R.string.system_config_thanks));
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the configured size is taken as raw pixels.
        netErrorText.setTextSize(0, ConfigIds.getTextSize28());
        ((ViewGroup.MarginLayoutParams) netErrorText.getLayoutParams()).setMargins(t3, t3, t3, t3);
        LotteryViewStyler.styleHighlightButton(this, netErrorButton);
        ((ViewGroup.MarginLayoutParams) netErrorButton.getLayoutParams()).leftMargin = t3;
        ((ViewGroup.MarginLayoutParams) netErrorButton.getLayoutParams()).rightMargin = t3;

        // 网络错误面板
        LotteryViewStyler.showNetworkErrorPlaceholder(this, placeHolder);

        LotteryViewStyler.styleLargeProgressBar(progressBar);
    }



    private void loadData() {
        // Neither showThanks nor showNetError changes this container's visibility.
        progressBarContainer.setVisibility(View.VISIBLE);
        SsqApi.requestThanksClient(new ThanksResponseListener(this), new ThanksErrorListener(this));
        // The retry listener is registered only after the first request has been sent, and it also
        // receives this activity.
        netErrorButton.setOnClickListener(new DonationClickListener2(this));
    }

    final void showNetError() {
        // The placeholder gets 80-unit scaled top and bottom margins. The pager and indicator are
        // then removed from layout with GONE, so the error panel takes their space.
        placeHolder.setVisibility(View.VISIBLE);
        ((ViewGroup.MarginLayoutParams) placeHolder.getLayoutParams()).bottomMargin = ScreenAdapter.getInstanceCached().scaleInt(80);
        ((ViewGroup.MarginLayoutParams) placeHolder.getLayoutParams()).topMargin = ScreenAdapter.getInstanceCached().scaleInt(80);

        viewPager.setVisibility(View.GONE);
        indicator.setVisibility(View.GONE);
        netErrorContainer.setVisibility(View.VISIBLE);
    }

    /**
     * 填充界面
     *
     * @param thanksList 感谢列表数据
     */
    void showThanks(List<SpecialThanks> thanksList) {
        // The error panel is hidden first, but the same call can show it again below.
        netErrorContainer.setVisibility(View.GONE);

        // 把集合进行分类（捐赠终端/栏目赞助）
        ArrayList<SpecialThanks> thankDonationList = new ArrayList<SpecialThanks>();
        ArrayList<SpecialThanks> thankExploitList = new ArrayList<SpecialThanks>();
        // An entry whose type equals the Donation ordinal goes to the first list; every other type
        // value goes to the second.
        for (SpecialThanks thanks : thanksList) {
            if (thanks.getType() == ContentThanksRadioFragment.ThankType.Donation.ordinal()) {
                thankDonationList.add(thanks);
            } else {
                thankExploitList.add(thanks);
            }
        }
        // Both tabs must have content. A list of only donation entries, or an empty list, falls
        // through to the error panel instead of showing one empty tab.
        if (thankDonationList.isEmpty() || thankExploitList.isEmpty()) {
            showNetError();
            return;
        }

        // 填充fragment
        ContentThanksRadioFragment fragmentOne = ContentThanksRadioFragment.newInstance(
                thankDonationList, ContentThanksRadioFragment.ThankType.Donation);
        ContentThanksRadioFragment fragmentTwo = ContentThanksRadioFragment.newInstance(
                thankExploitList, ContentThanksRadioFragment.ThankType.Exploit);

        // 把需要展示的fragment添加到adapter中
        if (tabAdapter == null) {
            // The adapter is created on the first call and then kept. Each later call adds two
            // more fragments to the same adapter.
            tabAdapter = new CommonFragmentTabAdapter(getSupportFragmentManager());
        }
        tabAdapter.addFragment(fragmentOne);
        tabAdapter.addFragment(fragmentTwo);

        // The adapter is attached after its fragments are added, so the pager sees both tabs at
        // once.
        viewPager.setAdapter(tabAdapter);
    }

}
