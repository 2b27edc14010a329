/*
 * Collects lottery plans from the sources the user ticks, namely the last stored forecast, a new
 * forecast run, favorite and lucky plans fetched over the network, custom plans returned from
 * another screen, and random plans, into selectedPlans, then passes them to the third-party buy
 * screen. loadAllSources starts each ticked source; custom and random plans are added at once,
 * while the network, database and forecast requests get listener objects built around this
 * activity. Every source that finishes sets its ready flag and calls onSourceReady, which
 * continues only when all ticked sources are ready. addPlans drops plans whose numbers are already
 * selected and warns once per round. resetReadyFlags, resetDuplicateWarning and clearSelectedPlans
 * clear that per-round state.
 */
package com.os.soft.osssq.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.business.FavoritePlanCache;
import com.os.soft.osssq.business.GenoStore;
import com.os.soft.osssq.business.LuckyPlanCache;
import com.os.soft.osssq.business.SavedChannelPrefs;
import com.os.soft.osssq.components.ForecastProgressBar;
import com.os.soft.osssq.dialogs.BaseDialog;
import com.os.soft.osssq.dialogs.ChannelChooserDialog;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.pojo.ForecastParams;
import com.os.soft.osssq.pojo.ForecastPlan;
import com.os.soft.osssq.pojo.LuckyPlan;
import com.os.soft.osssq.pojo.Plan;
import com.os.soft.osssq.utils.ColoredNumberText;
import com.os.soft.osssq.utils.DebugLog;
import com.os.soft.osssq.utils.LotteryPlanUtils;
import com.os.soft.osssq.utils.SsqApi;
import com.os.soft.osssq.utils.PlanBuilder;
import app.account.ActivityNavigator;
import app.account.OSAuthManager;
import app.common2.ActivityUtils;
import app.common2.CommonUtils2;
import app.config2.LotteryEnums.AlgoType;
import app.config2.LotteryEnums.LotteryChannel;
import app.database.DatabaseManager;
import forecast.ForecastManager;
import forecast.ForecastManager.ForecastListener;

import java.util.ArrayList;
import java.util.List;

/** 一键投注页 */
public class ContentOneKeyBetActivity extends OSSsqBaseActivity {

    public static final String TAG = "com.os.soft.osssq.activity.ContentOneKeyBetActivity";

    /**
     * Request code for the custom-plan screen; onActivityResult accepts returned plans only for
     * this code, read from the EXTRA_FAVORITE_PLANS extra.
     */
    public static final int REQUEST_CODE = 102;
    public static final String EXTRA_FAVORITE_PLANS = "Extra_Curstrom_Favorite";

    /**
     * onSourceReady refuses more than 90 plans with a toast; exactly 90 still proceeds.
     */
    public static final int MAX_PLANS = 90;
    /**
     * Passed to ForecastParams.setGeneration when a new forecast is started.
     */
    private static final int GENERATION_COUNT = 20; // 默认预测代数

    CheckBox useLastForecastBox;
    CheckBox newForecastBox; // 新方案
    private CheckBox natureForecastBox; // 自然算法
    private CheckBox conclusionForecastBox; // 结论算法
    private CheckBox compositeForecastBox; // 综合算法
    CheckBox allFavoritesBox;
    CheckBox customPlansBox; // 自选方案
    private CheckBox randomChoiceBox; // 随机
    private EditText numberInput;
    ForecastProgressBar forecastProgress;
    LinearLayout customContainer; // 自选容器
    Button betButton;
    private ArrayList<Plan> selectedPlans = new ArrayList<Plan>();
    List<Plan> favoritePlans = new ArrayList<Plan>();
    private AlertDialog progressDialog;

    /**
     * While false, dispatchTouchEvent consumes every touch so no view in the screen receives
     * input.
     */
    boolean touchEnabled = true;

