/*
 * Runs a ball-picking screen where the user selects red and blue numbers on two panels and gets a
 * bet count, a price and an animated score. Every change to a panel, a random pick or an incoming
 * plan runs through updateScore or fillPlan; both write the bet info to the operation bar and
 * repost the score animator, which works from scoreDegrees and progressOffset. The omission and
 * hot-cool toggles share the omissionShown flag and the button tags, and they overlay statistics
 * that loadStatistics refreshes from OmissionHotCoolCache. A custom touch layout turns vertical
 * drags into a new height for the circle container, clamped between minHeight and maxHeight, and
 * maps that height to 0–90 degrees on both circular progress bars. onCreate fixes the order of the
 * steps: read the extras, size things, bind the views, style them, attach listeners, then fill any
 * plan that was passed in.
 */
package com.os.soft.osssq.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import android.support.annotation.Nullable;
import app.common2.ActivityUtils;
import app.common2.CommonUtils2;
import app.common2.ScreenAdapter;
import app.common2.StringUtils;
import app.config2.ConfigIds;
import app.config2.LotteryEnums;
import refresh.AutoRefresher;
import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.business.OmissionHotCoolCache;
import com.os.soft.osssq.components.ManualChoicePanel;
import com.os.soft.osssq.components.OperationBar;
import com.os.soft.osssq.components.RotateProgressBar;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.pojo.Plan;
import com.os.soft.osssq.utils.ChromosomeScorer;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.PlanBuilder;
import com.os.soft.osssq.utils.PlanNumberSelector;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import touch.ThrottledClickListener;

public class ContentManualChoiceActivity extends OSSsqBaseActivity {

    /**
     * NORMAL, used by start, shows the title listener and the rotation-matrix button. LIMITED,
     * used by startForResult, hides that button and installs no title listener.
     */
    private enum Mode {
        NORMAL(true, View.VISIBLE), LIMITED(false, View.GONE);
        final boolean showTitle;
        final int visibility;

        /**
         * The second argument becomes the visibility that countCombinations and initViews apply to
         * the rotation-matrix button.
         */
        Mode(boolean title, int rotation) {
            this.showTitle = title;
            this.visibility = rotation;
        }
    }

    /**
     * The ids on these fields match the ones the binder class resolves. All sixteen are null until
     * ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.manual_choice_container_content_random) Button randomBtn;
    @Bind(R.id.manual_choice_container_content_omission) ToggleButton omissionBtn;
    @Bind(R.id.manual_choice_container_content_hotcool) ToggleButton hotcoolBtn;
    @Bind(R.id.manual_choice_container_content_redpanel) ManualChoicePanel redPanel;
    @Bind(R.id.manual_choice_container_content_bluepanel) ManualChoicePanel bluePanel;
    @Bind(R.id.manual_choice_container_content_rotation) Button rotationMatrix;
    @Bind(R.id.manual_choice_container_title) RelativeLayout title;

    @Bind(R.id.manual_choice_progressBar) ProgressBar progressBar;

    @Bind(R.id.manual_choice_container_nav_bar) OperationBar operationBar;

    @Bind(R.id.manual_choice_container_nav_Container) LinearLayout navContainer;
    @Bind(R.id.manual_choice_center) ScrollView manualCenter;
    @Bind(R.id.manual_choice_circle_container) LinearLayout circleContaienr;
    @Bind(R.id.manual_choice_score_circleprogressbar) RotateProgressBar scoreCircleprogresbar;
    @Bind(R.id.manual_choice_award_circleprogressbar) RotateProgressBar awardCircleprogressbar;
    @Bind(R.id.manual_choice_txtScore) TextView txtScore;
    @Bind(R.id.manual_choice_award_histroyBigAwardFilter) TextView histroyBigAwardFilterTxt;
    private static final String MODE_EXTRA = "mode";
    private static final String PLAN_EXTRA = "plan";
    private static final String SURE_BTN_CLICK_EXTRA = "sure_btn_click";
    boolean randomMode = false;
    private boolean omissionShown = false;
    /**
     * Bounds, in pixels, on the circle container's height. initHeights sets them from the scaled
     * values 104 and 310, and the drag handling clamps the height to this range.
     */
    int minHeight = 0;
    int maxHeight = 0;
    /**
     * Set while a drag moves by more than 5 pixels; true when the finger moves upward. The release
     * runnable can read it.
     */
    boolean scrollUp = false;

