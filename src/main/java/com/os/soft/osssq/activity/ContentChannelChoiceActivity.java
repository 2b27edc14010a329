/*
 * Lets the user pick one of three purchase channels, shown as styled radio buttons on a page that
 * slides in from the top. onCreate finds the buttons and title, styles each button and hides
 * channels that are not enabled. It then wires the title's save and cancel buttons and checks the
 * button matching the channel stored in SavedChannelPrefs. Back press keeps the default behaviour
 * and then plays the slide-out animation.
 */
package com.os.soft.osssq.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.business.SavedChannelPrefs;
import com.os.soft.osssq.fragment.TitleFragment;

import app.common2.ScreenAdapter;
import app.config2.ConfigIds;
import app.config2.LotteryEnums.LotteryChannel;

/** 选择要购买的频道。 */
public class ContentChannelChoiceActivity extends OSSsqBaseActivity {

    /**
     * 渠道按钮：cai88
     */
    RadioButton cai88Radio;
    /**
     * 渠道按钮：yicaipiao
     */
    RadioButton yicaipiaoRadio;
    /**
     * 渠道按钮：ailetou
     */
    RadioButton ailetouRadio;

    /**
     * 标题
     */
    private TitleFragment titleFragment;

    @Override
    protected View createContentView() {
        return inflateView(R.layout.lt_page_channel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
        setupChannelButtons();
        bindTitleListeners();

        // 根据现有系统配置，加载选中的渠道。
        selectCurrentChannel();
    }

    private void initViews() {
        // 下拉页面动画效果
        overridePendingTransition(R.anim.slide_in_top, R.anim.out_stay);
        // 查找3个用户可以选择的渠道。
        cai88Radio = (RadioButton) findViewById(R.id.channel_cai88);
        yicaipiaoRadio = (RadioButton) findViewById(R.id.channel_yicaipiao);
        ailetouRadio = (RadioButton) findViewById(R.id.channel_ailetou);

        // 设置标题文字内容和按钮显示
        titleFragment = new TitleFragment();
        titleFragment.setTitle(getResources().getString(R.string.page_channelChoice));
        addFragment(R.id.channel_titleContainer, titleFragment);
        // Both title buttons are made visible here. bindTitleListeners attaches their listeners
        // afterwards, so it must run after initViews creates the fragment.
        titleFragment.setRightButtonVisible(true);
        titleFragment.setLeftButtonVisible(true);
    }

    private void bindTitleListeners() {
        // 绑定保存修改渠道的按钮。
        titleFragment.setRightButtonListener(new ChannelChoiceSaveButton(this));
        // 绑定退出按钮
        titleFragment.setLeftButtonListener(new ChannelChoiceCancelButton(this));
    }

    /**
     * 设置具体的渠道选择的具体格式
     */
    private void setupChannelButtons() {
        // Each channel logo keeps its own scaled width (154, 266 and 261), with a shared height
        // scaled from 66 set in styleChannelButton.
        styleChannelButton(cai88Radio, R.drawable.cai88, ScreenAdapter.getInstanceCached().scaleInt(154));
        styleChannelButton(yicaipiaoRadio, R.drawable.yicaipiao, ScreenAdapter.getInstanceCached().scaleInt(266));
        styleChannelButton(ailetouRadio, R.drawable.ailetou, ScreenAdapter.getInstanceCached().scaleInt(261));
        //如果关闭某个渠道，则界面上不显示已经关闭的渠道
        if(!LotteryChannel.ILeTou.isEnabled()) {
            ailetouRadio.setVisibility(View.GONE);
        }
        if(!LotteryChannel.Cai88.isEnabled()) {
            cai88Radio.setVisibility(View.GONE);
        }
        if(!LotteryChannel.YiCaiPiao.isEnabled()) {
            yicaipiaoRadio.setVisibility(View.GONE);
        }
    }

    private void styleChannelButton(RadioButton button, int drawableId, int drawableWidth) {
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setBackgroundResource(R.drawable.lt_common_item_bg_selector);
        // The radio's own button drawable is replaced by the item background selector. The checked
        // state shows through the right-hand drawable instead.
        button.setButtonDrawable(getResources().getDrawable(R.drawable.lt_common_item_bg_selector));
        Drawable leftDrawable = getResources().getDrawable(drawableId);
        // 设置图标大小
        leftDrawable.setBounds(0, 0, drawableWidth, ScreenAdapter.getInstanceCached().scaleInt(66));
        Drawable rightDrawable = getResources().getDrawable(R.drawable.lt_page_channel_radio_checked_selector);
        rightDrawable.setBounds(0, 0, ScreenAdapter.getInstanceCached().scaleInt(40), ScreenAdapter.getInstanceCached().scaleInt(33));

        // The logo sits on the left and the check indicator, scaled from 40 by 33, on the right.
        // Bounds are set first because setCompoundDrawables uses each drawable's existing bounds.
        button.setCompoundDrawables(leftDrawable, null, rightDrawable, null);
        button.setPadding(ConfigIds.getPadding48(), 0, ConfigIds.getPadding48(), 0);
        ((ViewGroup.MarginLayoutParams) button.getLayoutParams()).height = ScreenAdapter.getInstanceCached().scaleInt(132);
    }

    /** 读取配置，并选中指定的渠道。 */
    private void selectCurrentChannel() {
        final LotteryChannel channel = SavedChannelPrefs.getSavedChannel();
        // A null saved channel leaves every button unchecked, and so does a channel that has no
        // case in this switch.
        if (channel != null) {
            switch (channel) {
                case YiCaiPiao:
                    yicaipiaoRadio.setChecked(true);
                    break;
                case Cai88:
                    cai88Radio.setChecked(true);
                    break;
                case ILeTou:
                    ailetouRadio.setChecked(true);
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // 结束Activity动画效果
        overridePendingTransition(R.anim.out_stay, R.anim.slide_out_top);
    }
}
