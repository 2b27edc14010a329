/*
 * Shows the user's number pool against a fixed total of 17721088: the issue, how many numbers
 * remain and how many are unlocked, each as text and as an animated ring. The page also holds a
 * list, help links and an unlock-all button priced from the locked pools. onCreate binds the
 * views, installs the scroll listener, styles everything and then requests the pool data through
 * listener objects that hold this activity. Unlocking goes through ContentUnlockActivity for a
 * result, after which the cached pool statuses are updated and a Pool1772NumberPoolRunnable
 * carrying the cached bean is posted.
 */
package com.os.soft.osssq.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.adapters.My1772Adapter;
import com.os.soft.osssq.business.NumberPoolCache;
import com.os.soft.osssq.components.CommonScrollView;
import com.os.soft.osssq.components.ListViewForScrollView;
import com.os.soft.osssq.components.RotateProgressBar;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.pojo.NumberPool;
import com.os.soft.osssq.pojo.NumberPoolBean;
import com.os.soft.osssq.utils.DimenUtils;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.SsqApi;
import com.os.soft.osssq.utils.ViewFinders;

import app.common2.ActivityUtils;
import app.common2.ScreenAdapter;
import app.common2.StringUtils;
import app.config2.LotteryEnums;

import java.util.ArrayList;
import java.util.List;

public class ContentPelrimex1772Activity extends OSSsqBaseActivity {

    @Bind(R.id.my1772_issue)
    TextView txtIssue;

    @Bind(R.id.my1772_rotate_surplus)
    RotateProgressBar rotateSurplus;
    @Bind(R.id.my1772_surplus)
    TextView txtSurplus;

    @Bind(R.id.my1772_rotate_unlocked)
    RotateProgressBar rotateUnlocked;
    @Bind(R.id.my1772_unlocked)
    TextView txtUnlocked;

    @Bind(R.id.my1772_pelrimexHistoryStar)
    TextView pelrimexHistoryStar;
    @Bind(R.id.my1772_myhistory)
    TextView myHistory;

    @Bind(R.id.my1772_listView)
    ListViewForScrollView listView;
    /**
     * Created in initViews and set on listView. It is not a bound view, so the binder neither sets
     * nor clears it.
     */
    My1772Adapter adapter;

    @Bind(R.id.my1772_infoContainer)
    LinearLayout infoContainer;
    @Bind(R.id.my1772_infobase)
    LinearLayout infoBase;
    @Bind(R.id.my1772_progressBar)
    ProgressBar progressBar;
    @Bind(R.id.my1772_scrollView)
    CommonScrollView scrollView;

    @Bind(R.id.my1772_history_container1)
    LinearLayout historyBtnContainer;
    @Bind(R.id.my1772_pelrimexHistoryStar1)
    TextView pelrimexHistoryStar1;
    @Bind(R.id.my1772_myhistory1)
    TextView myHistory1;

    @Bind(R.id.my1772_unlock_all_btn)
    Button btnUnlockAll;
    @Bind(R.id.my1772_unlock_all_container)
    RelativeLayout unLockContainer;

    /**
     * Separate handlers give the surplus and unlocked animations their own posting. Both are
     * created along with the activity on the main thread, where Android constructs activities, so
     * their runnables run there and may touch views.
     */
    private Handler surplusHandler = new Handler(), unlockedHandler = new Handler();

    /**
     * Extra under which the result intent from the unlock or fix screen must hold an ArrayList of
     * the NumberPool items whose status changed.
     */
    public static final String UPDATE_PLAN_STATUS_ID_KEY = "UpDatePlanStatusIdKey";
    /**
     * Request codes for startActivityForResult. onActivityResult maps REQUEST_UNLOCK to Unlock and
     * REQUEST_FIX to Fixed.
     */
    public static final int REQUEST_UNLOCK = 1001;
    public static final int REQUEST_FIX = 1002;

    /**
     * Each help handler opens ContentPureTextActivity with a title string resource and a
     * description string resource.
     */
    @OnClick(R.id.my1772_rotate_unlocked)
    public void unlock(View v) {
        ContentPureTextActivity.start(this, R.string.help_1772_unlock,
                R.string.help_1772_unlock_des);
    }

