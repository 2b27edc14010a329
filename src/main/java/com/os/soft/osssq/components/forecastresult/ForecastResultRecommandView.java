/*
 * Shows three recommended plans, nature, conclude and composite, each in a RecommandNumView row,
 * with a bet-now button wired to PlanListClickListener. Each setter stores its plan and gives its
 * row a throttled click listener. render() reads all three plans, so all three setters must run
 * first with non-null plans. render() fills every row with red and blue balls and the plan's
 * score, and 200 ms later hands the rows, in that order, to RecommandViewQueueRunner.
 */
package com.os.soft.osssq.components.forecastresult;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Pair;
import android.widget.Button;
import android.widget.LinearLayout;

import app.view.TextViewBuilder;
import app.config2.ConfigIds;
import app.config2.LotteryEnums;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.pojo.ForecastPlan;
import com.os.soft.osssq.pojo.Plan;
import com.os.soft.osssq.pojo.PlanNumber;
import com.os.soft.osssq.utils.DimenUtils;
import com.os.soft.osssq.utils.LotteryViewStyler;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import touch.ThrottledClickListener;

public class ForecastResultRecommandView extends LinearLayout {
    private RecommandNumView natureView;
    private RecommandNumView concludeView;
    private RecommandNumView compositeView;
    ForecastPlan naturePlan;
    ForecastPlan concludePlan;
    ForecastPlan compositePlan;

    public ForecastResultRecommandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ForecastResultRecommandView(Context context) {
        super(context);
        init();
    }

    private void init(){
        setOrientation(LinearLayout.VERTICAL);
        inflate(getContext(), R.layout.lt_page_forecast_end_recommand_view, this);
        findViews();
        bindClicks();
    }

    /**
     * onFinishInflate runs only when this view is inflated from XML, so a view built in code skips
     * the button styling and the row indicators.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindButton();
    }

    private void findViews(){
        natureView = (RecommandNumView) findViewById(R.id.forecast_result_recommand_nature_result);
        concludeView = (RecommandNumView) findViewById(R.id.forecast_result_recommand_conclude_result);
        compositeView = (RecommandNumView)findViewById(R.id.forecast_result_recommand_compositive_result);


    }

    private void bindButton() {
        Button bet = (Button) findViewById(R.id.forecast_result_bet_now);

        LotteryViewStyler.styleHighlightButton(getContext(), bet);
        int paddingVertical = DimenUtils.getScaledSize(20);
        int paddingHorizontal = DimenUtils.getScaledSize(200);
        TextViewBuilder<Button> textBuilder = new TextViewBuilder<>();
        textBuilder.textSize(ConfigIds.getTextSize28()).marginTop(DimenUtils.getScaledSize(42)).padding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical).applyChecked(bet);

        natureView.setIndicator(R.drawable.forecast_result_nature);
        concludeView.setIndicator(R.drawable.forecast_result_conclude);
        compositeView.setIndicator(R.drawable.forecast_result_compositive);
    }

    private void bindClicks(){
        this.findViewById(R.id.forecast_result_bet_now).setOnClickListener(new PlanListClickListener(this));
    }

    public ForecastResultRecommandView setNaturePlan(final ForecastPlan plan){
        naturePlan = plan;
        // Each row gets its own listener class wrapped by ThrottledClickListener.create; calling a
        // setter again replaces the row's previous listener.
        natureView.setOnClickListener(ThrottledClickListener.create(new PlanDetailClickListener(this,plan)));
        return this;
    }

    public ForecastResultRecommandView setConcludePlan(final ForecastPlan plan){
        concludePlan = plan;
        concludeView.setOnClickListener(ThrottledClickListener.create(new PlanItemClickListener(this,plan)));
        return this;
    }

    public ForecastResultRecommandView setCompositePlan(final ForecastPlan plan){
        compositePlan = plan;
        compositeView.setOnClickListener(ThrottledClickListener.create(new PlanItemDetailClickListener(this,plan)));
        return this;
    }



    public void render(){
        Pair<List<Integer>, List<Integer>> nature = splitNumbers(naturePlan);
        natureView.setBalls(nature.first, nature.second).setNumber(naturePlan.getScore());

        Pair<List<Integer>, List<Integer>> conclude = splitNumbers(concludePlan);
        concludeView.setBalls(conclude.first, conclude.second).setNumber(concludePlan.getScore());

        Pair<List<Integer>, List<Integer>> composite = splitNumbers(compositePlan);
        compositeView.setBalls(composite.first, composite.second).setNumber(compositePlan.getScore());

        // The list order sets the order in which the runner receives the rows.
        List<RecommandNumView> animationQueue = new ArrayList<>(3);
        animationQueue.add(natureView);
        animationQueue.add(concludeView);
        animationQueue.add(compositeView);
        // new Handler() binds to the calling thread's Looper, so render() must run on a thread
        // that has one, such as the main thread, or the constructor throws.
        new Handler().postDelayed(new RecommandViewQueueRunner(this,animationQueue), 200);
    }

    /**
     * Keeps plan order and duplicates, and puts every number that is not Red into the blue list;
     * Red 3, Blue 7, Red 12 gives ([3, 12], [7]).
     */
    private static Pair<List<Integer>, List<Integer>> splitNumbers(Plan plan) {
        List<Integer> red = new LinkedList<>();
        List<Integer> blue = new LinkedList<>();
        for (PlanNumber planNumber : plan.getPlanNumbers()) {
            if (planNumber.getColor() == LotteryEnums.ColorType.Red) {
                red.add(planNumber.getNumber());
            } else {
                blue.add(planNumber.getNumber());
            }
        }
        return new Pair<>(red, blue);
    }
}
