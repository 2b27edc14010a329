/*
 * Shows the user's saved lottery forecast plans grouped by draw issue, lets them narrow the list
 * to one issue and to exact red or blue hit counts, and totals the prize money won.
 * loadForecastRecords reads plans and drawn results into two issue-keyed SparseArrays, then posts
 * ForecastRecordRefreshTask to the UI thread. refreshIssueSelect, initHitSelect, refreshList and
 * showDrawnDetail all read the shared state: selectedIssue, redHitFilter, blueHitFilter and those
 * two maps. refreshList builds the filtered plan list, creates or refills the adapter while
 * keeping the user's selection, and ends by recomputing award statistics for exactly the listed
 * plans.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.adapters.DeletableTextAdapter.ItemData;
import com.os.soft.osssq.adapters.ForecastRecordAdapter;
import com.os.soft.osssq.business.CurrentGameHolder;
import com.os.soft.osssq.business.DrawnDataRepository;
import com.os.soft.osssq.business.ForecastPlanDao;
import com.os.soft.osssq.components.ForecastRecordSelectView;
import com.os.soft.osssq.components.OperationBar;
import com.os.soft.osssq.components.PullToRefreshView;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.pojo.CurrentGame;
import com.os.soft.osssq.pojo.DrawnData;
import com.os.soft.osssq.pojo.DrawnDetail;
import com.os.soft.osssq.pojo.DrawnNumber;
import com.os.soft.osssq.pojo.ForecastPlan;
import com.os.soft.osssq.utils.LotteryPlanUtils;
import com.os.soft.osssq.utils.LotteryViewStyler;

import app.common2.ScreenAdapter;
import app.config2.ConfigIds;
import app.config2.LotteryEnums.ColorType;
import app.database.DatabaseManager;
import app.database.DbSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * <b>Summary
 * 投注记录主界面activity<br>
 * </b>
 * 
 * </p>
 * 
 */

public class ContentForecastRecordActivity extends OSSsqBaseActivity {

    PullToRefreshView refreshView;
    private ExpandableListView listView;
    ForecastRecordAdapter adapter;
    /**
     * 0 stands for all issues; refreshIssueSelect may replace a value that no longer has plans
     * with the newest issue.
     */
    int selectedIssue = 0;//选择的期号
    /**
     * 0 means no red filter; any other value keeps only plans whose red hit count equals it
     * exactly.
     */
    int redHitFilter = 0;//命中过滤
    int blueHitFilter = 0;//命中过滤
    private TitleFragment titleFragment;
    private LinearLayout emptyPlaceholder;
    /**
     * Keyed by issue number and replaced as a whole on each load, so every reader sees one
     * consistent snapshot.
     */
    SparseArray<DrawnData> drawnDataByIssue = new SparseArray<DrawnData>();
    /**
     * Plans grouped per issue, each list in query order; also replaced as a whole on each load.
     */
    SparseArray<List<ForecastPlan>> plansByIssue = new SparseArray<List<ForecastPlan>>();
    private TextView statisticsText;
    OperationBar operationBar;
    /**
     * Starts as an empty instance, so showDrawnDetail's issue > 0 check keeps the current-game
     * text off until real data arrives.
     */
    CurrentGame currentGame = new CurrentGame();
    ForecastRecordSelectView issueSelectView;
    ForecastRecordSelectView redBallHitsSelectView;
    ForecastRecordSelectView blueBallSelectView;
    private TextView drawnDetailText;
    TextView selectedIssueText;
    TextView redBallHitText;
    TextView blueBallHitText;
    private LinearLayout issueContainer;
    private LinearLayout redBallContainer;
    private LinearLayout blueBallContainer;
    private ImageView blueBallIcon;
    private ImageView issueIcon;
    private ImageView redBallIcon;

    @Override
    protected View createContentView() {
        return inflateView(R.layout.lt_page_forecast_record);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views must be looked up before they are sized or given listeners, which dereference
        // them; the header refresh starts last so its listener is already attached.
        super.onCreate(savedInstanceState);
        // 初始化控件
        initViews();
        // 初始化控件值
        initViewSizes();
        // 设置事件
        initListeners();
        // 开始刷新
        refreshView.startHeaderRefresh();
    }