    /**
     * One ready flag per source; isReadyToProceed checks only the flags of ticked boxes, and the
     * all-favorites box needs both recommendedReady and luckyPlansReady.
     */
    boolean lastForecastReady = false;
    boolean newForecastReady = false;
    private boolean customPlansReady = false;
    private boolean randomPlansReady = false;
    private boolean recommendedReady = false;
    private boolean luckyPlansReady = false;

    Handler handler = new Handler();

    /**
     * Listener handed to ForecastManager for the new-forecast run; it is built with this activity.
     */
    private ForecastListener forecastCallback = new OneKeyBetForecastMessageListener(this);

    /**
     * Limits the duplicate-plans toast to once until resetDuplicateWarning clears it.
     */
    private boolean duplicateWarned = false;

    @Override
    protected View createContentView() {
        return inflateView(R.layout.lt_page_onekeybet);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GenoStore.initialize();
        initTitle();
        initViews();
        initSelections();
        bindListeners();
        onPostSetup();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-enables touch whenever the screen starts again, e.g. after returning from the buy
        // screen, since the proceed path of onSourceReady leaves touch blocked.
        unblockTouch();
    }

    /*
     * 接受自选方案
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code or request code unchecks the custom box, so a cancelled
        // custom-plan screen leaves that source off; super is called only in the accepted branch.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            super.onActivityResult(requestCode, resultCode, data);
            Bundle bundle = data.getExtras();
            ArrayList<Plan> backData = (ArrayList<Plan>) bundle.getSerializable(EXTRA_FAVORITE_PLANS);
            // An empty returned list also unchecks the box, as there is nothing to add.
            if (backData.isEmpty()) {
                customPlansBox.setChecked(false);
            } else {
                for (Plan plan : backData) {
                    favoritePlans.add(plan);
                }
                // Views are built from the whole accumulated favoritePlans list, not only the
                // plans just returned.
                for (Plan plan : favoritePlans) {
                    addPlanView(plan);
                }
            }
        } else {
            customPlansBox.setChecked(false);
        }
    }

    private void addPlanView(Plan mPlain) {
        DebugLog.logWithFlag(mPlain != null);
        TextView view = new TextView(this);
        // The row text is built by ColoredNumberText from the plan's numbers and appended below
        // earlier rows.
        view.setText(ColoredNumberText.buildPlanText(this, mPlain.getPlanNumbers()));
        customContainer.addView(view);
    }


    private void initTitle() {
        TitleFragment fragment = new TitleFragment();
        fragment.setTitle(getString(R.string.oneKeyBet_title));
        addFragment(R.id.oneKeyBet_title_container, fragment);
    }

    private void initViews() {
        useLastForecastBox = (CheckBox) findViewById(R.id.oneKeyBet_useLastForecastCkBox);
        newForecastBox = (CheckBox) findViewById(R.id.oneKeyBet_newForecastCkBox);

        natureForecastBox = (CheckBox) findViewById(R.id.oneKeyBet_natureForecastCkBox);
        conclusionForecastBox = (CheckBox) findViewById(R.id.oneKeyBet_ConcludeForecastCkBox);
        compositeForecastBox = (CheckBox) findViewById(R.id.oneKeyBet_compositeForecastCkBox);

        randomChoiceBox = (CheckBox) findViewById(R.id.oneKeyBet_randomChoiceCkBox);
        numberInput = (EditText) findViewById(R.id.oneKeyBet_numInputEdText);

        betButton = (Button) findViewById(R.id.oneKeyBet_bet_btn);

        forecastProgress = (ForecastProgressBar) findViewById(R.id.oneKeyBet_textedProgressBar);

        allFavoritesBox = (CheckBox) findViewById(R.id.oneKeyBet_allFavoritesCkBox);

        customPlansBox = (CheckBox) findViewById(R.id.oneKeyBet_custromCkBox);
        customContainer = (LinearLayout) findViewById(R.id.oneKeyBet_curstrom_container);
    }

    private void initSelections() {
        // The three algorithm boxes start disabled; enableAlgoBoxes and disableAlgoBoxes switch
        // them as a group.
        disableAlgoBoxes();
    }

    private void onPostSetup() {}

    private void bindListeners() {
        allFavoritesBox.setOnCheckedChangeListener(new OneKeyBetCheckedListener(this));
        customPlansBox.setOnCheckedChangeListener(new OneKeyBetFavoriteCheckedListener(this));
        useLastForecastBox.setOnCheckedChangeListener(new OneKeyBetCheckedRefreshListener(this));

        newForecastBox.setOnCheckedChangeListener(new OneKeyBetModeCheckedListener(this));
        betButton.setOnClickListener(new OneKeyBetSubmitClickListener(this));
    }

    /**
     * Keeps at least one algorithm ticked: if nature, conclusion and composite are all unchecked,
     * nature is checked; otherwise nothing changes.
     */
    final void ensureNatureChecked() {
        if (!natureForecastBox.isChecked() && !conclusionForecastBox.isChecked() && !compositeForecastBox.isChecked()) {
            natureForecastBox.setChecked(true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returning true marks the event as handled without passing it to any child view.
        return !touchEnabled ? true : super.dispatchTouchEvent(event);
    }

    final void blockTouch() {
        touchEnabled = false;
    }

    final void unblockTouch() {
        touchEnabled = true;
    }

    final void disableAlgoBoxes() {
        natureForecastBox.setEnabled(false);
        conclusionForecastBox.setEnabled(false);
        compositeForecastBox.setEnabled(false);
    }

    final void enableAlgoBoxes() {
        natureForecastBox.setEnabled(true);
        conclusionForecastBox.setEnabled(true);
        compositeForecastBox.setEnabled(true);
    }

    /**
     * The custom and random sources finish inside this call and call onSourceReady at once;
     * isReadyToProceed stops that early call from proceeding while a ticked asynchronous source is
     * still pending. Example: with random and custom ticked, the random step finds
     * customPlansReady false and waits, then loadCustomPlans sets it and proceeds.
     */
    final void loadAllSources() {
        loadFavoritesWithProgress();
        loadAllFavorites();
        generateRandomPlans();
        loadLastForecast();
        loadCustomPlans();
        requestNewForecast();
    }

    final void resetReadyFlags() {
        lastForecastReady = false;
        recommendedReady = false;
        newForecastReady = false;
        randomPlansReady = false;
        customPlansReady = false;
        luckyPlansReady = false;
    }

    final void resetDuplicateWarning() {
        duplicateWarned = false;
    }

    final void clearSelectedPlans() {
        selectedPlans.clear();
    }

    private void requestNewForecast() {
        if (newForecastBox.isChecked()) { // 智能预测
            // Starts a forecast of GENERATION_COUNT generations, shows the progress bar with a
            // maximum of 60, and hides the bet button.
            ForecastManager.getInstance().startForecast(buildForecastParams(), null, forecastCallback);
            forecastProgress.show();
            forecastProgress.setMax(60);
            betButton.setVisibility(View.INVISIBLE);
        }
    }

    /** 构造预测参数 */
    private ForecastParams buildForecastParams() {
        ForecastParams params = new ForecastParams();
        params.setGeneration(GENERATION_COUNT);
        return params;
    }

    final void onSourceReady() {
        if (isReadyToProceed()) {
            Log.i(TAG, "onSomeDataReady");
            // Zero plans or more than MAX_PLANS shows a toast and unblocks touch so the user can
            // change the selection; otherwise the purchase goes ahead.
            if (selectedPlans.size() == 0) {
                CommonUtils2.showToast(R.string.oneKeyBet_toast_zeroPlans);
                unblockTouch();
            } else if (selectedPlans.size() > MAX_PLANS) {
                CommonUtils2.showToast(R.string.oneKeyBet_toast_tooMuchPlans);
                unblockTouch();
            } else {
                // With no saved channel the user picks one in a dialog; otherwise the saved
                // channel is used directly.
                LotteryChannel savedChannel = SavedChannelPrefs.getSavedChannel();

                if (savedChannel == null) {
                    showChannelChooser();
                } else {
                    launchBuy(savedChannel);
                }
            }
        }
    }

    private void showChannelChooser() {
        Bundle extras = new Bundle();
        // The listener travels in the bundle through putSerializable, so it must be Serializable.
        extras.putSerializable("onChannelChooseListener", new OneKeyBetChannelSelectListener(this));

        BaseDialog dialog = new ChannelChooserDialog(this, extras);

        dialog.setDismissListener(new OneKeyBetDismissListener(this));
        dialog.show();
    }

    /**
     * Sends selectedPlans under "plans" and the channel code under "lotteryChannel"; a logged-out
     * user goes through ActivityNavigator.startActivityIfLoggedIn instead of a direct start.
     */
    void launchBuy(LotteryChannel savedChannel) {
        Bundle extras = new Bundle();
        extras.putSerializable("plans", selectedPlans);
        extras.putInt("lotteryChannel", savedChannel.getCode());
        if (OSAuthManager.isLoggedIn() == true) {
            ActivityUtils.startActivity(this, ContentThirdPartyBuyActivity.class, extras, new int[0]);
        } else {
            ActivityNavigator.startActivityIfLoggedIn(this, ContentThirdPartyBuyActivity.class, extras);
        }
    }

    /**
     * ANDs the ready flags of ticked sources only; unticked sources never hold it back. Example:
     * last forecast and random ticked, random ready, last not ready, gives false.
     */
    private boolean isReadyToProceed() {
        boolean ready = true;

        if (useLastForecastBox.isChecked()) {
            ready = ready & lastForecastReady;
        }

        if (allFavoritesBox.isChecked()) {
            ready = ready & recommendedReady & luckyPlansReady;
        }

        if (customPlansBox.isChecked()) {
            ready &= customPlansReady;
        }

        if (randomChoiceBox.isChecked()) {
            ready &= randomPlansReady;
        }

        if (newForecastBox.isChecked()) {
            ready &= newForecastReady;
        }

        return ready;
    }

    private void loadCustomPlans() {
        if (customPlansBox.isChecked()) {
            /** 自选方案 */
            addPlans(favoritePlans);
            customPlansReady = true;
            onSourceReady();
        }
    }

    private void loadLastForecast() {
        if (useLastForecastBox.isChecked()) {
            fetchLastForecast();
        }
    }

    final void fetchLastForecast() {
        String domain = "osssq";
        // Queues a handler built with this activity on the "osssq" database manager.
        DatabaseManager.getInstance(domain).submitAction(new OneKeyBetLastPlanHandler(this));
    }

    /**
     * With a new forecast ticked, drops the plan of each unticked algorithm before adding; e.g.
     * Nature, Conclude and Composite plans with only nature ticked leaves the Nature plan.
     * Otherwise, with the last forecast ticked, the list is added unfiltered.
     */
    private void applyForecastFilters(List<ForecastPlan> forecastList) {
        DebugLog.logWithFlag(forecastList != null, forecastList.toString());
        if (newForecastBox.isChecked()) {
            if (!natureForecastBox.isChecked()) removeForecastByAlgo(AlgoType.Nature, forecastList);
            if (!conclusionForecastBox.isChecked()) removeForecastByAlgo(AlgoType.Conclude, forecastList);
            if (!compositeForecastBox.isChecked()) removeForecastByAlgo(AlgoType.Composite, forecastList);
            addPlans(forecastList);
        } else if (useLastForecastBox.isChecked()) {
            addPlans(forecastList);
        }
    }

    private void generateRandomPlans() {
        if (randomChoiceBox.isChecked()) {
            // Blank input becomes "1"; text that fails to parse leaves count at 0, so no random
            // plans are added, yet the source is still marked ready.
            if (TextUtils.isEmpty(numberInput.getText().toString().trim())) numberInput.setText("1");
            int count = 0;
            try {
                count = Integer.parseInt(numberInput.getText().toString());
            } catch (NumberFormatException e) {
                Log.e(TAG, "数值解析错误：", e);
            }
            List<Plan> randomPlans = new ArrayList<Plan>();
            for (int i = 0; i < count; i++) {
                randomPlans.add(PlanBuilder.createRandomPlan());
            }

            addPlans(randomPlans);
            randomPlansReady = true;
            onSourceReady();
        }
    }

    private void showProgressDialog() {
        // Only one dialog exists at a time; it cannot be cancelled, so it stays until
        // dismissProgressDialog clears the field.
        if (progressDialog == null) {
            ProgressBar progressBar = new ProgressBar(this);
            progressBar.setIndeterminate(true);
            progressDialog =
                    new AlertDialog.Builder(this).setInverseBackgroundForced(true).setCancelable(false)
                            .setView(progressBar).show();
        }
    }

    final void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    final void loadLuckyPlans() {
        // Reads lucky plans from LuckyPlanCache, then marks the lucky source ready.
        List<LuckyPlan> luckyPlans = LuckyPlanCache.getLuckyPlans();
        DebugLog.logWithFlag(luckyPlans != null);
        addPlans(luckyPlans);
        luckyPlansReady = true;
        onSourceReady();
    }

    /**
     * Despite its name, this requests lucky plans; it pairs with loadFavoritesWithProgress, and
     * the all-favorites box waits for both.
     */
    private void loadAllFavorites() {
        if (allFavoritesBox.isChecked()) {
            SsqApi.requestLuckyPlans(new OneKeyBetResponseListener(this),
                    new OneKeyBetFavoriteFetchErrorListener(this));
        }
    }

    private void loadFavoritesWithProgress() {
        if (allFavoritesBox.isChecked()) {
            // The blocking dialog is shown before the favorites request goes out.
            showProgressDialog();
            SsqApi.requestFavoritePlans(new OneKeyBetFavoriteLoadListener(this),
                    new OneKeyBetFavoriteLoadErrorListener(this));
        }
    }

    final void loadRecommendedPlans() {
        // Reads favorites from FavoritePlanCache and marks the recommended source ready.
        addPlans(FavoritePlanCache.getFavorites());
        recommendedReady = true;
        onSourceReady();
    }

    /**
     * Removes only the first plan with the given algorithm; later ones with the same algorithm
     * stay.
     */
    private void removeForecastByAlgo(AlgoType algo, List<ForecastPlan> forecastList) {
        ForecastPlan toRemove = null;
        for (ForecastPlan item : forecastList) {
            if (item.getAlgo() == algo) {
                toRemove = item;
                break;
            }
        }

        if (toRemove != null) forecastList.remove(toRemove);
    }

    /**
     * Each plan is checked against selectedPlans as it grows, so duplicates inside one list are
     * dropped too and the first occurrence is kept.
     */
    void addPlans(List<? extends Plan> forecastList) {
        boolean hasDuplicates = false;
        DebugLog.logWithFlag(forecastList != null);
        for (Plan plan : forecastList) {
            if (!isDuplicatePlan(plan, selectedPlans)) {
                selectedPlans.add(plan);
            } else {
                hasDuplicates = true;
            }
        }

        // One toast per call at most, and none at all once duplicateWarned is set.
        if (hasDuplicates) {
            warnDuplicates();
        }
    }

    private void warnDuplicates() {
        if (!duplicateWarned) {
            CommonUtils2.showToast(R.string.filter_same_numbers_plan);
            duplicateWarned = true;
        }
    }

    /**
     * Plans count as duplicates when LotteryPlanUtils.isSameNumbers matches their numbers; the
     * scan stops at the first match.
     */
    private static boolean isDuplicatePlan(Plan plan, List<Plan> planList) {
        boolean isDup = false;

        for (Plan existing : planList) {
            if (LotteryPlanUtils.isSameNumbers(existing.getPlanNumbers(), plan.getPlanNumbers())) {
                isDup = true;
                break;
            }
        }

        return isDup;
    }
}
