/*
 * A screen for choosing red and blue numbers by hand or at random, with an option to hold chosen
 * numbers fixed. onCreate runs bindTitle, bindViews, setupViews and setupListeners in that order.
 * The listener objects each receive this activity and call back into applyFixation,
 * fillFixedBalls, updateCountLabels and resetSelections. Bet totals come from
 * LotteryPlanUtils.countFuShiBets and are shown on the operation bar with a cost of two per bet.
 * The AutoRefresher is resumed and paused along with the activity.
 */
package com.os.soft.osssq.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import app.common2.ScreenAdapter;
import app.config2.ConfigIds;

import refresh.AutoRefresher;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.ManualChoicePanel;
import com.os.soft.osssq.components.OperationBar;
import com.os.soft.osssq.components.PullDownView;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.pojo.Plan;
import com.os.soft.osssq.utils.CartUtils;
import com.os.soft.osssq.utils.LotteryPlanUtils;
import com.os.soft.osssq.utils.LotteryViewStyler;
import touch.ThrottledClickListener;

import java.util.List;

public class ContentCustomNumberActivity extends OSSsqBaseActivity {

    PullDownView redCountView;
    PullDownView blueCountView;
    ToggleButton redFixationToggle;
    ToggleButton blueFixationToggle;
    ManualChoicePanel redPanel;
    ManualChoicePanel bluePanel;
    private Button randomRedButton;
    private Button randomBlueButton;
    private OperationBar navBar;
    private TextView redCountText;
    private TextView blueCountText;
    /**
     * Saves the plan to the cart using this activity as the context; the context argument is not
     * used.
     */
    ContentManualChoiceActivity.SureBtnClickListener planCallback = new PlanCallbackImpl();
    private AutoRefresher refreshHelper;
    LinearLayout redContainer;
    LinearLayout blueCountContainer;

    @Override
    protected View createContentView() {
        return inflateView(R.layout.lt_page_custom_number);
    }

    private void bindTitle() {
        TitleFragment titleFragment = new TitleFragment();
        RelativeLayout titleContainer = (RelativeLayout) findViewById(R.id.custom_number_title);
        titleFragment.setTitle(getString(R.string.custom_number_custom));
        titleFragment.setRightButtonVisible(true);
        titleFragment.setTitleListener(new CustomNumberTitleCallback(this, titleContainer));
        titleFragment.setRightButtonListener(new CustomNumberShakeButtonCallback(this));
        addFragment(R.id.custom_number_title, titleFragment);
    }

    private void bindViews() {
        randomRedButton = (Button) findViewById(R.id.custom_number_random_red);
        redPanel = (ManualChoicePanel) findViewById(R.id.custom_number_content_redpanel);

        randomBlueButton = (Button) findViewById(R.id.custom_number_random_blue);
        bluePanel = (ManualChoicePanel) findViewById(R.id.custom_number_content_bluepanel);
        navBar = (OperationBar) findViewById(R.id.custom_number_nav_bar);

        redCountView = (PullDownView) findViewById(R.id.custom_number_count_red);
        blueCountView = (PullDownView) findViewById(R.id.custom_number_count_blue);
        blueFixationToggle = (ToggleButton) findViewById(R.id.custom_number_fixation_number_blue);
        redFixationToggle = (ToggleButton) findViewById(R.id.custom_number_fixation_number_red);
        redCountText = (TextView) findViewById(R.id.custom_number_redCount);
        blueCountText = (TextView) findViewById(R.id.custom_number_blueCount);
        redContainer = (LinearLayout) findViewById(R.id.custom_number_redContainer);
        blueCountContainer = (LinearLayout) findViewById(R.id.custom_number_blueCount_container);
    }

