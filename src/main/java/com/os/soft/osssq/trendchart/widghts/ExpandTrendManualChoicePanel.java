/*
 * Expanded panel for picking red and blue balls by hand on the trend screen. Construction inflates
 * the layout, looks up the child views, sizes them and binds listeners, in that order, because
 * sizing and binding use the fields the lookup sets. While attached to a window the panel is
 * registered on the default event client: confirmSelection posts a ManualChoiceStatus with the
 * sorted red and blue picks, and this panel's own subscriber turns such events into the coloured
 * title text. A LimitEvent with limited set hides the bottom container.
 */
package com.os.soft.osssq.trendchart.widghts;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.activity.ContentTrendChartActivity;
import com.os.soft.osssq.components.ManualChoicePanel;
import com.os.soft.osssq.components.OperationBar;
import com.os.soft.osssq.utils.LotteryPlanUtils;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.ColoredNumberText;

import app.args.ClientHolder;
import app.config2.ConfigIds;
import app.common2.ScreenAdapter;

import com.squareup.otto.Subscribe;

import java.util.Collections;
import java.util.List;

public class ExpandTrendManualChoicePanel extends LinearLayout {
    public ExpandTrendManualChoicePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ExpandTrendManualChoicePanel(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.lt_page_trend_2_0_manual_choice_panel_expand, this);

        findViews();
        applySizes();

        bindListeners();

        // Runs ShowTextRunnable once, 100 ms after construction, through the view's message queue.
        postDelayed(new ShowTextRunnable(this), 100);
    }

    static class PanelMarker {
    }

    /**
     * Computed once when the class is initialised, by scaling 60 with the cached ScreenAdapter,
     * not per instance.
     */
    static final int PANEL_HEIGHT = ScreenAdapter.getInstanceCached().scaleInt(60);

    View transparentMask;
    TextView titleText;
    ManualChoicePanel redBallPanel, blueBallPanel;
    private Button rotateButton;
    OperationBar operationBar;

    /**
     * Shows the given selection in the title text and both ball panels.
     */
    public void showSelectedBalls(List<Integer> selectedRedBalls, List<Integer> selectedBlueBalls) {
        // With both lists empty nothing changes: the title, panels and bet info keep what they
        // showed before.
        if (selectedRedBalls.isEmpty() && selectedBlueBalls.isEmpty()) {
            return;
        }
        titleText.setText(ColoredNumberText.buildColoredText(getContext(), selectedRedBalls, selectedBlueBalls));

        redBallPanel.setSelectedBalls(selectedRedBalls);
        blueBallPanel.setSelectedBalls(selectedBlueBalls);

        // Bet count from the red and blue selection sizes; the second value passed is twice it,
        // e.g. 6 bets give 6 and 12.
        int count = LotteryPlanUtils.countFuShiBets(selectedRedBalls.size(), selectedBlueBalls.size());
        operationBar.setBetInfo(count, count * 2);
    }

    private void findViews() {
        transparentMask = findViewById(R.id.trend_manual_choice_panel_transparent);
        // The mask starts hidden; hidePanel fades it out.
        transparentMask.setVisibility(INVISIBLE);
        titleText = (TextView) findViewById(R.id.trend_manual_choice_panel_show_seletecd_balls_tv);
        redBallPanel = (ManualChoicePanel) findViewById(R.id.trend_manual_choice_panel_red_ball_panel);
        blueBallPanel = (ManualChoicePanel) findViewById(R.id.trend_manual_choice_panel_blue_ball_panel);
        rotateButton = (Button) findViewById(R.id.trend_manual_choice_panel_rotateMatrix);
        operationBar = (OperationBar) findViewById(R.id.trend_manual_choice_panel_operationBar);
    }

    private void applySizes() {
        // Landscape puts 13 balls per row in both panels; otherwise the panels keep the column
        // count they already have.
        if (LotteryViewStyler.isLandscape(getContext())) {
            redBallPanel.setColumnCount(13);
            blueBallPanel.setColumnCount(13);
        }
        TextView zuHaoQuYu = (TextView) findViewById(R.id.trend_manual_choice_panel_xuanhaoqu_tv);
        zuHaoQuYu.getLayoutParams().width = TrendChartDimens.gridWidth;
        zuHaoQuYu.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenAdapter.getInstanceCached().scaleInt(26));

        int padding = ScreenAdapter.getInstanceCached().scaleInt(20);
        titleText.setPadding(padding, padding, padding, padding);

        ((MarginLayoutParams) rotateButton.getLayoutParams()).topMargin = ConfigIds.getPadding24();
        ((MarginLayoutParams) rotateButton.getLayoutParams()).bottomMargin = ConfigIds.getPadding24();
        rotateButton.getLayoutParams().width = ScreenAdapter.getInstanceCached().scaleInt(520);
        rotateButton.getLayoutParams().height = ScreenAdapter.getInstanceCached().scaleInt(68);
        rotateButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getButtonTextSize());
    }

    final void hidePanel() {
        // The fade runs on the mask only, over 200 ms, and HideAnimationListener is told when it
        // starts and ends.
        Animation hideAnimation = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out);
        hideAnimation.setDuration(200);
        hideAnimation.setAnimationListener(new HideAnimationListener(this));
        transparentMask.startAnimation(hideAnimation);
    }

    private void bindListeners() {
        // Looked up by the same id as transparentMask.
        findViewById(R.id.trend_manual_choice_panel_transparent).setOnClickListener(new CollapseClickListener(this));
        setOnTouchListener(new ExpandSwipeTouchListener(this));

        redBallPanel.setOnStatusChangeListner(new ExpandBallListener(this));
        blueBallPanel.setOnStatusChangeListner(new ExpandBallCountListener(this));

        rotateButton.setOnClickListener(new RotationMatrixClickListener(this));

        operationBar.setOnNegativeBtnClickListener(new ClearClickListener(this));
        operationBar.setOnPositiveBtnClickListener(new MakePlanClickListener(this));
    }

    final void confirmSelection() {
        List<Integer> redBalls = redBallPanel.getSelectedBalls();
        List<Integer> blueBalls = blueBallPanel.getSelectedBalls();
        // Sorting puts the picks in ascending order before they are posted and counted.
        Collections.sort(redBalls);
        Collections.sort(blueBalls);
        // Every registered subscriber of ManualChoiceStatus receives this, including this panel
        // when attached, which rewrites the title from it.
        ClientHolder.getDefaultClient().post(new TrendManualChoicePanel.ManualChoiceStatus(redBalls, blueBalls));

        long count = LotteryPlanUtils.countFuShiBets(redBalls.size(), blueBalls.size());
        // Multiplies in long here, while showSelectedBalls multiplies in int.
        operationBar.setBetInfo(count, 2L * count);
    }

    @Subscribe
    public void onMaualChoiceStatusChanged(TrendManualChoicePanel.ManualChoiceStatus s) {
        titleText.setText(ColoredNumberText.buildColoredText(getContext(), s.redBalls, s.blueBalls));
    }

    @Override
    protected void onAttachedToWindow() {
        // Registering here and unregistering on detach keep the pair balanced; the bus delivers
        // events to this panel only between the two calls.
        ClientHolder.getDefaultClient().register(this);
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        ClientHolder.getDefaultClient().unregister(this);
        super.onDetachedFromWindow();
    }

    @Subscribe
    public void onLimited(ContentTrendChartActivity.LimitEvent e) {
        // A false value leaves the container as it is, so nothing here shows it again once hidden.
        if (e.limited) {
            findViewById(R.id.trend_manual_choice_panel_bottom_ccontainer).setVisibility(GONE);
        }
    }

}