    /**
     * Target score for the animator. updateScore fills it from ChromosomeScorer, and animateScore
     * fills it from a plan's stored score.
     */
    float scoreDegrees;
    /**
     * handler drives only the score animation and touchHandler drives only the release runnable,
     * so each removeCallbacks cancels only its own kind of work.
     */
    Handler handler = new Handler();
    private Handler touchHandler = new Handler();
    /**
     * Equals (maxHeight - minHeight) / 90, so dividing a height difference by it gives degrees.
     * The full range of heights then spans exactly 90 degrees.
     */
    float degreePerPixel;
    DecimalFormat scoreFormat = new DecimalFormat("0.00");
    /**
     * Y position of the last touch seen. It is reset on each handled move, so every move measures
     * only the change since the previous event.
     */
    private int touchStartY;

    /**
     * Reset to 0 before each animation start; the animator keeps its running position here.
     */
    float progressOffset;

    private Mode mode;

    private Plan plan;

    private AutoRefresher autoRefresher;

    private Runnable animateRunnable = new ManualChoiceScoreAnimator(this);
    private Runnable releaseRunnable = new ManualChoiceCircleResizer(this);

    /**
     * Comes from the intent in LIMITED mode and is null when the activity was opened through
     * start.
     */
    SureBtnClickListener sureBtnClickListener;

    /**
     * Extends Serializable because the listener travels inside the launching Intent as an extra.
     */
    public interface SureBtnClickListener extends Serializable {
        void onSure(Plan plan, Context context);
    }

