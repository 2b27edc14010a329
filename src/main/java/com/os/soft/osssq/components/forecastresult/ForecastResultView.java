/*
 * Lays out the forecast result page: a ForecastResultScreenView with every distinct number of all
 * plans, above a ForecastResultRecommandView with one plan per algorithm. Construction inflates
 * the layout, finds both child views, sizes the two indicator labels and gives the help button a
 * throttled ShowDialogClickListener. setResultPlans is the entry point. It merges the numbers,
 * sizes a placeholder by their count, fills and animates the screen view, then passes the nature,
 * conclude and composite plans to the recommend view and renders it.
 */
package com.os.soft.osssq.components.forecastresult;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.view.TextViewBuilder;
import app.view.ViewBuilder;
import app.config2.ConfigIds;
import app.config2.LotteryEnums;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.pojo.ForecastPlan;
import com.os.soft.osssq.pojo.Plan;
import com.os.soft.osssq.pojo.PlanNumber;
import com.os.soft.osssq.utils.DimenUtils;

import java.util.ArrayList;
import java.util.List;

import touch.ThrottledClickListener;

public class ForecastResultView extends LinearLayout {

    private ForecastResultRecommandView recommandView;
    private ForecastResultScreenView screenView;

    public ForecastResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ForecastResultView(Context context) {
        super(context);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        inflate(getContext(), R.layout.lt_page_forecast_end_view, this);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        findViews();
        setupViews();
    }

    private void findViews() {
        recommandView = (ForecastResultRecommandView) findViewById(R.id.forecast_result__recommand_view);
        screenView = (ForecastResultScreenView) findViewById(R.id.forecast_result__screen_view);
    }

    private void setupViews() {
        int tagPadding = DimenUtils.getScaledSize(18);
        int horizontalPadding = DimenUtils.getScaledSize(20);
        new TextViewBuilder<TextView>().textSize(ConfigIds.getTextSize28()).padding(horizontalPadding, tagPadding, horizontalPadding, tagPadding).applyToAll(
                new TextView[]{(TextView) findViewById(R.id.forecast_result__indicator_1),
                (TextView) findViewById(R.id.forecast_result__indicator_2)});

        new ViewBuilder<>().
                widthRes(DimenUtils.getScaledSize(70)).
                heightRes(DimenUtils.getScaledSize(58)).
                onClick(ThrottledClickListener.create(new ShowDialogClickListener(this))).
                applyChecked(findViewById(R.id.forecast_result__recommand_help));
    }

    private void updatePlaceholder(boolean fewNumbers) {
        int height = fewNumbers ? DimenUtils.getScaledSize(160) : DimenUtils.getScaledSize(84);
        new ViewBuilder<>().heightRes(height).applyChecked(findViewById(R.id.screen_forecast_result__placeholder));
    }

    public void setResultPlans(List<ForecastPlan> plans) {
        Pair<List<Integer>, List<Integer>> allNumbers = collectNumbers(plans);
        // Sixteen or fewer merged numbers count as few: 12 red plus 4 blue gives the taller
        // 160-unit placeholder, while 15 red plus 3 blue gives the 84-unit one.
        updatePlaceholder(allNumbers.first.size() + allNumbers.second.size() <= 16);

        // The screen view sorts these merged lists in place.
        screenView.setNumbers(allNumbers.first, allNumbers.second).playEnterAnimation();

        recommandView
                .setNaturePlan(findPlan(plans, LotteryEnums.AlgoType.Nature))
                .setConcludePlan(findPlan(plans, LotteryEnums.AlgoType.Conclude))
                .setCompositePlan(findPlan(plans, LotteryEnums.AlgoType.Composite))
                .render();
    }

    /**
     * Returns the first plan with the given algorithm and throws AssertionError when none has it,
     * so plans must hold all three algorithm types.
     */
    private static ForecastPlan findPlan(List<ForecastPlan> plans, LotteryEnums.AlgoType algoType) {
        for (ForecastPlan plan : plans) {
            if (algoType == plan.getAlgo()) {
                return plan;
            }
        }
        throw new AssertionError();
    }

    /**
     * Keeps each number once per color in first-seen order and drops numbers that are neither Red
     * nor Blue, unlike splitNumbers in the recommend view; plans [R1, R5, B2] and [R5, R9, B2]
     * give red [1, 5, 9] and blue [2].
     */
    private static Pair<List<Integer>, List<Integer>> collectNumbers(List<? extends Plan> plans) {
        List<Integer> red = new ArrayList<>();
        List<Integer> blue = new ArrayList<>();
        for (Plan plan : plans) {
            for (PlanNumber planNumber : plan.getPlanNumbers()) {
                if (planNumber.getColor() == LotteryEnums.ColorType.Red && !red.contains(planNumber.getNumber())) {
                    red.add(planNumber.getNumber());
                } else if (planNumber.getColor() == LotteryEnums.ColorType.Blue && !blue.contains(planNumber.getNumber())) {
                    blue.add(planNumber.getNumber());
                }
            }
        }
        return new Pair<>(red, blue);
    }
}