    private void setupViews() {
        refreshHelper = new AutoRefresher(this);
        navBar.setButtonNames(getResources().getString(R.string.common_btn_delete), getResources().getString(R.string.common_btn_save));
        // The bar starts at zero bets and zero cost.
        updateNavBar(0);
        // The random-count pickers are limited to 6 to 15 red numbers and 1 to 16 blue numbers.
        redCountView.setRange(6, 15);
        blueCountView.setRange(1, 16);

        int dp = ConfigIds.getPadding16();
        int dp2 = ConfigIds.getPadding24();
        redCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize36());
        blueCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize36());
        redCountText.setTextColor(getResources().getColor(R.color.text_dark));
        blueCountText.setTextColor(getResources().getColor(R.color.text_dark));
        ((ViewGroup.MarginLayoutParams) redCountView.getLayoutParams()).leftMargin = dp;
        ((ViewGroup.MarginLayoutParams) blueCountView.getLayoutParams()).leftMargin = dp;
        int width = ScreenAdapter.getInstanceCached().scaleInt(146);
        redCountView.getLayoutParams().width = width;
        blueCountView.getLayoutParams().width = width;

        ((ViewGroup.MarginLayoutParams) redPanel.getLayoutParams()).setMargins(dp2, dp2, 0, dp2);
        ((ViewGroup.MarginLayoutParams) bluePanel.getLayoutParams()).setMargins(dp2, dp2, 0, dp2);
        // Runs after the setButtonNames call near the top of setupViews, with a clear label and
        // null for the second name.
        navBar.setButtonNames(getResources().getString(R.string.common_btn_clear), null);
        int dp3 = ScreenAdapter.getInstanceCached().scaleInt(8);
        redFixationToggle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
        blueFixationToggle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
        // Both toggles get the same scaled selector drawable, placed to the left of their text.
        redFixationToggle.setCompoundDrawables(LotteryViewStyler.getScaledDrawableNarrow(this, R.drawable.customnumber_toggle_selector), null, null, null);
        blueFixationToggle.setCompoundDrawables(LotteryViewStyler.getScaledDrawableNarrow(this, R.drawable.customnumber_toggle_selector), null, null, null);
        blueFixationToggle.setCompoundDrawablePadding(dp3);
        redFixationToggle.setCompoundDrawablePadding(dp3);
        setupRandomButtons();
        blueCountContainer.getLayoutParams().height = ScreenAdapter.getInstanceCached().scaleInt(80);
        blueCountContainer.setBackgroundResource(R.drawable.manual_choice_count_bg_top_bottom);
        ((ViewGroup.MarginLayoutParams) blueCountText.getLayoutParams()).leftMargin = dp2;
        redContainer.getLayoutParams().height = ScreenAdapter.getInstanceCached().scaleInt(80);
        redContainer.setBackgroundResource(R.drawable.manual_choice_count_bg_top_bottom);
        ((ViewGroup.MarginLayoutParams) redCountText.getLayoutParams()).leftMargin = dp2;
        ((ViewGroup.MarginLayoutParams) blueFixationToggle.getLayoutParams()).rightMargin = dp2;
        ((ViewGroup.MarginLayoutParams) redFixationToggle.getLayoutParams()).rightMargin = dp2;
    }

    private void setupRandomButtons() {
        int dp = ConfigIds.getPadding24();
        LotteryViewStyler.styleBlueButton(this, randomBlueButton);
        LotteryViewStyler.styleRedButton(this, randomRedButton);
        ((ViewGroup.MarginLayoutParams) randomBlueButton.getLayoutParams()).topMargin = dp;
        ((ViewGroup.MarginLayoutParams) randomRedButton.getLayoutParams()).topMargin = dp;
        ((ViewGroup.MarginLayoutParams) randomRedButton.getLayoutParams()).bottomMargin = ScreenAdapter.getInstanceCached().scaleInt(44);
        randomRedButton.getLayoutParams().width = ScreenAdapter.getInstanceCached().scaleInt(520);
        randomBlueButton.getLayoutParams().width = ScreenAdapter.getInstanceCached().scaleInt(520);
        ((ViewGroup.MarginLayoutParams) randomBlueButton.getLayoutParams()).bottomMargin = ScreenAdapter.getInstanceCached().scaleInt(44);
    }

    private void setupListeners() {
        // Wiring is not symmetric by color. The red panel and red count view use First listeners,
        // and so do the blue random button and blue toggle. Their counterparts use Second
        // listeners.
        redPanel.setOnStatusChangeListner(new CustomNumberFirstSelectionListener(this));

        bluePanel.setOnStatusChangeListner(new CustomNumberSecondSelectionListener(this));

        randomBlueButton.setOnClickListener(ThrottledClickListener.create(new CustomNumberFirstRefreshClickListener(this)));

        randomRedButton.setOnClickListener(ThrottledClickListener.create(new CustomNumberSecondRefreshClickListener(this)));

        navBar.setOnNegativeBtnClickListener(ThrottledClickListener.create(new CustomNumberResetClickListener(this)));

        navBar.setOnPositiveBtnClickListener(ThrottledClickListener.create(new CustomNumberMakeupClickListener(this)));

        redFixationToggle.setOnCheckedChangeListener(new CustomNumberSecondCheckedListener(this));

        blueFixationToggle.setOnCheckedChangeListener(new CustomNumberFirstCheckedListener(this));

        // The refresh callback is attached here, after refreshHelper was created in setupViews.
        refreshHelper.setRefreshListener(new CustomNumberRefreshCallback(this));
        redCountView.setOnClickListener(ThrottledClickListener.create(new CustomNumberFirstPanelClickListener(this)));

        blueCountView.setOnClickListener(ThrottledClickListener.create(new CustomNumberSecondPanelClickListener(this)));


    }

    /**
     * Checking with a current selection makes that selection the fixed set. Checking with nothing
     * selected unchecks the toggle again. Unchecking replaces the selection with the fixed numbers
     * and then clears the fixation.
     */
    void applyFixation( boolean isChecked, ToggleButton toggle, ManualChoicePanel panel ) {
        if (isChecked) {
            //获取当前选择的号码
            List<Integer> currentSelected = panel.getSelectedBalls();
            if (currentSelected.size() > 0) {
                panel.setSelectedFixationBalls(panel.getSelectedBalls());
            } else {
                toggle.setChecked(false);
            }
        } else {
            panel.setSelectedBalls(panel.getSelectedFixationBalls());
            panel.clearFixation();
        }
    }


    /**
     * Tops the selection up to currentCount around the fixed numbers. For example, with 2 fixed
     * and a count of 6, pickRandom is asked for 4 more. If the count is not above the fixed size,
     * nothing changes and the labels are not refreshed.
     */
    void fillFixedBalls( ManualChoicePanel panel, int currentCount ) {
        int fixedCount = panel.getSelectedFixationSize();
        if (currentCount > fixedCount) {
            //填充号码
            panel.pickRandom(currentCount - fixedCount, panel.getSelectedFixationBalls());
            // 更新注数
            updateCountLabels();
        }
    }

    final int getRedRandomCount() {
        return redCountView.getRandomCount();
    }

    final int getBlueRandomCount() {
        return blueCountView.getRandomCount();
    }

    /**
     * The bar appears once either color has a pick, but the bet count changes only when both
     * colors have at least one. Within this method the bar is never hidden; resetSelections hides
     * it.
     */
    final void updateCountLabels() {
        List<Integer> redBalls = redPanel.getSelectedBalls();
        List<Integer> blueBalls = bluePanel.getSelectedBalls();
        if ((redBalls != null && redBalls.size() > 0)
                || (blueBalls != null && blueBalls.size() > 0)) {
            navBar.setVisibility(View.VISIBLE);
        }
        if (redBalls != null && redBalls.size() > 0 && blueBalls != null && blueBalls.size() > 0) {
            updateNavBar(LotteryPlanUtils.countFuShiBets(redBalls.size(), blueBalls.size()));
        }
    }

    @Override
    protected void onResume() {

        super.onResume();

        if (refreshHelper != null) {
            refreshHelper.resume();
        }
    }


    @Override
    protected void onPause() {

        super.onPause();

        if (refreshHelper != null) {
            refreshHelper.pause();
        }
    }

    /**
     * Clears both panels and unchecks both toggles, which can fire their checked listeners. It
     * then zeros the bet info and hides the bar.
     */
    final void resetSelections() {
        redPanel.clearSelection();
        bluePanel.clearSelection();
        blueFixationToggle.setChecked(false);
        redFixationToggle.setChecked(false);
        updateNavBar(0);
        navBar.setVisibility(View.GONE);
    }

    /**
     * The cost is twice the bet count, so 7 bets show as 7 and 14.
     */
    private void updateNavBar( int betCount ) {
        navBar.setBetInfo(betCount, 2 * betCount);
    }

    private class PlanCallbackImpl implements ContentManualChoiceActivity.SureBtnClickListener {
        private static final long SERIAL_VERSION = 1L;

        @Override
        public void onSure( Plan plan, Context context ) {
            CartUtils.saveToCart(ContentCustomNumberActivity.this, plan);
        }
    }

    /**
     * Lifecycle entry point. The steps must stay in this order, because each one uses fields set
     * by the step before it.
     */
    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        bindTitle();
        bindViews();
        setupViews();
        setupListeners();

    }
}