    /**
     * Opens the screen in NORMAL mode. The plan extra is written only when plan is non-null, so
     * readIntentExtras then reads null and no plan is filled.
     */
    public static <T extends Plan> void start(Context context, @Nullable T plan) {
        Intent intent = new Intent(context, ContentManualChoiceActivity.class).putExtra(MODE_EXTRA, Mode.NORMAL);
        if (plan != null) {
            intent.putExtra(PLAN_EXTRA, plan);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the screen in LIMITED mode for a result. The sure-button listener is serialized into
     * the intent, so the receiving instance gets a deserialized object rather than the caller's
     * reference.
     */
    public static <T extends Plan> void startForResult(Activity activity, int requestCode, @Nullable T plan, SureBtnClickListener sureBtnClickListener) {
        Intent intent = new Intent(activity, ContentManualChoiceActivity.class).putExtra(MODE_EXTRA, Mode.LIMITED)
                .putExtra(SURE_BTN_CLICK_EXTRA, sureBtnClickListener);
        if (plan != null) {
            intent.putExtra(PLAN_EXTRA, plan);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as the Activity variant, but the result goes back to the fragment. The intent is built
     * from fragment.getActivity(), so the fragment must be attached when this is called.
     */
    public static <T extends Plan> void startForResult(Fragment fragment, int requestCode, @Nullable T plan, SureBtnClickListener sureBtnClickListener) {
        Intent intent = new Intent(fragment.getActivity(), ContentManualChoiceActivity.class).putExtra(MODE_EXTRA, Mode.LIMITED)
                .putExtra(SURE_BTN_CLICK_EXTRA, sureBtnClickListener);
        if (plan != null) {
            intent.putExtra(PLAN_EXTRA, plan);
        }
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化。
        readIntentExtras();
        // Sizes must be known before initViews, because that method sizes the circle container to
        // maxHeight.
        initDimensions();

        autoRefresher = new AutoRefresher(this);

        // Binding has to come before initTitle, initViews and bindListeners, since all three use
        // the bound fields.
        ButterKnife.bind(this);
        initTitle();
        initViews();

        bindListeners();

        // fillPlan runs after initViews, so a passed-in plan replaces the empty state that
        // initViews sets up with updateScore(0) and a hidden nav container.
        loadStatistics();
        if (plan != null) {
            fillPlan(plan);
            plan = null;
        }
    }

    @Override
    protected View createContentView() {
        TouchLayout content = new TouchLayout(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        content.setLayoutParams(layoutParams);
        View view = inflateView(R.layout.lt_page_manual_choice);
        content.addView(view);
        return content;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    @Override
    protected void onStop() {
        // The auto-refresher is stopped in onStop and started again in onResume, so it runs only
        // while the screen is in the foreground.
        super.onStop();
        if (autoRefresher != null) {
            autoRefresher.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (autoRefresher != null) {
            autoRefresher.start();
        }
    }

    /**
     * The tag is read before markSelectedButton sets it, so handleToggleClick sees which toggle
     * was selected last, not the one being clicked.
     */
    @OnClick(R.id.manual_choice_container_content_omission)
    public void onOmissionClick(View view) {
        handleToggleClick(omissionBtn);
        markSelectedButton(omissionBtn);
    }

    @OnClick(R.id.manual_choice_container_content_hotcool)
    public void onHotCoolClick(View view) {
        handleToggleClick(hotcoolBtn);
        markSelectedButton(hotcoolBtn);
    }

    @OnClick(R.id.manual_choice_container_content_random)
    public void onRandomClick(View view) {
        randomPick();
    }

    /**
     * The rotation matrix needs at least 7 red balls and at least one blue ball; with fewer, a
     * toast is shown and nothing is launched.
     */
    @OnClick(R.id.manual_choice_container_content_rotation)
    public void onRotationMatrixClick(View view) {
        ArrayList<Integer> redBalls = redPanel.getSelectedBalls();
        ArrayList<Integer> blueBalls = bluePanel.getSelectedBalls();
        if (redBalls.size() < 7 || blueBalls.isEmpty()) {
            CommonUtils2.showToast(R.string.toast_filter_by_rotation_matrix);
            return;
        }
        ContentRotationMatrixActivity.launch(this, redBalls, blueBalls);
    }

    /**
     * Builds a Plan from the current selection and opens the score detail page. The source type is
     * Random once randomPick has run, otherwise Manual.
     */
    @OnClick(R.id.manual_choice_txtScore)
    public void onScoreClick(View view) {
        if (!PlanBuilder.isValidSelection(redPanel.getSelectedBalls(), bluePanel.getSelectedBalls())) {
            CommonUtils2.showToast(R.string.common_can_not_makeup_plan);
            return;
        }
        Plan plan = new PlanBuilder(randomMode ? LotteryEnums.SourceType.Random : LotteryEnums.SourceType.Manual).setRedNumbers(
                redPanel.getSelectedBalls()).setBlueNumbers(bluePanel.getSelectedBalls()).build();
        // 跳转到评分页面。
        Bundle data = new Bundle();
        data.putSerializable("plan", plan);
        ActivityUtils.startActivity(this, ContentScoreDetailActivity.class, data);
    }

    /**
     * Passes the raw red and blue lists as separate extras instead of a Plan. The same validity
     * check as the score click runs first.
     */
    @OnClick(R.id.manual_choice_award_histroyBigAwardFilter)
    public void onHistoryAwardClick(View view) {
        if (!PlanBuilder.isValidSelection(redPanel.getSelectedBalls(), bluePanel.getSelectedBalls())) {
            CommonUtils2.showToast(R.string.common_can_not_makeup_plan);
            return;
        }
        ArrayList<Integer> redNumbers = redPanel.getSelectedBalls();
        ArrayList<Integer> blueNumbers = bluePanel.getSelectedBalls();
        Bundle data = new Bundle();

        data.putSerializable("Extra_RedBalls", redNumbers);
        data.putSerializable("Extra_BlueBalls", blueNumbers);
        ActivityUtils.startActivity(this, ContentHistroyBigAwardActivity.class, data);
    }

    /**
     * The fragment is added in both modes, but only NORMAL mode sets a title listener on it.
     */
    private void initTitle() {
        TitleFragment titleFragment = new TitleFragment();
        titleFragment.setTitle(getString(R.string.manual_choice_title));
        addFragment(R.id.manual_choice_container_title, titleFragment);

        if (mode.showTitle) {
            titleFragment.setTitleListener(new ManualChoiceTitleStyler(this));
        }
    }

    /**
     * Both operation-bar buttons are wrapped by ThrottledClickListener.create. Each panel reports
     * its own changes to the activity through its own listener object.
     */
    private void bindListeners() {
        autoRefresher.setCallback(new ManualChoiceClickThrottle(this));
        operationBar.setOnNegativeBtnClickListener(ThrottledClickListener.create(new ManualChoiceResetClickListener(this)));
        operationBar.setOnPositiveBtnClickListener(ThrottledClickListener.create(new ManualChoiceMakeupPlanClickListener(this)));
        redPanel.setOnStatusChangeListner(new ManualChoiceRedPanelListener(this));
        bluePanel.setOnStatusChangeListner(new ManualChoiceBluePanelListener(this));
    }

    /**
     * Tags are the strings "true" and "false". Only the button just clicked ends up "true", and
     * handleToggleClick relies on that on the next click.
     */
    private void markSelectedButton(Button button) {
        hotcoolBtn.setTag("false");
        omissionBtn.setTag("false");
        button.setTag("true");
    }

    /**
     * 选球变化时刷新操作栏的显示和注数。
     */
    void onPanelChanged(int count, ManualChoicePanel panel) {
        if (redPanel.getSelectedBalls().size() == 0 && bluePanel.getSelectedBalls().size() == 0) {
            navContainer.setVisibility(View.GONE);
        } else {
            navContainer.setVisibility(View.VISIBLE);
        }
        updateScore(countCombinations(redPanel.getSelectedBalls(), bluePanel.getSelectedBalls()));
    }

    /**
     * The price is two per bet, so 14 bets show as 28. The score is recomputed from the current
     * balls, and any pending animation is removed before the new post so that only one run is
     * queued.
     */
    final void updateScore(int planCount) {
        operationBar.setBetInfo(planCount, planCount * 2);
        scoreDegrees = ChromosomeScorer.scoreNumbers(redPanel.getSelectedBalls().toArray(new Integer[0]),
                bluePanel.getSelectedBalls().toArray(new Integer[0]));
        progressOffset = 0;
        handler.removeCallbacks(animateRunnable);
        handler.post(animateRunnable);
    }

    /**
     * Any selection makes the rotation-matrix button follow the mode's visibility. A bet needs at
     * least 6 red and 1 blue; with binomial counts, 7 red and 2 blue give 7 × 2 = 14, and anything
     * below the minimum gives 0.
     */
    private int countCombinations(List<Integer> redBalls, List<Integer> blueBalls) {
        if (redBalls.size() > 0 || blueBalls.size() > 0) {
            rotationMatrix.setVisibility(mode.visibility);
        }
        if (redBalls.size() >= 6 && blueBalls.size() >= 1) {
            return (int) (StringUtils.combination(redBalls.size(), 6) * StringUtils.combination(blueBalls.size(), 1));
        }
        return 0;
    }

    /**
     * Picks exactly one bet, 6 red and 1 blue, so updateScore gets 1 directly instead of going
     * through countCombinations.
     */
    final void randomPick() {
        CommonUtils2.vibrate(this);
        redPanel.quickPick(6);
        bluePanel.quickPick(1);
        randomMode = true;
        navContainer.setVisibility(View.VISIBLE);
        updateScore(1);
    }

    /**
     * Clears the panels and hides the nav container, but leaves the score and the randomMode flag
     * as they are.
     */
    final void clearSelection() {
        redPanel.clearSelection();
        bluePanel.clearSelection();
        navContainer.setVisibility(View.GONE);
    }

    /**
     * A null tag means neither toggle has been clicked yet, so the overlay is shown. "true" means
     * this button was the last one clicked, so a click either hides the shown overlay or shows it
     * again. "false" means the other toggle was last, so this one's data replaces the overlay.
     */
    private void handleToggleClick(ToggleButton view) {
        String tag = (String) view.getTag();
        if (tag == null) {
            showOmission(view);
            checkToggle(view);
        } else if (tag.equals("true")) {
            if (omissionShown) {
                hideOmission();
            } else {
                showOmission(view);
                checkToggle(view);
            }
        } else {
            showOmission(view);
        }
    }

    /**
     * Unchecks both toggles, then checks only the given one. Passing null leaves both unchecked,
     * which is how hideOmission clears them.
     */
    private void checkToggle(ToggleButton view) {
        omissionBtn.setChecked(false);
        hotcoolBtn.setChecked(false);
        if (view != null) {
            view.setChecked(true);
        }
    }

    /**
     * Toggles are told apart by view id. The hot-cool button loads the hot-cool arrays and any
     * other view loads the omission arrays. checkToggle here dereferences view, so view must be
     * non-null.
     */
    void showOmission(ToggleButton view) {
        int color = getResources().getColor(R.color.text_light);
        omissionShown = true;
        redPanel.setOmissionTextColor(color);
        bluePanel.setOmissionTextColor(color);
        redPanel.setShowOmission(true);
        bluePanel.setShowOmission(true);
        checkToggle(view);
        if (view.getId() == hotcoolBtn.getId()) {
            // Hot Cool
            setOmissionData(OmissionHotCoolCache.getInstance().getRedHotCools0(), redPanel);
            setOmissionData(OmissionHotCoolCache.getInstance().getBlueHotCools0(), bluePanel);
        } else {
            // Omission
            setOmissionData(OmissionHotCoolCache.getInstance().getRedOmissions(), redPanel);
            setOmissionData(OmissionHotCoolCache.getInstance().getBlueOmissions(), bluePanel);
        }
    }

    /**
     * 公共设置参数方法
     *
     * @param values 要显示的值
     * @param panel  设置值的面板(红或者蓝)
     */
    private void setOmissionData(int[] values, ManualChoicePanel panel) {
        // 判断数组是否为空
        boolean hasValues = values.length > 0;
        if (panel == redPanel) {
            panel.setOmissionValues(values, hasValues);
        }
        if (panel == bluePanel) {
            panel.setOmissionNumbers(values, hasValues);
        }
    }

    private void hideOmission() {
        omissionShown = false;
        redPanel.setShowOmission(false);
        bluePanel.setShowOmission(false);
        checkToggle(null);
    }

    /**
     * A plan scoring below 10 is rescored with ChromosomeScorer before use. A missing mode extra
     * falls back to NORMAL, so mode is never null after this runs.
     */
    private void readIntentExtras() {
        mode = (Mode) getIntent().getSerializableExtra(MODE_EXTRA);
        plan = (Plan) getIntent().getSerializableExtra(PLAN_EXTRA);
        sureBtnClickListener = (SureBtnClickListener) getIntent().getSerializableExtra(SURE_BTN_CLICK_EXTRA);
        if (plan != null && plan.getScore() < 10) {
            plan.setScore(ChromosomeScorer.scorePlan(plan));
        }
        if (mode == null) {
            mode = Mode.NORMAL;
        }
    }

    /**
     * Uses the plan's own count and score instead of recomputing them. The clears come first so
     * that balls from an earlier selection do not stay set.
     */
    private void fillPlan(Plan plan) {
        redPanel.clearSelection();
        bluePanel.clearSelection();
        redPanel.setSelectedBalls(PlanNumberSelector.getRedNumbers(plan));
        bluePanel.setSelectedBalls(PlanNumberSelector.getBlueNumbers(plan));
        if (redPanel.getSelectedBalls().size() == 0 && bluePanel.getSelectedBalls().size() == 0) {
            navContainer.setVisibility(View.GONE);
        } else {
            navContainer.setVisibility(View.VISIBLE);
        }
        int planCount = plan.getCount();
        operationBar.setBetInfo(planCount, planCount * 2);
        animateScore(plan.getScore());
    }

    private void loadStatistics() {
        OmissionHotCoolCache.getInstance().refresh(new ManualChoiceOmissionResponseListener(this));
    }

    /**
     * Heights must be set first because degreePerPixel is derived from them.
     */
    private void initDimensions() {
        initHeights();
        degreePerPixel = (maxHeight - minHeight) / 90.0f;
    }

    private void initHeights() {
        ScreenAdapter adapter = ScreenAdapter.getInstanceCached();
        minHeight = adapter.scaleInt(104);
        maxHeight = adapter.scaleInt(310);
    }

    /**
     * The double is turned into a float through its string form. Then, as in updateScore, the
     * offset is reset and the animator is reposted.
     */
    private void animateScore(double score) {
        scoreDegrees = Float.valueOf(String.valueOf(score));
        progressOffset = 0;
        handler.removeCallbacks(animateRunnable);
        handler.post(animateRunnable);

    }

    /**
     * Clamps the input to 0–90 before setting both bars, so 120 becomes 90 and -5 becomes 0. Both
     * bars always show the same angle.
     */
    void setProgress(float degrees) {
        degrees = degrees > 90 ? 90 : degrees;
        degrees = degrees < 0 ? 0 : degrees;
        scoreCircleprogresbar.setDegrees(degrees);
        awardCircleprogressbar.setDegrees(degrees);
    }

    private void initViews() {
        awardCircleprogressbar.setEnbleGradient(false);

        omissionBtn.setTextColor(getResources().getColor(R.color.text_dark));
        hotcoolBtn.setTextColor(getResources().getColor(R.color.text_dark));

        // Starts from a zero bet count and score. The later setVisibility applies the mode even
        // though nothing is selected yet.
        updateScore(0);
        rotationMatrix.setVisibility(mode.visibility);

        final ScreenAdapter adapter = ScreenAdapter.getInstanceCached();
        final int padding24 = ConfigIds.getPadding24();
        final int textSize36 = ConfigIds.getTextSize36();
        int navBtnHeight = adapter.scaleInt(80);

        RelativeLayout manualRedLayout = (RelativeLayout) findViewById(R.id.manual_choice_red_Container);
        manualRedLayout.getLayoutParams().height = navBtnHeight;
        manualRedLayout.setBackgroundResource(R.drawable.manual_choice_count_bg_top_bottom);
        navContainer.setBackgroundColor(getResources().getColor(R.color.choice_rotation_matrix_bg));
        rotationMatrix.getLayoutParams().height = navBtnHeight;

        TextView redcount = (TextView) findViewById(R.id.manual_choice_fragment_red_count);
        TextView bluecount = (TextView) findViewById(R.id.manual_choice_blue_count);
        bluecount.getLayoutParams().height = navBtnHeight;
        ViewGroup.MarginLayoutParams rotationParam = (ViewGroup.MarginLayoutParams) rotationMatrix.getLayoutParams();
        // The setMargins call on rotationMatrix's params further down works on the same params
        // object and replaces these four margins.
        rotationParam.setMargins(padding24, padding24, padding24, padding24);
        ViewGroup.MarginLayoutParams ru = (ViewGroup.MarginLayoutParams) redcount.getLayoutParams();
        ru.leftMargin = padding24;
        ViewGroup.MarginLayoutParams bl = (ViewGroup.MarginLayoutParams) bluecount.getLayoutParams();
        bl.leftMargin = padding24;

        RelativeLayout manualBlueLayout = (RelativeLayout) findViewById(R.id.manual_choice_blue_Container);
        manualBlueLayout.setBackgroundResource(R.drawable.manual_choice_count_bg_top_bottom);
        redcount.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize36);
        bluecount.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize36);
        styleButton(omissionBtn, R.drawable.choice_omission_selector);
        styleButton(randomBtn, R.drawable.choice_btn_random_selector);
        styleButton(hotcoolBtn, R.drawable.choice_hotcool_selector);
        navContainer.setVisibility(View.GONE);
        LotteryViewStyler.styleBlueButton(this, rotationMatrix);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rotationMatrix.getLayoutParams();
        params.setMargins(0, padding24, 0, padding24);
        rotationMatrix.getLayoutParams().width = adapter.scaleInt(520);
        txtScore.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize36);
        int padding16 = ConfigIds.getPadding16();
        txtScore.setPadding(padding24, padding16, padding24, padding16);
        histroyBigAwardFilterTxt.setPadding(padding24, padding16, padding24, padding16);
        ViewGroup.MarginLayoutParams randomBtnParams = (ViewGroup.MarginLayoutParams) randomBtn.getLayoutParams();
        randomBtnParams.rightMargin = padding24;

        sizeProgressBar(scoreCircleprogresbar);
        sizeProgressBar(awardCircleprogressbar);

        ViewGroup.MarginLayoutParams redMlps = (ViewGroup.MarginLayoutParams) redPanel.getLayoutParams();
        redMlps.setMargins(padding24, padding24, 0, padding24);
        ViewGroup.MarginLayoutParams blueMlps = (ViewGroup.MarginLayoutParams) bluePanel.getLayoutParams();
        blueMlps.setMargins(padding24, padding24, 0, padding24);

        histroyBigAwardFilterTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize36);
        LotteryViewStyler.styleLargeProgressBar(progressBar);
        // The circle container starts at maxHeight. By the drag mapping, maxHeight corresponds to
        // 0 degrees, so the circle starts fully expanded.
        RelativeLayout.LayoutParams circleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight);
        circleContaienr.setLayoutParams(circleParams);
    }

    /**
     * Gives the progress bar a square size of the scaled value 230. The parameter shadows the
     * field of the same name, so whichever bar is passed in gets resized.
     */
    private void sizeProgressBar(RotateProgressBar scoreCircleprogresbar) {
        int cirleW = ScreenAdapter.getInstanceCached().scaleInt(230);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) scoreCircleprogresbar.getLayoutParams();
        params.height = cirleW;
        params.width = cirleW;
    }

    /**
     * Puts the drawable at the left, sized to the scaled values 40 by 36, and gives the text a
     * selector color and a left margin.
     */
    private void styleButton(Button button, int drawableId) {
        ScreenAdapter adapter = ScreenAdapter.getInstanceCached();
        int w = adapter.scaleInt(40);
        int h = adapter.scaleInt(36);
        Drawable drawable = LotteryViewStyler.getDrawableWithBounds(this, drawableId, w, h);
        button.setCompoundDrawables(drawable, null, null, null);
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
        button.setTextColor(getResources().getColorStateList(R.color.choice_gray_yellow_selector));
        ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) button.getLayoutParams();
        params1.leftMargin = ConfigIds.getPadding16();
    }