    @OnClick(R.id.my1772_surplus_lab)
    public void surplus(View v) {
        ContentPureTextActivity.start(this, R.string.help_1772_progress,
                R.string.help_1772_progress_des);
    }

    @OnClick(R.id.my1772_infoContainer)
    public void introduce(View v) {
        ContentPureTextActivity.start(this, R.string.help_1772_introduce,
                R.string.help_1772_introduce_des);
    }

    /**
     * Bound to both the top and bottom history rows, so either copy opens the same screen.
     */
    @OnClick({R.id.my1772_myhistory, R.id.my1772_myhistory1})
    public void myHistory(View v) {
        ActivityUtils.startActivity(this, ContentMy1772HistoryActivity.class);
    }

    @OnClick({R.id.my1772_pelrimexHistoryStar, R.id.my1772_pelrimexHistoryStar1})
    public void pelrimexHistory(View v) {
        ActivityUtils.startActivity(this, ContentPelrimex1772StarListActivity.class);
    }

    /**
     * Keeps only pools whose status equals the Lock ordinal and sends them, with the pool amount
     * and the issue, to the unlock screen. With no cached bean or no locked pool, nothing is
     * started. Example: five pools with two locked send a list of two.
     */
    @OnClick(R.id.my1772_unlock_all_btn)
    public void unlockAll(View v) {
        NumberPoolBean poolBean = NumberPoolCache.getPoolBean();
        if (poolBean != null) {
            ArrayList<NumberPool> numberPools = new ArrayList<NumberPool>();
            for (NumberPool numberPool : poolBean.getNumberPoolList()) {
                if (numberPool.getStatus() == LotteryEnums.LockState.Lock.ordinal()) {
                    numberPools.add(numberPool);
                }
            }
            if (!StringUtils.isEmpty(numberPools)) {
                Bundle data = new Bundle();
                data.putInt("payGoalKey",
                        ContentUnlockActivity.PayGoal.UnLock1772Plan.ordinal());
                data.putSerializable("UnlockFixNumberKey", numberPools);
                data.putFloat("Plan1772PriceKey", poolBean.getAmount().floatValue());
                data.putString("UnLockFix1772IssueKey", String.valueOf(poolBean.getIssue()));
                startActivityForResult(new Intent(this, ContentUnlockActivity.class).putExtras(data), REQUEST_UNLOCK);
            }
        }
    }

    /**
     * Acts only on RESULT_OK for the two request codes. The result intent and its pool list must
     * then be present, since the list is iterated directly to collect the ids.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if ((requestCode == REQUEST_UNLOCK || requestCode == REQUEST_FIX)
                && resultCode == Activity.RESULT_OK) {
            ArrayList<NumberPool> poolList = (ArrayList<NumberPool>)
                    data.getSerializableExtra(UPDATE_PLAN_STATUS_ID_KEY);
            List<Long> planIdList = new ArrayList<>();
            for (NumberPool pool : poolList) {
                planIdList.add(pool.getId());
            }

            // The cache is updated before the bean is read again, so the posted runnable gets the
            // bean with the new statuses.
            if (requestCode == REQUEST_UNLOCK) {
                NumberPoolCache.updateStatus(LotteryEnums.LockState.Unlock, planIdList);
            } else if (requestCode == REQUEST_FIX) {
                NumberPoolCache.updateStatus(LotteryEnums.LockState.Fixed, planIdList);
            }

            NumberPoolBean numberPoolBean = NumberPoolCache.getPoolBean();
            if (numberPoolBean != null) {
                // The spinner shows at once, and the runnable is posted 30 ms later on a new
                // handler created here on the main thread.
                progressBar.setVisibility(View.VISIBLE);
                new Handler().postDelayed(
                        new Pool1772NumberPoolRunnable(this, numberPoolBean), 30);
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected View createContentView() {
        return inflateView(R.layout.lt_page_pelrimex1772);
    }

    /**
     * ButterKnife.bind must come first, because setupScrollListener and initViews both use the
     * bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setupScrollListener();
        initViews();
        loadData();
    }

    /**
     * Requests the pool with the argument "0". The results arrive through response and error
     * listener objects that hold this activity.
     */
    private void loadData() {
        SsqApi.requestNumbersByUserName("0", new Pool1772NumberPoolResponseListener(this),
                new Pool1772NumberPoolErrorListener(this));
    }

