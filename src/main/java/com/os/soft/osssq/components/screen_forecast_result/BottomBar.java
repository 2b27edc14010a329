/*
 * Shows a summary of the current picks with the bet and matrix buttons, and relays picks to and
 * from the trend chart screen. It learns the picks from BallPanel.BallSelection events on the
 * ClientHolder bus and keeps them in redBalls and blueBalls, which the two click listeners read. A
 * HeadBar.TrendEvent starts the trend chart activity with those picks. Its result, once forwarded
 * to onActivityResult, is posted as BottomBar.BallSelection; BallPanel applies and reposts it, and
 * that repost updates the summary text.
 */
package com.os.soft.osssq.components.screen_forecast_result;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.args.ClientHolder;
import app.view.ViewBuilder;
import touch.ThrottledClickListener;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.activity.ContentTrendChartActivity;
import com.os.soft.osssq.utils.DimenUtils;
import com.os.soft.osssq.utils.HtmlColorBuilder;
import com.os.soft.osssq.utils.LotteryPlanUtils;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 底部控制条
 *
 * <p>展示用户的投注摘要信息和提供操作按钮。
 */
public class BottomBar extends LinearLayout {

    // ==================== 内部状态 ====================
    private TextView ballNumsText;
    private TextView betInfoText;

    /**
     * Package-private so BetClickListener and MatrixClickListener can read them. They hold empty
     * lists until the first selection event arrives, so a tap before that sees zero balls.
     */
    List<Integer> redBalls = Collections.emptyList();
    List<Integer> blueBalls = Collections.emptyList();

    // ==================== 初始化 ====================
    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BottomBar(Context context) {
        super(context);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        int padding = DimenUtils.getScaledSize(27);
        // Only left and bottom get padding; top and right stay zero.
        setPadding(padding, 0, 0, padding);

        inflate(getContext(), R.layout.lt_page_screen_forecast_result__bottom_bar, this);

        findViews();
        layoutButtons();
        bindClicks();
    }

    private void layoutButtons() {
        new ViewBuilder<>()
                .widthRes(DimenUtils.getScaledSize(184))
                .heightRes(DimenUtils.getScaledSize(122))
                .applyChecked(findViewById(R.id.screen_forecast_result__matrix));

        new ViewBuilder<>()
                .marginRight(DimenUtils.getScaledSize(27))
                .applyChecked(findViewById(R.id.screen_forecast_result__bet_now));
    }

    private void bindClicks() {
        // Each button handler is wrapped by ThrottledClickListener before being attached.
        findViewById(R.id.screen_forecast_result__bet_now).setOnClickListener(
                ThrottledClickListener.create(new BetClickListener(this))
        );

        findViewById(R.id.screen_forecast_result__matrix).setOnClickListener(
                ThrottledClickListener.create(new MatrixClickListener(this))
        );
    }

    private void findViews() {
        ballNumsText = (TextView) findViewById(R.id.screen_forecast_result__ball_nums_txt);
        betInfoText = (TextView) findViewById(R.id.screen_forecast_result___bet_info_txt);
    }

    /*---------------------------- View 生命周期 ----------------------------*/

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering while attached means summary updates and trend requests are handled only
        // when the bar is on screen.
        ClientHolder.getDefaultClient().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ClientHolder.getDefaultClient().unregister(this);
    }

    @Subscribe
    public void onManualChoiceChanged(BallPanel.BallSelection selection) {
        // The lists are kept by reference and may be read-only views, so code here copies them
        // before handing them elsewhere.
        redBalls = selection.redBalls;
        blueBalls = selection.blueBalls;

        int red = redBalls.size();
        int blue = blueBalls.size();

        // Example: 7 red and 1 blue show "7红  1蓝" in the ball colours; the bet summary takes its
        // count from LotteryPlanUtils.
        ballNumsText.setText(buildBallSummary(red, blue));
        betInfoText.setText(buildBetSummary(red, blue));
    }

    /*---------------------------- 颜色资源 ----------------------------*/

    private int getRed() {
        return getResources().getColor(R.color.red_ball);
    }

    private int getBlue() {
        return getResources().getColor(R.color.blue_ball);
    }

    private int getDark() {
        return getResources().getColor(R.color.text_dark);
    }

    /*---------------------------- 构建显示文本 ----------------------------*/

    /**
     * 构建球号摘要。
     */
    private Spanned buildBallSummary(int red, int blue) {
        return new HtmlColorBuilder()
                .appendColor(red + "红  ", getRed())
                .appendColor(blue + "蓝", getBlue())
                .build();
    }

    /**
     * 构建投注摘要。
     */
    private Spanned buildBetSummary(int red, int blue) {
        int count = LotteryPlanUtils.countFuShiBets(red, blue);
        // Each bet costs 2 元, so a count of 7 shows 14 元.
        int amount = count * 2;
        return new HtmlColorBuilder()
                .appendColor("共    " + count + " 注    ", getDark())
                .appendColor(amount + " 元", getRed())
                .build();
    }

    /**
     * 处理趋势图页面返回的选号结果。
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the one used in onTrendClicked. Android does not deliver activity
        // results to views, so this runs only when the hosting activity forwards them. A missing
        // extra yields a null list.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            ArrayList<Integer> red = data.getIntegerArrayListExtra("redballs");
            ArrayList<Integer> blue = data.getIntegerArrayListExtra("blueballs");
            redBalls = red;
            blueBalls = blue;
            // Posting BottomBar.BallSelection hands the lists to BallPanel, which applies them and
            // reposts a BallPanel.BallSelection; that event, not this method, refreshes the
            // summary text.
            ClientHolder.getDefaultClient().post(new BallSelection(red, blue));
        }
    }

    /**
     * 当HeadBar通知趋势按钮点击时触发。
     */
    @Subscribe
    public void onTrendClicked(HeadBar.TrendEvent event) {
        // Intent extras need an ArrayList, so the lists are copied. The cast requires the view's
        // context to be an Activity; otherwise it throws ClassCastException.
        Intent intent = new Intent(getContext(), ContentTrendChartActivity.class)
                .putIntegerArrayListExtra("redballs", new ArrayList<>(redBalls))
                .putIntegerArrayListExtra("blueballs", new ArrayList<>(blueBalls))
                .putExtra("isLimited", true);
        ((Activity) getContext()).startActivityForResult(intent, 1);
    }

    // ==================== 内部事件 ====================

    /**
     * 选择变化事件
     */
    static class BallSelection {
        /**
         * Because it is a type distinct from BallPanel.BallSelection, it reaches BallPanel's
         * onTrendBallChoiceChanged and not this bar's own onManualChoiceChanged.
         */
        public final List<Integer> redBalls;
        public final List<Integer> blueBalls;

        public BallSelection(List<Integer> red, List<Integer> blue) {
            this.redBalls = red;
            this.blueBalls = blue;
        }
    }

}
