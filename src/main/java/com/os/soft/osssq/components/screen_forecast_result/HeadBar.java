/*
 * Provides the restore and trend-chart buttons, each 140 by 70 scaled units with a throttled click
 * handler, which post marker events on the ClientHolder bus. RestoreEvent is handled by BallPanel,
 * which reapplies its stored snapshot. TrendEvent is handled by BottomBar, which opens the trend
 * chart with its current picks. Like its sibling views, the bar registers on the bus between
 * attach and detach.
 */
package com.os.soft.osssq.components.screen_forecast_result;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import app.args.ClientHolder;
import app.view.ViewBuilder;
import touch.ThrottledClickListener;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.utils.DimenUtils;

/**
 * 顶部栏
 *
 * <p>展示"恢复"和"趋势图"两个功能按钮，帮助用户复原选择或查看趋势。
 */
public class HeadBar extends RelativeLayout {

    public HeadBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each of the three constructors inflates the layout and wires the buttons, so every way
        // of creating the view yields the same children.
        initButtons();
    }

    public HeadBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initButtons();
    }

    public HeadBar(Context context) {
        super(context);
        initButtons();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ClientHolder.getDefaultClient().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ClientHolder.getDefaultClient().unregister(this);
    }

    private void initButtons() {
        // Inflating into this view first gives findViewById the two buttons to find.
        inflate(getContext(), R.layout.lt_page_screen_forecast_result__head_bar, this);

        // 初始化"恢复"按钮
        View restoreButton = findViewById(R.id.screen_forecast_result__restore);
        new ViewBuilder<>()
                .widthRes(DimenUtils.getScaledSize(140))
                .heightRes(DimenUtils.getScaledSize(70))
                .onClick(ThrottledClickListener.create(new RestoreClickListener(this)))
                .applyChecked(restoreButton);

        // 初始化"趋势图"按钮
        View trendButton = findViewById(R.id.screen_forecast_result__trend);
        new ViewBuilder<>()
                .widthRes(DimenUtils.getScaledSize(140))
                .heightRes(DimenUtils.getScaledSize(70))
                .onClick(ThrottledClickListener.create(new TrendClickListener(this)))
                .applyChecked(trendButton);
    }

    // ==================== 内部事件 ====================

    /**
     * 趋势图按钮点击事件
     */
    static class TrendEvent {
    }

    /**
     * 恢复选择事件
     */
    static class RestoreEvent {
    }

}