    /**
     * Raises the bar's progress towards the target in 20 steps.
     */
    class ProgressAnimator implements Runnable {

        /**
         * current starts at 0 and grows by a twentieth of target on each run. target is the
         * requested percentage rounded to hundredths.
         */
        float current = 0, target = 0;
        RotateProgressBar bar;
        Handler handler;

        public ProgressAnimator(float t, Handler h, RotateProgressBar b) {
            // Rounds to hundredths: 12.345 becomes round(1234.5) = 1235, then 12.35.
            target = Math.round(t * 100) / 100.0f;
            bar = b;
            handler = h;
        }

        @Override
        public void run() {
            // Once current reaches target, the runnable stops reposting itself. Because float
            // steps accumulate, the last value set is at least target and may pass it slightly. A
            // target of 0 stops on the first run at progress 0.
            if (current >= target) {
                Thread.currentThread().isInterrupted();
            } else {
                current += target / 20;
                // Each step is rescheduled after 20 ms, so a full sweep takes about 400 ms.
                handler.postDelayed(this, 20);
            }
            // Progress is set on every run, including the run that stops.
            bar.setProgress(current);
        }
    }

    /**
     * Needs a non-null bean. Remaining is 17721088 minus unlocked. The rings get percentages:
     * 1772109 unlocked gives about 10.0 on the unlocked ring and about 90.0 on the surplus ring.
     */
    void refreshSummary(NumberPoolBean poolBean) {
        txtIssue.setText(getString(R.string.lottery_issue, poolBean.getIssue()));
        txtSurplus.setText(getString(R.string.lottery_count, 17721088L - poolBean.getUnlockedCount()));
        txtUnlocked.setText(getString(R.string.lottery_count, poolBean.getUnlockedCount()));

        // Each call posts a new animator that counts up from 0, so every refresh replays the
        // animation.
        surplusHandler.post(new ProgressAnimator((1 - poolBean.getUnlockedCount() / 17721088f) * 100,
                surplusHandler, rotateSurplus));
        unlockedHandler.post(new ProgressAnimator(poolBean.getUnlockedCount() / 17721088f * 100,
                unlockedHandler, rotateUnlocked));

        updateUnlockAllButton(poolBean);
    }

    /**
     * Count of locked pools as of the last updateUnlockAllButton call. It is reset to 0 on each
     * call.
     */
    int lockedCount;

    /**
     * The button text is lockedCount times the pool amount: three locked pools at 2.0 each put 6.0
     * into the my1772_allunlock string.
     */
    void updateUnlockAllButton(NumberPoolBean poolBean) {
        lockedCount = 0;
        for (NumberPool numberPool : poolBean.getNumberPoolList()) {
            lockedCount += numberPool.getStatus() == LotteryEnums.LockState.Lock.ordinal() ? 1 : 0;
        }

        String msg = getString(R.string.my1772_allunlock, lockedCount * poolBean.getAmount().floatValue());
        btnUnlockAll.setText(msg);
    }

    private void setupScrollListener() {
        scrollView.setOnScrollChangedListener(new Pool1772ScrollListener(this));
    }

