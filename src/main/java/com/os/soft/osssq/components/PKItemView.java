/*
 * Shows a row that compares two forecasts side by side. The constructor inflates the row layout,
 * binds its widgets through ButterKnife and gives both columns the same fixed sizes. bindForecast
 * then fills each title, adds one numbered ball per hit number to that side's panel, and picks the
 * win, lose or tie badges from ForecastUtils.judgeOutcome. Ball colour follows the ranking type:
 * the listed red types get red balls and every other type gets blue.
 */
package com.os.soft.osssq.components;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.pojo.MarsorbotForecastDetail;
import com.os.soft.osssq.utils.ForecastUtils;
import com.os.soft.osssq.utils.ViewFinders;

import app.common2.ScreenAdapter;
import app.common2.StringUtils;
import app.config2.LotteryEnums;

import java.util.Arrays;
import java.util.List;

/**
 * Shows one head-to-head row: an expert forecast on one side and a Pelrimex forecast on the other,
 * each with a title, its hit balls and a win, lose or tie badge.
 */
public class PKItemView extends LinearLayout {

    @Bind(R.id.pk_expert_title)
    TextView expertTitle;

    @Bind(R.id.pk_pelrimex_title)
    TextView pelrimexTitle;

    @Bind(R.id.pk_expert_win)
    ImageView expertImgWin;

    @Bind(R.id.pk_pelrimex_win)
    ImageView pelrimexImgWin;

    @Bind(R.id.pk_expert_hit_container)
    LinearLayout expertHitNumberPanel;

    @Bind(R.id.pk_pelrimex_hit_container)
    LinearLayout pelrimexHitNumberPanel;

    @Bind(R.id.pk_center_cable)
    View centerCable;

    public PKItemView(Context context) {
        this(context, null);
    }

    public PKItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // The layout must be inflated into this view before ButterKnife.bind, because binding
        // looks the ids up among this view's children.
        inflate(context, R.layout.lt_page_pk_item, this);
        ButterKnife.bind(this, this);

        // The same sizes and margins go to the expert and Pelrimex widgets so that the two columns
        // line up.
        ViewFinders.textView().textSize(28).width(300).marginLeft(10).applyToAll(new TextView[]{expertTitle, pelrimexTitle});
        ViewFinders.view().width(58).height(58).marginLeft(18).marginRight(10).applyToAll(new View[]{expertImgWin, pelrimexImgWin});
        ViewFinders.view().width(248).height(34).marginRight(8).applyToAll(new View[]{expertHitNumberPanel, pelrimexHitNumberPanel});
        ViewFinders.view().width(270).height(24).marginLeft(20).apply(centerCable);
    }

    public void reset() {

    }

    /**
     * The pair's first item is always the expert side and the second the Pelrimex side; bindForecast
     * passes the same pair to ForecastUtils.judgeOutcome, so the order must not be swapped.
     */
    public void bindForecast(Pair<MarsorbotForecastDetail, MarsorbotForecastDetail> arg) {

        // arg and both of its members must be non-null, and each must have a ranking type, or the
        // title lines throw NullPointerException.
        MarsorbotForecastDetail expertResult = arg.first;
        MarsorbotForecastDetail pelrimexResult = arg.second;

        //step 1. bind title
        expertTitle.setText(expertResult.getRankingType().getDescription());
        pelrimexTitle.setText(pelrimexResult.getRankingType().getDescription());

        //step 2. bind hit numbers
        if (!StringUtils.isBlank(expertResult.getHitNumbers())) {
            addHitBalls(Arrays.asList(expertResult.getHitNumbers().split(",")), expertResult.getRankingType(), expertHitNumberPanel);
        }
        if (!StringUtils.isBlank(pelrimexResult.getHitNumbers())) {
            addHitBalls(Arrays.asList(pelrimexResult.getHitNumbers().split(",")), pelrimexResult.getRankingType(), pelrimexHitNumberPanel);
        }

        //step 3. set win or lose image.
        if (ForecastUtils.judgeOutcome(arg) == ForecastUtils.ForecastOutcome.ExpertWin) {
            expertImgWin.setBackgroundResource(R.drawable.pk_win);
            pelrimexImgWin.setBackgroundResource(R.drawable.pk_lose);

        } else if (ForecastUtils.judgeOutcome(arg) == ForecastUtils.ForecastOutcome.PelrimexWin) {
            pelrimexImgWin.setBackgroundResource(R.drawable.pk_win);
            expertImgWin.setBackgroundResource(R.drawable.pk_lose);
        } else {
            pelrimexImgWin.setBackgroundResource(R.drawable.pk_tie);
            expertImgWin.setBackgroundResource(R.drawable.pk_tie);
        }
    }

    private void addHitBalls(List<String> numbers, LotteryEnums.RankingType type, LinearLayout container) {

        int res;
        int color;
        // Only these five ranking types choose red; any other type, null included, fails every
        // comparison and falls through to blue.
        if (type == LotteryEnums.RankingType.Red12 || type == LotteryEnums.RankingType.Red20 ||
                type == LotteryEnums.RankingType.RedDan1 || type == LotteryEnums.RankingType.RedDan2 ||
                type == LotteryEnums.RankingType.RedDan3) {
            res = R.drawable.hollowredball;
            color = R.color.red_ball;
        } else {
            res = R.drawable.hollowblueball;
            color = R.color.blue_ball;
        }
        // Each piece of the comma split must parse as an int. For example, "3,15" gives balls 3
        // and 15, but " 15" or an empty piece between two commas throws NumberFormatException.
        // Trailing commas are harmless because split drops trailing empty pieces.
        for (String num : numbers) {
            container.addView(createBallView(res, color, Integer.parseInt(num)));
        }
    }

    private TextView createBallView(int resId, int colorId, int number) {
        TextView textView = new TextView(getContext());
        textView.setBackgroundResource(resId);
        textView.setTextColor(getResources().getColor(colorId));
        textView.setGravity(Gravity.CENTER);
        // %02d pads to two digits, so 7 shows as 07 and 15 stays 15.
        textView.setText(String.format("%02d", number));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenAdapter.getInstanceCached().scaleInt(22));
        // The 32 by 32 size, 22 text size and 4 side margins all pass through ScreenAdapter's
        // scaleInt, and the text size is applied as pixels.
        LayoutParams params = new LinearLayout.LayoutParams(ScreenAdapter.getInstanceCached().scaleInt(32), ScreenAdapter.getInstanceCached().scaleInt(32));
        params.leftMargin = ScreenAdapter.getInstanceCached().scaleInt(4);
        params.rightMargin = ScreenAdapter.getInstanceCached().scaleInt(4);
        textView.setLayoutParams(params);
        return textView;
    }
}
