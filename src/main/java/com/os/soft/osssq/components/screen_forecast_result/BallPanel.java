/*
 * Shows the red and blue choice panels and keeps them in step with the event bus from
 * ClientHolder. Any change in either panel posts a BallPanel.BallSelection with both panels'
 * current picks, which BottomBar uses for its summary. Selections coming back from BottomBar are
 * applied to the panels and reposted the same way. setBalls stores a snapshot that the HeadBar
 * restore event reapplies and that the producer hands out. The view handles events only between
 * attaching to and detaching from a window.
 */
package com.os.soft.osssq.components.screen_forecast_result;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.args.ClientHolder;
import app.common2.ScreenAdapter;
import app.config2.ConfigIds;
import app.view.TextViewBuilder;
import app.view.ViewBuilder;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.ManualChoicePanel;
import com.os.soft.osssq.utils.DimenUtils;

import com.squareup.otto.Produce;
import com.squareup.otto.Subscribe;

import java.util.Collections;
import java.util.List;

/**
 * 球面板
 *
 * <p>展示红球和蓝球选择区域，支持用户手动选择球号。
 */
public class BallPanel extends LinearLayout {

    // ==================== 内部状态 ====================
    private ManualChoicePanel redPanel;
    private ManualChoicePanel bluePanel;

    /**
     * Snapshot set by setBalls. It stays empty until then, so a restore before setBalls clears
     * both panels and posts empty lists.
     */
    private List<Integer> redBalls = Collections.emptyList();
    private List<Integer> blueBalls = Collections.emptyList();

    // ==================== 初始化 ====================
    public BallPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BallPanel(Context context) {
        super(context);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        // Inflating must come first: initViews, layoutViews and setupRxBindings all look up
        // children of this layout, and the listeners need the panels that initViews finds.
        inflate(getContext(), R.layout.lt_page_screen_forecast_result__ball_panel, this);

        initViews();
        layoutViews();
        setupRxBindings();
    }

    /*---------------------------- View 生命周期 ----------------------------*/

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering here rather than in the constructor means restore and selection events are
        // handled only while the view is on screen.
        ClientHolder.getDefaultClient().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Mirrors onAttachedToWindow, so a detached panel stops reacting to restore and selection
        // events.
        ClientHolder.getDefaultClient().unregister(this);
    }

    /*---------------------------- View 初始化 ----------------------------*/

    protected void initViews() {
        redPanel = (ManualChoicePanel) findViewById(R.id.screen_forecast_result__red_ball);
        bluePanel = (ManualChoicePanel) findViewById(R.id.screen_forecast_result__blue_ball);
    }

    /*---------------------------- 监听器配置 ----------------------------*/

    private void setupRxBindings() {
        // 监听选择变化
        redPanel.setOnStatusChangeListner(new RedPanelListener(this));
        bluePanel.setOnStatusChangeListner(new BluePanelListener(this));
    }

    /**
     * 当选择变化时通知Bus。
     */
    final void notifySelectionChanged() {
        // A panel may return null; substituting an empty list lets subscribers such as BottomBar
        // call size() without a null check.
        List<Integer> currentRed = firstNonNull(redPanel.getSelectedBalls(), Collections.<Integer>emptyList());
        List<Integer> currentBlue = firstNonNull(bluePanel.getSelectedBalls(), Collections.<Integer>emptyList());
        ClientHolder.getDefaultClient().post(new BallSelection(currentRed, currentBlue));
    }

    /**
     * 第一个值为null时使用默认值替代。
     */
    private static <T> T firstNonNull(T first, T second) {
        return first == null ? second : first;
    }

    /*---------------------------- UI 布局 ----------------------------*/

    private void layoutViews() {
        // 布局红球、蓝球标签
        int padL = DimenUtils.getScaledSize(25);
        int padT = DimenUtils.getScaledSize(28);

        // Both labels are found by tag in the inflated layout and share one text size and padding:
        // 25 scaled units left and right, 28 on top and 16 at the bottom.
        new TextViewBuilder<>()
                .textSize(ConfigIds.getTextSize28())
                .padding(padL, padT, padL, DimenUtils.getScaledSize(16))
                .applyToAll(new TextView[]{
                        (TextView) findViewWithTag("indicator_red"),
                        (TextView) findViewWithTag("indicator_blue")
                });

        // 布局选择面板
        new ViewBuilder<>()
                .marginBottom(DimenUtils.getScaledSize(20))
                .applyToAll(new View[]{redPanel, bluePanel});

        // 布局分隔线
        new ViewBuilder<>()
                .widthRes(ScreenAdapter.getInstanceCached().getScreenWidth())
                .applyChecked(findViewById(R.id.screen_forecast_result__divider));
    }

    /*---------------------------- 事件订阅 ----------------------------*/

    /**
     * 当HeadBar要求恢复选择状态时触发。
     */
    @Subscribe
    public void onRestore(HeadBar.RestoreEvent event) {
        // Restore reapplies the stored snapshot, not the last picks that came from BottomBar. It
        // then posts the snapshot so BottomBar's counts match the panels.
        applySelection();
        ClientHolder.getDefaultClient().post(new BallSelection(redBalls, blueBalls));
    }

    private void applySelection() {
        // Each panel is cleared before the stored lists are applied, so the result reflects only
        // the snapshot.
        redPanel.clearSelection();
        bluePanel.clearSelection();
        redPanel.setSelectedBalls(redBalls);
        bluePanel.setSelectedBalls(blueBalls);
    }

    /**
     * 设置选中的球号。供外部调用。
     */
    public void setBalls(List<Integer> red, List<Integer> blue) {
        // Both lists are wrapped as read-only views, not copied. A null argument makes
        // unmodifiableList throw NullPointerException; because blue is assigned first, a null red
        // leaves the new blue snapshot in place. Nothing is posted here, so subscribers see the
        // snapshot only on the next restore or through the producer.
        blueBalls = Collections.unmodifiableList(blue);
        redBalls = Collections.unmodifiableList(red);
        applySelection();
    }

    /**
     * 当BottomBar的选择变化时触发。
     */
    @Subscribe
    public void onTrendBallChoiceChanged(BottomBar.BallSelection selection) {
        // Selections from BottomBar replace the panel state but leave the setBalls snapshot
        // untouched, so a later restore still returns to it. Reposting them as
        // BallPanel.BallSelection feeds the lists back to BottomBar's summary text.
        redPanel.clearSelection();
        bluePanel.clearSelection();
        redPanel.setSelectedBalls(selection.redBalls);
        bluePanel.setSelectedBalls(selection.blueBalls);
        ClientHolder.getDefaultClient().post(new BallSelection(selection.redBalls, selection.blueBalls));
    }

    /**
     * 发布初始状态。
     */
    @Produce
    public BallSelection postBallPanelInitialState() {
        // Returns the snapshot, not what the panels currently show. A subscriber that registers
        // after manual picks therefore receives the setBalls values or empty lists.
        return new BallSelection(redBalls, blueBalls);
    }

    // ==================== 事件定义 ====================

    static class BallSelection {
        /**
         * The fields hold shared references, not copies; lists that came through setBalls are
         * read-only views.
         */
        public final List<Integer> redBalls;
        public final List<Integer> blueBalls;

        public BallSelection(List<Integer> red, List<Integer> blue) {
            this.redBalls = red;
            this.blueBalls = blue;
        }
    }

}
