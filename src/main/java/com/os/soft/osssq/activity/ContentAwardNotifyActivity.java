/*
 * Shows a prize notification screen for one draw. onCreate reads a DrawnData and a list of
 * BoughtPlan objects from the intent extras and closes the screen if either is missing. It then
 * binds and sizes the views, starts three staggered animations, shows the issue and drawn numbers,
 * and builds a table with one row per plan and a total prize line below it. Each prize amount
 * comes from LotteryPlanUtils.getAwardAmount for the award level, multiplied by the award count;
 * drawnData is shared state read by the row builder and by the total. The screen slides in from
 * the top on entry and slides back out on back press.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.SimpleBallPanel;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.pojo.BoughtPlan;
import com.os.soft.osssq.pojo.BoughtPlanAward;
import com.os.soft.osssq.pojo.DrawnData;
import com.os.soft.osssq.pojo.PlanNumber;
import com.os.soft.osssq.utils.LotteryPlanUtils;
import com.os.soft.osssq.utils.LotteryViewStyler;
import app.config2.ConfigIds;
import app.config2.LotteryEnums.ColorType;
import app.common2.ScreenAdapter;
import app.common2.StringUtils;

import java.text.NumberFormat;
import java.util.Collections;
import java.util.List;

public class ContentAwardNotifyActivity extends OSSsqBaseActivity {

    /**
     * The extra under this key must be a Serializable DrawnData; readArguments casts it directly.
     */
    public final static String DRAWN_DATA_KEY = "drawnDataKey";// 开奖信息保存的key
    /**
     * The extra under this key must be a Serializable List of BoughtPlan; an absent key leaves
     * boughtPlans null, and onCreate then closes the screen.
     */
    public final static String BOUGHT_PLAN_KEY = "boughtPlanKey";// 中奖提示内容中奖方案保存的key
    private TitleFragment titleFragment;// 标题栏
    private TextView issueText;// 期号TextView
    private TextView numberLabel;// 开奖号码标签TextView
    private SimpleBallPanel numberPanel;// 中奖号码面板对象
    private LinearLayout awardContainer;// 中奖内容显示容器
    private LinearLayout drawnContainer;// 中奖号码容器

    private ImageView animBg;// 动画背景
    private ImageView animTrophy;// 奖杯显示
    private ImageView animLight;// 光效显示
    private RelativeLayout animContainer;// 动画容器

    /**
     * Besides the issue display, addPlanRow and the total in showAwards read this field to look up
     * the prize amount for each award level.
     */
    private DrawnData drawnData; // 开奖信息对象
    private List<BoughtPlan> boughtPlans;// 中奖方案对象

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The entry transition is applied before the extras are checked, so it also runs when the
        // screen closes at once.
        overridePendingTransition(R.anim.slide_in_top,R.anim.out_stay);
        // Without extras there is nothing to show, so the activity finishes and returns before any
        // view field is bound.
        if (getIntent().getExtras() == null) {
            finish();
            return;
        }

        // 从参数包中读取开奖信息和中奖方案对象
        readArguments(getIntent().getExtras());
        // Either object judged empty by StringUtils.isEmpty closes the screen; every later step
        // dereferences both.
        if (StringUtils.isEmpty(drawnData) || StringUtils.isEmpty(boughtPlans)) { // 如果对象有空则关闭界面
            finish();
            return;
        }

        // initViews must run first because every following step uses the view fields it assigns.
        initViews();
        applyLayoutSizes();
        bindTitleListener();
        startAnimations();
        showIssue(drawnData);
        showAwards(boughtPlans);

    }

    @Override
    protected View createContentView() {
        return inflateView(R.layout.lt_page_awardnotify);
    }

    private void initViews() {
        titleFragment = new TitleFragment();
        // 加载标题栏片段
        addFragment(R.id.awardNotify_title, titleFragment);
        titleFragment.setTitle(getString(R.string.page_awardNotify));
        // 期号
        issueText = (TextView) findViewById(R.id.awardNotify_issue);
        // 开奖号码标签
        numberLabel = (TextView) findViewById(R.id.awardNotify_lab_number);
        // 中奖号码面板
        numberPanel = (SimpleBallPanel) findViewById(R.id.awardNotify_numberPanel);
        // 中奖内容容器
        awardContainer = (LinearLayout) findViewById(R.id.awardNotify_awardContainer);
        // 中奖号码容器
        drawnContainer = (LinearLayout) findViewById(R.id.awardNotify_drawnContainer);

        // 背景图片
        animBg = (ImageView) findViewById(R.id.awardNotify_anim_bg);
        // 奖杯图片
        animTrophy = (ImageView) findViewById(R.id.awardNotify_anim_trophy);
        // 光效图片
        animLight = (ImageView) findViewById(R.id.awardNotify_anim_light);
        // 动画容器
        animContainer = (RelativeLayout) findViewById(R.id.awardNotify_animContainer);
    }

    private void applyLayoutSizes() {
        // The shared 24 padding is used for the container's top and bottom, while its left and
        // right use a scaled 40.
        int padding = ConfigIds.getPadding24();

        issueText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                ConfigIds.getTextSize36());
        numberLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                ConfigIds.getTextSize28());
        drawnContainer.setPadding(ScreenAdapter.getInstanceCached().scaleInt(40), padding,
                ScreenAdapter.getInstanceCached().scaleInt(40), padding);

        ((ViewGroup.MarginLayoutParams) issueText.getLayoutParams()).bottomMargin = ScreenAdapter.getInstanceCached().scaleInt(20);
        ((ViewGroup.MarginLayoutParams) numberLabel.getLayoutParams()).bottomMargin = ScreenAdapter.getInstanceCached().scaleInt(20);
        ((ViewGroup.MarginLayoutParams) animContainer.getLayoutParams()).width = ScreenAdapter.getInstanceCached().scaleInt(188);
        ((ViewGroup.MarginLayoutParams) animContainer.getLayoutParams()).height = ScreenAdapter.getInstanceCached().scaleInt(92);
        ((ViewGroup.MarginLayoutParams) animBg.getLayoutParams()).width = ScreenAdapter.getInstanceCached().scaleInt(188);
        ((ViewGroup.MarginLayoutParams) animBg.getLayoutParams()).height = ScreenAdapter.getInstanceCached().scaleInt(60);
        ((ViewGroup.MarginLayoutParams) animTrophy.getLayoutParams()).width = ScreenAdapter.getInstanceCached().scaleInt(69);
        ((ViewGroup.MarginLayoutParams) animTrophy.getLayoutParams()).height = ScreenAdapter.getInstanceCached().scaleInt(78);
        ((ViewGroup.MarginLayoutParams) animLight.getLayoutParams()).width = ScreenAdapter.getInstanceCached().scaleInt(207);
        ((ViewGroup.MarginLayoutParams) animLight.getLayoutParams()).height = ScreenAdapter.getInstanceCached().scaleInt(88);
        ((ViewGroup.MarginLayoutParams) animBg.getLayoutParams()).topMargin = ScreenAdapter.getInstanceCached().scaleInt(34);
        ((ViewGroup.MarginLayoutParams) animTrophy.getLayoutParams()).topMargin = ScreenAdapter.getInstanceCached().scaleInt(16);
        ((ViewGroup.MarginLayoutParams) animTrophy.getLayoutParams()).leftMargin = ScreenAdapter.getInstanceCached().scaleInt(80);
    }

    /**
     * 开始界面动画
     */
    private void startAnimations() {
        // 清除已有动画
        animBg.clearAnimation();
        // Clearing first keeps a previous run's animation from staying attached if this method
        // runs again.
        animTrophy.clearAnimation();
        animLight.clearAnimation();

        Animation animBgScale = AnimationUtils.loadAnimation(this,
                R.anim.lt_page_awardnotify_bg);
        // Start offsets of 1000, 1400 and 1800 ms play the background, trophy and light one after
        // another, 400 ms apart.
        animBgScale.setStartOffset(1000);
        // 设置动画完成后保留结果
        animBgScale.setFillAfter(true);
        // setAnimation attaches the animation and start() marks it to begin, while the start
        // offset holds back its first frame.
        animBg.setAnimation(animBgScale);
        animBgScale.start();


        Animation animTrophyScale = AnimationUtils.loadAnimation(this,
                R.anim.lt_page_awardnotify_trophy);
        animTrophyScale.setStartOffset(1400);
        // fillAfter keeps the trophy in its final animated state instead of snapping back.
        animTrophyScale.setFillAfter(true);
        animTrophy.setAnimation(animTrophyScale);
        animTrophyScale.start();


        Animation animLightScale = AnimationUtils.loadAnimation(this,
                R.anim.lt_page_awardnotify_light);
        animLightScale.setStartOffset(1800);
        animLightScale.setFillAfter(true);
        animLight.setAnimation(animLightScale);
        animLightScale.start();

    }

    /**
     * 读取选项参数
     * 
     * @param arguments
     */
    private void readArguments(Bundle arguments) {

        if (arguments.containsKey(DRAWN_DATA_KEY)) {
            // The cast assumes the stored Serializable is a DrawnData; a different type throws
            // ClassCastException.
            drawnData = (DrawnData) arguments.getSerializable(DRAWN_DATA_KEY);
        }

        if (arguments.containsKey(BOUGHT_PLAN_KEY)) {
            // The cast is unchecked, so the element type is only checked when showAwards and
            // addPlanRow read each BoughtPlan.
            boughtPlans = (List<BoughtPlan>) arguments.getSerializable(BOUGHT_PLAN_KEY);
        }
    }

    /**
     * 绑定标题栏按钮点击事件
     */
    private void bindTitleListener() {
        titleFragment.setLeftButtonListener(new AwardNotifyTitleButtonListener(this));
    }

    /**
     * 显示期号和开奖号码
     * 
     * @param drawnData
     */
    private void showIssue(DrawnData drawnData) {
        // The notifyTitle resource is a format string that takes the issue as its one argument.
        String m = String.format(getString(R.string.notifyTitle),
                drawnData.getIssue());
        issueText.setText(m);
        // The ball panel draws the drawn numbers straight from the same DrawnData.
        numberPanel.setDrawnData(drawnData);
    }

    /**
     * 显示中奖信息
     * 
     * @param awards
     */
    private void showAwards(List<BoughtPlan> awards) {
        // The table is built in code, not inflated, because its row count depends on how many
        // plans were passed in.
        TableLayout table = new TableLayout(this);
        LotteryViewStyler.styleTableLayout(this, table);
        // 将TableLayout的所有列自适应宽度的方式改成填充屏幕
        table.setStretchAllColumns(true);
        // 添加中奖信息表格
        for (BoughtPlan plan : awards) {
            // One row is added per plan, in list order.
            addPlanRow(table, plan);
        }

        // 添加总中奖金额并居右显示
        TextView lblTotalMoney = new TextView(this);
        // The same params instance gets its margins set further down; this works because the view
        // keeps this reference and is laid out only after addView.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lblTotalMoney.setLayoutParams(params);
        lblTotalMoney.getPaint().setFakeBoldText(true);
        lblTotalMoney.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                ConfigIds.getTextSize36());
        lblTotalMoney.setTextColor(getResources().getColor(R.color.text_red));
        lblTotalMoney.setGravity(Gravity.RIGHT);
        params.rightMargin = ConfigIds.getPadding24();
        params.topMargin = ConfigIds.getPadding24();
        params.bottomMargin = ConfigIds.getPadding24();
        // The total is summed in int over every award of every plan, with amount times count; for
        // example, awards worth 5 × 3 and 10 × 1 give 25.
        int totalMoney=0;
        // 计算获奖总金额
        for (BoughtPlan p : awards) {
            // Plans with an empty award list add nothing to the total.
            if(!StringUtils.isEmpty(p.getBoughtPlanAwards())) {
                for (BoughtPlanAward award : p.getBoughtPlanAwards()) {
                    int dbAwardMoney = LotteryPlanUtils.getAwardAmount(drawnData, award.getLevel());
                    totalMoney += (dbAwardMoney * award.getCount());
                }
            }
            
        }
        // NumberFormat uses the default locale's grouping, so 12345 shows as "12,345" in an
        // English locale.
        lblTotalMoney.setText(getString(R.string.awardNotify_total_money,
                NumberFormat.getInstance().format(totalMoney)));


        // 添加到提示信息容器
        awardContainer.addView(table);
        awardContainer.addView(lblTotalMoney);
    }

    /**
     * 创建每个中奖提示项
     */
    private void addPlanRow(TableLayout table,BoughtPlan plan) {
        // The award names and money texts are built as two parallel strings so that the two table
        // columns line up entry by entry.
        String stringAward = "";
        String stringMoney = "";
        TableRow planRow = new TableRow(this);

        // 创建一个自适应宽度的布局，他将占中奖项的最大宽度
        View lineContainer = LotteryViewStyler.createWeightedTableCell(this,
                buildNumberText(plan), R.color.text_dark, R.color.bg_content, Gravity.CENTER_VERTICAL | Gravity.LEFT,2.0f);
        planRow.addView(lineContainer);

        // 中奖项
        for (int i = 0; i < plan.getBoughtPlanAwards().size(); i++) {
            BoughtPlanAward award = plan.getBoughtPlanAwards().get(i);
            stringAward += LotteryPlanUtils.getAwardName(this, award.getLevel());

            int dbAwardMoney = LotteryPlanUtils.getAwardAmount(drawnData, award.getLevel());
            // The amount for one award level is multiplied by how many times it was won; for
            // example, 200 with a count of 3 gives 600.
            int antiAwardMoney = dbAwardMoney * (award.getCount());

            // A zero product shows the drawnNotifyDialog_wait text in place of a yuan amount.
            if (antiAwardMoney == 0) {
                stringMoney += this.getResources().getString(
                        R.string.drawnNotifyDialog_wait);
            } else {
                // The lt_common_yuan format string receives the int amount.
                stringMoney += getString(R.string.lt_common_yuan,
                        antiAwardMoney);
            }

            // The blank-line separator goes only between entries, never after the last one, so
            // neither column ends with trailing blank lines.
            if (i != plan.getBoughtPlanAwards().size() - 1) {
                stringAward += "\n\n";
                stringMoney += "\n\n";
            }
        }

        // 中奖等级和金额
        planRow.addView(LotteryViewStyler.createWeightedTableCell(this,
                new SpannableStringBuilder(stringAward), R.color.text_dark,
                R.color.bg_content, Gravity.CENTER, 1.5f));
        // Money is drawn in text_red while the award names use text_dark; both are centred.
        planRow.addView(LotteryViewStyler.createWeightedTableCell(this,
                new SpannableStringBuilder(stringMoney), R.color.text_red,
                R.color.bg_content, Gravity.CENTER,1.5f));

        table.addView(planRow);

    }

    /**
     * 创建中奖号码文本内容
     * 
     * @param plan
     *            中奖投注方案
     * @return
     */
    private SpannableStringBuilder buildNumberText(BoughtPlan plan) {
        // 蓝色球
        StringBuffer sb2 = new StringBuffer();
        // 红色球
        StringBuffer sb1 = new StringBuffer();
        // 胆拖红球
        StringBuffer sbDanTuo = new StringBuffer();
        // 组合红色球和蓝色球显示
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // 对中奖号码进行排序
        List<PlanNumber> numbers = plan.getPlanNumbers();
        // With no plan numbers, the method returns an empty builder and the number cell stays
        // blank.
        if (!StringUtils.isEmpty(numbers)) {
            // Collections.sort reorders the plan's own list in place, and the second loop below
            // relies on this sorted order.
            Collections.sort(numbers, new PlanNumberComparator(this));
            ForegroundColorSpan fcs;
            int startPosition, endPosition;

            // Numbers are split into three buffers: red dan numbers, other red numbers and blue
            // numbers.
            for (PlanNumber number : numbers) {
                if (number.getColor().equals(ColorType.Red)) {
                    if(number.getIsDan()) {
                        final String tmp = String.format(""
                                , number.getNumber()) + " ";
                        sbDanTuo.append(tmp);
                    }else {
                        final String tmp = String.format(""
                                , number.getNumber()) + " ";
                        sb1.append(tmp);
                    }
                } else if (number.getColor().equals(ColorType.Blue)) {
                    final String tmp = String.format("",
                            number.getNumber()) + " ";
                    sb2.append(tmp);
                }
            }
            // 创建胆拖提示
            String tmp1 = getString(R.string.awardNotify_lab_dan);
            String tmp2 = sbDanTuo.toString();
            String tmp3 = getString(R.string.awardNotify_lab_tuo);
            
            // 判断是否是胆拖 ：胆码大于等于2
            if (sbDanTuo.length() > 1) {
                // sb1 is emptied so that it can be rebuilt from the sorted tuo numbers with line
                // grouping.
                sb1.delete(0, sb1.length());
                // 添加拖码文字
                int perLineRedBall = 0;
                for (PlanNumber number : numbers) {
                    if (number.getColor().equals(ColorType.Red) && !number.getIsDan()) {
                        if ((perLineRedBall == 5)) {
                            sb1.append("");
                            perLineRedBall = 0;
                        }
                        final String tmp = String.format(""
                                , number.getNumber()) + " ";
                        sb1.append(tmp);
                        perLineRedBall++;
                    }
                }
                
                // 标签
                startPosition = builder.length();
                endPosition = startPosition + tmp1.length();
                fcs = new ForegroundColorSpan(getResources().getColor(R.color.number_dan));
                builder.append(tmp1);
                builder.setSpan(fcs, startPosition, endPosition,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // 胆码
                startPosition = builder.length();
                // The extra one widens the span over the newline that is appended after the dan
                // numbers.
                endPosition = startPosition + tmp2.length() + 1;
                fcs = new ForegroundColorSpan(getResources().getColor(R.color.red_ball));
                builder.append(tmp2 + "\n");
                builder.setSpan(fcs, startPosition, endPosition,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // 添加拖码
                startPosition = builder.length();
                endPosition = startPosition + tmp3.length();
                fcs = new ForegroundColorSpan(getResources().getColor(R.color.red_ball));
                int num = tmp1.length() + tmp2.length();
                builder.append(tmp3);
                builder.setSpan(fcs, num, builder.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // 红色
            startPosition = builder.length();
            fcs = new ForegroundColorSpan(getResources().getColor(R.color.red_ball));
            builder.append(sb1.toString());
            builder.setSpan(fcs, startPosition, builder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 蓝色
            startPosition = builder.length();
            fcs = new ForegroundColorSpan(getResources().getColor(R.color.blue_ball));
            builder.append(sb2.toString());
            builder.setSpan(fcs, startPosition, builder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return builder;
    }

    @Override
    public void onBackPressed() {
        // overridePendingTransition called after finish sets the exit animation, the reverse of
        // the one used on entry.
        finish();
        overridePendingTransition(R.anim.out_stay,R.anim.slide_out_top);
    }

}
