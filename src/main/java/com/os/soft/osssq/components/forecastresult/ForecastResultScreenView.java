/*
 * Shows the merged forecast numbers as red and blue balls in a SimpleBallPanel, with a button
 * below it that gets OpenForecastResultClickListener. Construction inflates the layout, sets the
 * panel margins, styles the button and attaches that listener. setNumbers fills the panel and
 * keeps the lists in package-visible fields, and playEnterAnimation slides the panel in.
 */
package com.os.soft.osssq.components.forecastresult;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;

import app.view.TextViewBuilder;
import app.view.ViewBuilder;
import app.config2.ConfigIds;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.SimpleBallPanel;
import com.os.soft.osssq.utils.DimenUtils;
import com.os.soft.osssq.utils.LotteryViewStyler;

import java.util.Collections;
import java.util.List;

public class ForecastResultScreenView extends LinearLayout {
    private SimpleBallPanel ballPanel;
    List<Integer> redNumbers;
    List<Integer> blueNumbers;

    public ForecastResultScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ForecastResultScreenView(Context context) {
        super(context);
        init();
    }

    private void init(){
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        inflate(getContext(), R.layout.lt_page_forecast_result_screen_view, this);
        findViews();
        bindButton();
        bindClicks();
    }

    private void findViews(){
        ballPanel = (SimpleBallPanel)findViewById(R.id.forecast_result_screen_numbers);
    }

    private void bindButton() {
        new ViewBuilder<>().margins(44, 35, 44, 42).applyChecked(ballPanel);
        Button bet = (Button) findViewById(R.id.forecast_result_screen_btn);

        LotteryViewStyler.styleHighlightButton(getContext(), bet);

        int paddingVertical = DimenUtils.getScaledSize(20);
        int paddingHorizontal = DimenUtils.getScaledSize(200);
        TextViewBuilder<Button> textBuilder = new TextViewBuilder<>();
        textBuilder
                .textSize(ConfigIds.getTextSize28())
                .marginBottom(DimenUtils.getScaledSize(45))
                .padding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
                .applyChecked(bet);
    }

    private void bindClicks(){
        findViewById(R.id.forecast_result_screen_btn).setOnClickListener(new OpenForecastResultClickListener(this));
    }

    public ForecastResultScreenView setNumbers(List<Integer> red, List<Integer> blue) {
        // Sorts the caller's lists in place, and the fields then share those same lists; red [12,
        // 3, 7] becomes [3, 7, 12]. A null list throws NullPointerException.
        Collections.sort(red);
        Collections.sort(blue);

        this.redNumbers = red;
        this.blueNumbers = blue;
        ballPanel.setNumbers(red, blue);
        return this;
    }

    public void playEnterAnimation() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.enter_from_left);
        // The animation waits 200 ms, then runs for 700 ms with deceleration; fillAfter keeps the
        // panel at its end position, and setDuration overrides any duration in the resource.
        animation.setStartOffset(200);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setFillAfter(true);
        animation.setDuration(700);
        // setAnimation only attaches the animation; it runs when the panel is next drawn rather
        // than being started here.
        ballPanel.setAnimation(animation);
    }
}