    /**
     * Makes the ring a square of 230 units scaled for the screen. The cast needs the parent to
     * supply MarginLayoutParams. Start angle 270 and progress 0 mean the animators begin from an
     * empty ring.
     */
    private void setupProgressBar(RotateProgressBar bar) {
        int w = ScreenAdapter.getInstanceCached().scaleInt(230);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) bar.getLayoutParams();
        layoutParams.height = w;
        layoutParams.width = w;
        bar.setProgressGap(4);
        bar.setEnbleGradient(false);
        bar.setBgDrawable(getResources().getDrawable(R.drawable.my1772_progress_bg));
        bar.setBgColor(getResources().getColor(R.color.bg_caption));
        bar.setDefaultProgressColor(getResources().getColor(R.color.bg_caption));
        bar.setColors(getResources().getColor(R.color.my1772_progress),
                getResources().getColor(R.color.my1772_progress));
        bar.setStartAngle(270);
        bar.setProgress(0);
    }

    private void initViews() {
        // Posting runs the scroll-to-top runnable on a later pass of the main loop rather than
        // during onCreate.
        scrollView.post(new Pool1772ScrollToTopRunnable(this));

        TitleFragment titleFragment = new TitleFragment();
        titleFragment.setTitle("");
        addFragment(R.id.my1772_titleContainer, titleFragment);
        titleFragment.setRightButtonVisible(true);
        titleFragment.setRightButtonListener(new Pool1772HelpTitleButtonCallback(this));

        adapter = new My1772Adapter(this);
        listView.setAdapter(adapter);

        LotteryViewStyler.styleLargeProgressBar(progressBar);
        setupProgressBar(rotateSurplus);
        setupProgressBar(rotateUnlocked);

        // Each drawable is shared by the top and bottom copy of its row. setCompoundDrawables
        // draws with the drawable's own bounds, so setBounds to the scaled 55 size has to come
        // first.
        Drawable d1 = getResources().getDrawable(R.drawable.my1772_historystar);
        Drawable d2 = getResources().getDrawable(R.drawable.my1772_myhistoruy);
        int imgSize = DimenUtils.getScaledSize(55);
        d1.setBounds(0, 0, imgSize, imgSize);
        d2.setBounds(0, 0, imgSize, imgSize);

        pelrimexHistoryStar.setCompoundDrawables(d1, null, null, null);
        myHistory.setCompoundDrawables(d2, null, null, null);
        pelrimexHistoryStar.setCompoundDrawablePadding(DimenUtils.getScaledSize(10));
        myHistory.setCompoundDrawablePadding(DimenUtils.getScaledSize(10));

        pelrimexHistoryStar1.setCompoundDrawables(d1, null, null, null);
        myHistory1.setCompoundDrawables(d2, null, null, null);
        pelrimexHistoryStar1.setCompoundDrawablePadding(DimenUtils.getScaledSize(10));
        myHistory1.setCompoundDrawablePadding(DimenUtils.getScaledSize(10));

        // Some ids here and below have no bound field and are styled only by lookup in this
        // activity.
        ViewFinders.textView()
                .textSize(30)
                .applyToActivityIds(this, R.id.my1772_issue,
                        R.id.my1772_surplus_lab,
                        R.id.my1772_surplus,
                        R.id.my1772_locked_lab,
                        R.id.my1772_unlocked);

        ViewFinders.textView()
                .marginTop(20)
                .applyChecked(txtIssue);

        ViewFinders.textView()
                .marginTop(10)
                .marginBottom(30)
                .applyToAll(new TextView[]{txtSurplus, txtUnlocked});

        ViewFinders.textView()
                .textSize(26)
                .margins(78, 28, 0, 28)
                .applyToAll(new TextView[]{pelrimexHistoryStar, myHistory, pelrimexHistoryStar1, myHistory1});

        ViewFinders.textView()
                .textSize(80)
                .marginBottom(20)
                .applyToActivityIds(this, R.id.my1772_count);

        ViewFinders.textView()
                .textSize(28)
                .applyToActivityIds(this, R.id.my1772_desc1);

        ViewFinders.textView()
                .textSize(26)
                .marginTop(10)
                .applyToActivityIds(this, R.id.my1772_desc2);

        ViewFinders.linearLayout()
                .padding(44, 50, 44, 50)
                .margins(20, 0, 20, 30)
                .applyChecked(infoContainer);

        ViewFinders.textView()
                .textSize(32)
                .width(664)
                .height(100)
                .marginTop(16)
                .marginBottom(16)
                .applyChecked(btnUnlockAll);
    }
}