    private final class TouchLayout extends LinearLayout {
        public TouchLayout(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            final int yNew = (int) ev.getY();
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchStartY = yNew;
                    break;
                case MotionEvent.ACTION_MOVE:

                    int distance = (yNew - touchStartY);
                    int circleHeight = circleContaienr.getMeasuredHeight() + distance;
                    if (circleHeight >= minHeight && circleHeight <= maxHeight) {
                        if (Math.abs(distance) > 10) {
                            if (manualCenter.getScrollY() == 0) {
                                return true;
                            }
                        }
                    }
                    break;
            }
            return super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // While the scroll view is at the top, each move adds its distance to the measured
            // height and clamps the result. Degrees come from (maxHeight - height) /
            // degreePerPixel, so minHeight gives 90 and maxHeight gives 0.
            int y = (int) event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (manualCenter.getScrollY() == 0) {
                        int distance = (y - touchStartY);
                        if (Math.abs(distance) > 5) {
                            scrollUp = !(distance > 0);
                        }
                        int circleHeight = (circleContaienr.getMeasuredHeight() + distance);
                        if (circleHeight < minHeight) {
                            circleHeight = minHeight;
                        } else if (circleHeight > maxHeight) {
                            circleHeight = maxHeight;
                        }
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                circleHeight);
                        circleContaienr.setLayoutParams(params);
                        setProgress((maxHeight - circleHeight) / degreePerPixel);
                        // Moving the start point to the current y makes the next move incremental
                        // and not counted from the original down point.
                        touchStartY = y;
                        return true;
                    }
                    // 不能滚动，交给父类自己处理。
                    break;
                // On release, any pending release runnable is removed before a new one is posted,
                // so a single resize follows each lift.
                case MotionEvent.ACTION_UP:
                    touchHandler.removeCallbacks(releaseRunnable);
                    touchHandler.post(releaseRunnable);
                    break;
            }
            return super.onTouchEvent(event);
        }
    }

}