    /**
     * 设置UI控件大小和Padding,Margin
     */
    private void initViewSizes() {
        int mediumFontSize = ConfigIds.getTextSize36();
        int smallPadding = ConfigIds.getPadding24();
        // The size-28 text value doubles as the margin base; the drop-down icons below get half of
        // it as their left margin.
        int smallMargin = ConfigIds.getTextSize28();

        operationBar.setButtonNames(getString(R.string.common_btn_delete),
            getString(R.string.common_btn_pour));
        titleFragment.setTitle(getString(R.string.forecastrecord));
        titleFragment.setLeftButtonVisible(true);
        // The operation bar stays hidden until refreshList finds at least one selected plan.
        operationBar.setVisibility(View.GONE);

        issueContainer.setPadding(0, smallPadding, 0, smallPadding);
        redBallContainer.setPadding(0, smallPadding, 0, smallPadding);
        blueBallContainer.setPadding(0, smallPadding, 0, smallPadding);
        blueBallHitText.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallMargin);
        redBallHitText.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallMargin);

        selectedIssueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallMargin);
        ((MarginLayoutParams) blueBallIcon.getLayoutParams()).leftMargin = smallMargin / 2;
        ((MarginLayoutParams) issueIcon.getLayoutParams()).leftMargin = smallMargin / 2;
        ((MarginLayoutParams) redBallIcon.getLayoutParams()).leftMargin = smallMargin / 2;

        //为下拉框设置下拉图标
        issueSelectView.setDropDownIcon(issueIcon);
        redBallHitsSelectView.setDropDownIcon(redBallIcon);
        blueBallSelectView.setDropDownIcon(blueBallIcon);

        // The three drop-down lists start hidden and stay so until the user opens them.
        issueSelectView.setVisibility(View.GONE);
        redBallHitsSelectView.setVisibility(View.GONE);
        blueBallSelectView.setVisibility(View.GONE);

        //统计信息
        ((MarginLayoutParams) statisticsText.getLayoutParams()).height = ScreenAdapter
            .getInstanceCached().scaleInt(83);
        // The statistics and drawn-detail bars get heights scaled through ScreenAdapter, so they
        // keep proportions across screen densities.
        statisticsText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
            ConfigIds.getTextSize28());
        statisticsText
            .setPadding(ConfigIds.getMargin32(), 0, 0, 0);
        //开奖信息
        ((MarginLayoutParams) drawnDetailText.getLayoutParams()).height = ScreenAdapter
            .getInstanceCached().scaleInt(104);
        drawnDetailText.setPadding(ConfigIds.getPadding48(), 0, 0,
            0);
        drawnDetailText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mediumFontSize);
        issueSelectView.setDeletable(true);
        // Fills the empty-list placeholder up front; refreshList swaps its text when filters are
        // active.
        LotteryViewStyler.fillLinearLayout(this, emptyPlaceholder,
            getString(R.string.forecastRecord_txt_empty_placeholder),
            new OnClickListener[]{new ForecastRecordCloseListener(this)});
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        issueContainer = (LinearLayout) ContentForecastRecordActivity.this
            .findViewById(R.id.forecastRecord_issueContainer);
        redBallContainer = (LinearLayout) ContentForecastRecordActivity.this
            .findViewById(R.id.forecastRecord_redBallContainer);
        blueBallContainer = (LinearLayout) ContentForecastRecordActivity.this
            .findViewById(R.id.forecastRecord_blueBallContainer);

        selectedIssueText = (TextView) ContentForecastRecordActivity.this
            .findViewById(R.id.forecastRecord_txtIssueSelected);

        redBallHitText = (TextView) ContentForecastRecordActivity.this
            .findViewById(R.id.forecastRecord_txtRedBallHitSelected);
        blueBallHitText = (TextView) ContentForecastRecordActivity.this
            .findViewById(R.id.forecastRecord_txtBlueBallHitSelected);

        blueBallIcon = (ImageView) ContentForecastRecordActivity.this
            .findViewById(R.id.forecastRecord_imgBlueBall);
        issueIcon = (ImageView) ContentForecastRecordActivity.this
            .findViewById(R.id.forecastRecord_imgIssue);
        redBallIcon = (ImageView) ContentForecastRecordActivity.this
            .findViewById(R.id.forecastRecord_imgRedBall);

        // The title bar is a fragment placed in its own container rather than a view in this
        // layout.
        titleFragment = new TitleFragment();
        addFragment(R.id.forecastRecord_titleContainer, titleFragment);

        this.refreshView = (PullToRefreshView) ContentForecastRecordActivity.this
            .findViewById(R.id.forecastRecord_refreshView);
        this.listView = (ExpandableListView) ContentForecastRecordActivity.this
            .findViewById(R.id.forecastRecord_expandableListView);
        this.emptyPlaceholder = (LinearLayout) ContentForecastRecordActivity.this
            .findViewById(R.id.forecastRecord_empty_placeholder);
        this.statisticsText = (TextView) ContentForecastRecordActivity.this
            .findViewById(R.id.forecastRecord_txt_statistics);
        this.operationBar = (OperationBar) ContentForecastRecordActivity.this
            .findViewById(R.id.forecastRecord_operationBar);
        drawnDetailText = (TextView) ContentForecastRecordActivity.this
            .findViewById(R.id.forecastRecord_txtDrawnDetail);
        issueSelectView = (ForecastRecordSelectView) ContentForecastRecordActivity.this
            .findViewById(R.id.forecastRecord_issueSelect);
        redBallHitsSelectView = (ForecastRecordSelectView) ContentForecastRecordActivity.this
            .findViewById(R.id.forecastRecord_redBallHitsSelect);
        blueBallSelectView = (ForecastRecordSelectView) ContentForecastRecordActivity.this
            .findViewById(R.id.forecastRecord_blueBallSelect);

    }

    /**
     * 设置监听事件
     */
    private void initListeners() {
        operationBar
            .setOnNegativeBtnClickListener(new ForecastRecordShareClickListener(
                this));
        operationBar
            .setOnPositiveBtnClickListener(new ForecastRecordExportClickListener(
                this));
        this.refreshView
            .setOnHeaderRefreshListener(new ForecastRecordRefreshListener(this));
        this.titleFragment
            .setRightButtonListener(new ForecastRecordTitleButtonListener(this));
        // 选期号
        this.issueSelectView
            .setItemClickListener(new ForecastRecordIssueSelectListener(this));
        //删除
        this.issueSelectView
            .setItemDeletedListener(new ForecastRecordDeleteSelectedListener(this));
        // 选红球
        this.redBallHitsSelectView
            .setItemClickListener(new ForecastRecordRedBallSelectListener(this));
        // 选蓝球
        this.blueBallSelectView
            .setItemClickListener(new ForecastRecordBlueBallSelectListener(this));
        this.issueContainer
            .setOnClickListener(new ForecastRecordHideAllClickListener(this));
        this.redBallContainer
            .setOnClickListener(new ForecastRecordHideSecondClickListener(this));
        this.blueBallContainer
            .setOnClickListener(new ForecastRecordHideThirdClickListener(this));
    }

    /**
     * 获取当前期
     * 
     * @param db
     */
    void loadCurrentGame(final DbSession db) {
        // The listener receives the same session, so the current-game result and any follow-up
        // loading use one database session.
        CurrentGameHolder.fetch(new CurrentGameResponseListener(this, db));
    }

    /**
     * 获取预测记录
     * 
     * @param db
     */
    void loadForecastRecords(final DbSession db) {
        try {
            // Only plans of the selected issue are queried; with 0, the query gets the all-issues
            // value.
            this.plansByIssue = this
                .groupPlansByIssue(ForecastPlanDao.queryPlans(db,
                    this.selectedIssue, true));
            this.drawnDataByIssue = this.mapDrawnData(DrawnDataRepository
                .loadForUser(db));
        } catch (Exception e) {
            // A failure is only logged; any map not yet reassigned keeps its previous contents, so
            // the screen shows the last good data.
            Log.e(ContentForecastRecordActivity.class.getName(), //
                "获取数据时出错", e);
        }
        // The refresh task is posted to the UI thread whichever thread ran the queries, because
        // view updates must happen there.
        runOnUiThread(new ForecastRecordRefreshTask(this));
    }

    /**
     * 将期号加入选择控件
     */
    final void refreshIssueSelect() {
        // SparseArray keeps keys in ascending order, so this list runs from oldest to newest
        // issue.
        List<Integer> keys = new ArrayList<Integer>();
        for (int i = 0; i < this.plansByIssue.size(); i++) {
            int key = this.plansByIssue.keyAt(i);
            keys.add(Integer.valueOf(key));
        }
        // Reversed so the newest issue comes first, both in the drop-down and as keys.get(0).
        Collections.reverse(keys);
        // && binds tighter than ||: it jumps to the newest issue when a specific selected issue
        // has vanished, or on the first load before the adapter exists. Example: keys
        // [103,102,101] with selectedIssue 99 gives 103; with selectedIssue 0 and an existing
        // adapter, the "all" choice is kept.
        if ((!keys.contains(this.selectedIssue)
            && keys.size() > 0
            && this.selectedIssue > 0 || adapter == null && keys.size() > 0)) {
            this.selectedIssue = keys.get(0);
            this.selectedIssueText.setText(getString(
                R.string.forecastrecord_txt_issue, this.selectedIssue));
        } else if (keys.size() == 0) {
            this.selectedIssue = 0;
            this.selectedIssueText.setText(getString(R.string.forecastrecord_all));
        }
        this.issueSelectView.setRecords(this.toItemDataList(keys));
    }

    /**
     * 初始化命中选择
     */
    final void initHitSelect() {
        // Both filters reset, because the available hit counts change with the issue.
        this.blueHitFilter = 0;
        this.redHitFilter = 0;
        this.blueBallHitText
            .setText(getString(R.string.forecastrecord_blueBall));
        this.redBallHitText.setText(getString(R.string.forecastrecord_redBall));

        int redMax = 0;
        int blueMax = 0;
        List<ForecastPlan> plans = new ArrayList<ForecastPlan>();
        // Same plan set that refreshList uses without filters: all issues for 0, otherwise only
        // the selected issue, if it has any.
        if (selectedIssue == 0) {
            for (int i = 0; i < this.plansByIssue.size(); i++) {
                List<ForecastPlan> list = this.plansByIssue.valueAt(i);
                plans.addAll(list);
            }
        } else {
            if (this.plansByIssue.get(selectedIssue) != null) {
                plans.addAll(this.plansByIssue.get(selectedIssue));
            }
        }
        // Plans without drawn results are skipped, since no hits can be counted for them.
        for (ForecastPlan plan : plans) {
            DrawnData data = this.drawnDataByIssue.get(plan.getIssue());
            if (data != null) {
                Map<String, Integer> hits = LotteryPlanUtils.countHits(
                    data.getNumbers(), plan);
                redMax = hits.get("redHit") > redMax ? hits.get("redHit")
                    : redMax;
                blueMax = hits.get("blueHit") > blueMax ? hits.get("blueHit")
                    : blueMax;
            }
        }
        List<ItemData> reds = new ArrayList<ItemData>();
        // One option per possible red hit count, 1 through the maximum seen. Example: redMax 3
        // gives 1, 2 and 3; redMax 0 gives an empty list.
        for (int i = 1; i <= redMax; i++) {
            ItemData item = new ItemData();
            item.setPayload(i);
            item.setTitle(getString(R.string.forecastrecord_txt_redBallHit, i));
            reds.add(item);
        }
        this.redBallHitsSelectView.setRecords(reds);
        List<ItemData> blues = new ArrayList<ItemData>();
        // Only a single blue option is offered, 1, and only when some plan hit blue at all.
        if (blueMax > 0) {
            ItemData item = new ItemData();
            item.setPayload(1);
            item.setTitle(getString(R.string.forecastrecord_txt_blueBallHit, 1));
            blues.add(item);
        }
        this.blueBallSelectView.setRecords(blues);
    }

    void loadPlans(List<Long> ids) {
        // The load runs as an action on the named database's manager; the callback holds the
        // activity and the plan ids.
        DatabaseManager databaseManager = DatabaseManager
            .getInstance("osssq");
        databaseManager.submitAction(new ForecastRecordLoadCallback(this, ids));
    }

    /**
     * 刷新界面方法，奖级统计结果,跟选择的期号有关
     */
    final void refreshList() {
        // Builds the plan list for the current issue and hit filters; it feeds both the adapter
        // and the award statistics.
        List<ForecastPlan> plans = new ArrayList<ForecastPlan>();
        if (selectedIssue == 0) {//如果选择的是全部,选全部计划
            for (int i = 0; i < this.plansByIssue.size(); i++) {
                // Without filters the whole group is taken, including plans whose issue has not
                // been drawn.
                if (this.blueHitFilter == 0 && this.redHitFilter == 0) {
                    List<ForecastPlan> list = this.plansByIssue.valueAt(i);
                    plans.addAll(list);
                } else {
                    for (ForecastPlan plan : this.plansByIssue.valueAt(i)) {
                        DrawnData data = this.drawnDataByIssue.get(plan
                            .getIssue());
                        if (data != null) {
                            Map<String, Integer> hits = LotteryPlanUtils
                                .countHits(data.getNumbers(), plan);
                            // Matching rules: red filter 0 means blue must match; blue filter 0
                            // means red must match; otherwise both must match. Example: red 2,
                            // blue 0 keeps every plan with exactly two red hits. Plans whose issue
                            // has no drawn data never pass any filter.
                            if (redHitFilter == 0
                                && blueHitFilter == hits.get("blueHit")) {
                                plans.add(plan);
                                continue;
                            }
                            if ((redHitFilter == hits.get("redHit"))
                                && (blueHitFilter == 0)) {
                                plans.add(plan);
                                continue;
                            } else if (redHitFilter == hits.get("redHit")
                                && blueHitFilter == hits.get("blueHit")) {
                                plans.add(plan);
                            }
                        }
                    }
                }
            }
        } else {//如果选择的是一个期号,判断不为null
            if (this.plansByIssue.get(selectedIssue) != null) {
                if (this.blueHitFilter == 0 && this.redHitFilter == 0) {
                    plans.addAll(this.plansByIssue.get(selectedIssue));
                } else {
                    // For one issue, a single draw-result lookup serves all its plans; if it is
                    // missing, any filter yields an empty list.
                    DrawnData data = this.drawnDataByIssue.get(selectedIssue);
                    if (data != null) {
                        for (ForecastPlan plan : this.plansByIssue
                            .get(selectedIssue)) {

                            Map<String, Integer> hits = LotteryPlanUtils
                                .countHits(data.getNumbers(), plan);
                            if (redHitFilter == 0
                                && blueHitFilter == hits.get("blueHit")) {
                                plans.add(plan);
                                continue;
                            }
                            if ((redHitFilter == hits.get("redHit"))
                                && (blueHitFilter == 0)) {
                                plans.add(plan);
                                continue;
                            } else if (redHitFilter == hits.get("redHit")
                                && blueHitFilter == hits.get("blueHit")) {
                                plans.add(plan);
                            }
                        }
                    }
                }
            }
        }
        // On first use, the adapter is created and the empty view registered once; later calls
        // only swap data into it.
        if (this.adapter == null) {
            this.adapter = new ForecastRecordAdapter(this, drawnDataByIssue,
                plans);
            this.adapter
                .setSelectionListener(new ForecastRecordSelectionListener(this));
            this.listView.setAdapter(adapter);
            if (!this.adapter.isEmpty()) {
                //如果有数据，打开第一条
                this.listView.expandGroup(0);
            }
            this.listView.setEmptyView(this.emptyPlaceholder);
        } else {
            //记录原来的对象
            List<ForecastPlan> oldPlans = this.adapter.getSelectedPlans();
            // Emptiness and selection are captured before setData replaces the contents.
            boolean oldEmpty = adapter.isEmpty();
            //重新设置数据
            this.adapter.setData(drawnDataByIssue, plans);
            // The selection is carried over by plan id onto the new plan objects; plans filtered
            // out drop from the selection.
            if (oldPlans != null && !oldEmpty) {
                //重新设置之前选择的对象
                List<ForecastPlan> list = new ArrayList<ForecastPlan>();
                for (ForecastPlan old : oldPlans) {
                    for (ForecastPlan nw : plans) {
                        if (old.getId() == nw.getId()) {
                            list.add(nw);
                        }
                    }
                }
                this.adapter.setSelectedPlans(list);
            }
            // Expands the first group only when the list goes from empty to non-empty, so a user's
            // collapsed groups are not reopened on every refresh.
            if (oldEmpty && !this.adapter.isEmpty()) {
                //如果原来大小为0，但是现在不为0，打开第一条
                this.listView.expandGroup(0);
            }
            // The operation bar is shown only while at least one plan is selected.
            if (this.adapter != null
                && this.adapter.getSelectedPlans() != null
                && this.adapter.getSelectedPlans().size() > 0) {
                operationBar.setVisibility(View.VISIBLE);
            } else {
                operationBar.setVisibility(View.GONE);
            }
        }
        // With no filters, the empty placeholder uses the default text and close action; with any
        // filter, it shows the no-data text and a no-op listener.
        if (this.blueHitFilter == 0 && this.selectedIssue == 0
            && this.redHitFilter == 0) {
            if (this.adapter.isEmpty()) {
                LotteryViewStyler.fillLinearLayout(
                    this,
                    this.emptyPlaceholder,
                    getString(R.string.forecastRecord_txt_empty_placeholder),
                    new OnClickListener[]{new ForecastRecordCloseListener(this)});

            }
        } else {
            if (this.adapter.isEmpty()) {
                LotteryViewStyler.fillLinearLayout(this, this.emptyPlaceholder,
                    getString(R.string.forecastRecord_txt_empty_placeholder_nodata),
                    new OnClickListener[]{new ForecastRecordNoOpClickListener(this)});

            }
        }
        // The issue number is shown on each row only in the all-issues view, where rows from
        // several issues mix.
        if (this.selectedIssue == 0) {
            this.adapter.setShowIssue(true);
        } else {
            this.adapter.setShowIssue(false);
        }
        // Statistics use the same filtered list, so the totals always match what is listed.
        this.updateAwardStatistics(plans);

    }

    /**
     * 根据方案和开奖数据，计算中奖信息
     * 
     * @param plans
     */
    private void updateAwardStatistics(List<ForecastPlan> plans) {
        int total = 0;
        int index = 0;
        // A specific issue without drawn results gets a not-drawn message instead of zero totals.
        if (this.drawnDataByIssue.get(this.selectedIssue) == null
            && this.selectedIssue > 0) {
            this.statisticsText.setText(getString(R.string.lottery_hasnotdrawn));
        } else {
            for (ForecastPlan plan : plans) {
                DrawnData data = this.drawnDataByIssue.get(plan.getIssue());
                if (data != null) {
                    // The computed award level is stored on the plan itself, so the adapter can
                    // read it after this pass.
                    plan.setAwardLevel(LotteryPlanUtils.calculateAwardLevel(
                        data.getNumbers(), plan));
                    if (data.getDetails() != null) {
                        // Only levels 1 to 6 count as prizes. Every detail entry with the same
                        // level adds its amount. Example: two level-6 plans and one level-6 detail
                        // of 5 give index 2 and total 10.
                        if (plan.getAwardLevel() > 0
                            && plan.getAwardLevel() < 7) {

                            for (DrawnDetail detail : data.getDetails()) {
                                if (plan.getAwardLevel() == detail.getLevel()) {
                                    total = total + detail.getAmount();
                                    index++;
                                }
                            }
                        }
                    }
                }
            }
            // Count and total are the same in both cases; only the wording changes between all
            // issues and the current issue.
            if (selectedIssue == 0) {
                this.statisticsText.setText(getString(
                    R.string.forecastRecord_awardstatistics, index,
                    total));
            } else {
                this.statisticsText.setText(getString(
                    R.string.forecastRecord_currentIssueAwardstatistics, index,
                    total));
            }

        }
    }

    /**
     * 将整形List,变成ItemData List
     * 
     * @param issues
     * @return
     */
    private List<ItemData> toItemDataList(List<Integer> issues) {
        List<ItemData> datas = new ArrayList<ItemData>();
        // A null or empty input yields an empty list, which clears the drop-down.
        if (issues != null && issues.size() > 0) {
            for (Integer issue : issues) {
                ItemData item = new ItemData();
                item.setTitle(getString(R.string.forecastrecord_txt_issue, issue));
                item.setPayload(issue);
                datas.add(item);
            }
        }
        return datas;
    }

    /**
     * 显示当前期开奖信息
     */
    final void showDrawnDetail() {
        // Visibility, listener and background are reset first, so state from a previous issue
        // never carries over.
        this.drawnDetailText.setVisibility(View.VISIBLE);
        this.drawnDetailText.setOnClickListener(null);
        this.drawnDetailText.setBackgroundColor(getResources().getColor(
            R.color.bg_content));
        // The selected issue is the current, still-open game: its draw date is shown instead of
        // numbers.
        if (this.currentGame.getIssue() > 0
            && selectedIssue == currentGame.getIssue()) {
            this.drawnDetailText.setText(getString(
                R.string.forecastRecord_txt_currentGame,
                currentGame.getDrawnDate()));
        } else if (this.selectedIssue == 0) {
            // In the all-issues view, no single draw applies, so the bar is hidden.
            if (this.drawnDetailText.isShown()) {
                this.drawnDetailText.setVisibility(View.GONE);
            }
        } else {
            // A specific past issue without stored results gets a no-data message and stays
            // unclickable.
            if (this.drawnDataByIssue.indexOfKey(selectedIssue) < 0) {
                this.drawnDetailText
                    .setText(getString(R.string.forecastRecord_txt_no_drawnData));
            } else {
                // Sorts the stored number list in place, so later readers of this DrawnData also
                // see the sorted order.
                Collections.sort(
                    this.drawnDataByIssue.get(selectedIssue).getNumbers(),
                    new DrawnNumberComparator(this));
                String redTemp = "<font color='#00b7ee'>";
                StringBuilder blueTemp = new StringBuilder();
                // The builder named blueTemp collects the red-colored numbers and the string
                // redTemp collects the blue ones; red numbers come first in the final text.
                blueTemp.append("<font color='#e6534b'>");
                for (DrawnNumber number : this.drawnDataByIssue
                    .get(selectedIssue).getNumbers()) {

                    if (number.getColor() == ColorType.Red) {
                        // Each number is two digits with a leading space, for example 7 becomes "
                        // 07".
                        blueTemp.append(String.format(" %1$02d",
                            number.getNumber()));
                    }
                    if (number.getColor() == ColorType.Blue) {
                        redTemp = redTemp
                            + String.format(" %1$02d", number.getNumber());
                    }
                }
                blueTemp.append("</font>");
                redTemp = redTemp + "</font>";
                // Html.fromHtml turns the font tags into colored spans: a label, then red numbers,
                // then blue numbers.
                this.drawnDetailText
                    .setText(Html.fromHtml("<font  color='#434343'>"
                        + getString(R.string.forecastRecord_txt_drawnNumber)
                        + "</font>" + blueTemp.toString() + redTemp));
                // Only a bar showing real drawn numbers gets the selector background and a click
                // listener.
                this.drawnDetailText
                    .setBackgroundResource(R.drawable.lt_page_forecast_record_no_border_bg_selector);
                this.drawnDetailText
                    .setOnClickListener(new ForecastRecordDetailClickListener(
                        this));
            }
        }
    }

    /**
     * 将开奖数据转换成横向有序的SparseArray,并去重
     * 
     * @param drawnDatas
     * @return
     */
    private SparseArray<DrawnData> mapDrawnData(List<DrawnData> drawnDatas) {
        SparseArray<DrawnData> arr = new SparseArray<DrawnData>();
        if (drawnDatas != null) {
            for (DrawnData drawn : drawnDatas) {
                // Only the first entry for each issue is kept, so later duplicates in the list are
                // ignored; the keys end up in ascending issue order.
                if (arr.indexOfKey(drawn.getIssue()) < 0) {
                    arr.put(drawn.getIssue(), drawn);
                }
            }
        }
        return arr;
    }

    /**
     * 将方案转换成横向有序的SparseArray
     * 
     * @param plans
     * @return
     */
    final SparseArray<List<ForecastPlan>> groupPlansByIssue(
        List<ForecastPlan> plans) {
        SparseArray<List<ForecastPlan>> arr = new SparseArray<List<ForecastPlan>>();
        if (plans != null) {
            for (ForecastPlan plan : plans) {
                // A new list is created the first time an issue appears; later plans are appended
                // in input order.
                if (arr.indexOfKey(plan.getIssue()) < 0) {
                    List<ForecastPlan> list = new ArrayList<ForecastPlan>();
                    list.add(plan);
                    arr.put(plan.getIssue(), list);
                } else {
                    arr.get(plan.getIssue()).add(plan);
                }
            }
        }
        return arr;
    }
}
