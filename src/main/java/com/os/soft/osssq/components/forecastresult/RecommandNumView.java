/*
 * Shows one recommended pick: a row of number slots, a grade that counts up, an indicator image,
 * and a stroke image revealed by clipping. Callers set the data with setBalls and setNumber, then
 * call playNumAnimation. Playback runs as a chain. RecommandNumFillRunnable fills the slots one by
 * one from pendingNums, then starts gradeText's count-up. setNumber gives gradeText a
 * RecommandNumAnimateRunnable as its end action, and that runnable calls animateStroke, which
 * raises the stroke's clip level from 0 to full. setBalls must come before playNumAnimation, or
 * there are no numbers to fill.
 */
package com.os.soft.osssq.components.forecastresult;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.config2.ConfigIds;
import app.view.ChildViews;
import app.view.LinearLayoutBuilder;
import app.view.TextViewBuilder;
import app.view.ViewBuilder;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.utils.DimenUtils;
import com.os.soft.osssq.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecommandNumView extends LinearLayout {

    /**
     * This is a ClipDrawable's full level: it shows the whole image, while 0 hides it.
     */
    private static final int MAX_LEVEL = 10000;

    IncreasingNumberTextView gradeText;

    LinearLayout numsLayout;

    /**
     * Holds the numbers still to be shown. It stays empty until setBalls, so playing earlier goes
     * straight to the grade animation.
     */
    List<Integer> pendingNums = Collections.emptyList();
    private ImageView indicatorImage;
    private ImageView strokeImage;

    public RecommandNumView(Context context) {
        super(context);
        init();
    }

    public RecommandNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Inflates into this view itself, so the layout's views become its children and findViews
        // can look them up by id.
        inflate(getContext(), R.layout.forecast_end_recommand_view, this);
        findViews();
        setupLayouts();
    }

    private void findViews() {
        numsLayout = (LinearLayout) findViewById(R.id.forecast_end_recommand_nums);
        strokeImage = (ImageView) findViewById(R.id.forecast_end_grade_stroke);
        gradeText = (IncreasingNumberTextView) findViewById(R.id.forecast_end_grade_txt);
        indicatorImage = (ImageView) findViewById(R.id.forecast_end_recommand_num_indicator);
    }

    private void setupLayouts() {
        new TextViewBuilder<>().textSize(ConfigIds.getTextSize36())
                .padding(0, 0, DimenUtils.getScaledSize(8), 0)
                .applyChecked(gradeText);

        new ViewBuilder<>().height(DimenUtils.getScaledSize(96)).width(DimenUtils.getScaledSize(80))
                .applyChecked(indicatorImage);
        new ViewBuilder<>().width(DimenUtils.getScaledSize(95)).height(DimenUtils.getScaledSize(13))
                .applyChecked(strokeImage);

        new ViewBuilder<>().padding(DimenUtils.getScaledSize(12), 0, DimenUtils.getScaledSize(12), 0)
                .applyChecked(findViewById(R.id.forecast_end_grade_container));

        // Every number slot gets the same scaled 60 by 60 size and text size through this shared
        // builder.
        ViewBuilder builder = new TextViewBuilder<>().textSize(ConfigIds.getTextSize28())
                .width(DimenUtils.getScaledSize(60))
                .height(DimenUtils.getScaledSize(60));

        // The builder is applied to each existing child of numsLayout, so the layout must already
        // hold its slots.
        ChildViews.of(numsLayout).applyAll(builder);

        new LinearLayoutBuilder<>().spacing(DimenUtils.getScaledSize(20))
                .applyChecked(numsLayout);
    }

    public void setIndicator(int indResId) {
        indicatorImage.setImageResource(indResId);
    }

    /**
     * The grade counts up to number over 1000 ms. Returns this so the call can be chained with
     * setBalls.
     */
    public RecommandNumView setNumber(double number) {
        gradeText.setTargetValue(number).setAnimationDuration(1000L).setEndAction(new RecommandNumAnimateRunnable(this));

        return this;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    final void animateStroke() {
        // The stroke image's drawable must be a ClipDrawable, or this cast fails.
        final ClipDrawable drawable = (ClipDrawable) strokeImage.getDrawable();

        // Before Honeycomb the stroke is shown at full level at once. Otherwise its level rises
        // from 0 to 10000 over 200 ms.
        if (DisplayUtils.isPreHoneycomb()) {
            drawable.setLevel(MAX_LEVEL);
        } else {
            ValueAnimator animator = ValueAnimator.ofInt(0, MAX_LEVEL).setDuration(200L);
            animator.addUpdateListener(new ClipLevelUpdateListener(this, drawable));
            animator.start();
        }
    }

    public RecommandNumView setBalls(List<Integer> redNums, List<Integer> blueNums) {
        // Sorts the caller's lists in place, so they must be mutable. The result lists all red
        // numbers in ascending order, then all blue ones; red [12, 3] and blue [7] give [3, 12,
        // 7].
        Collections.sort(redNums);
        Collections.sort(blueNums);

        pendingNums = new ArrayList<Integer>(redNums.size() + blueNums.size());
        pendingNums.addAll(redNums);
        pendingNums.addAll(blueNums);

        return this;
    }

    public void playNumAnimation() {
        // A new Handler binds to the calling thread's Looper, so this must be called on a thread
        // that has one. The first fill runs on a later pass of that loop.
        new Handler().post(new RecommandNumFillRunnable(this));
    }
}
