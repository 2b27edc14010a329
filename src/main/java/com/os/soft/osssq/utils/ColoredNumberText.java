/*
 * Builds colored display text for lottery picks. Numbers are zero-padded to two digits and joined
 * with two spaces. Each group is then appended to an HtmlColorBuilder in the red, dan or blue
 * color from the app resources. buildPlanText picks the labelled dan-drag layout when the plan has
 * dan numbers and the plain red-plus-blue layout otherwise, pulling each group through
 * PlanNumberSelector.
 */
package com.os.soft.osssq.utils;

import android.content.Context;
import android.text.Spanned;

import com.google.common.base.Joiner;
import com.google.common.collect.FluentIterable;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.pojo.PlanNumber;

import java.util.List;

public class ColoredNumberText {
    private static final String SEPARATOR = "  ";

    private ColoredNumberText() {
    }

    /**
     * Example: reds [3,15] and blue [7] become "03  15  " in red followed by "07" in blue.
     */
    public static Spanned buildColoredText(Context context, List<Integer> redNumbers, List<Integer> blueNumbers) {
        return new HtmlColorBuilder()
                .appendColor(joinNumbers(redNumbers) + SEPARATOR, context.getResources().getColor(R.color.red_ball))
                .appendColor(joinNumbers(blueNumbers), context.getResources().getColor(R.color.blue_ball))
                .build();
    }

    private static String joinNumbers(List<Integer> numbers) {
        return FluentIterable.from(numbers)
                .transform(new TwoDigitFormatter()).join(Joiner.on(SEPARATOR));
    }

    public static Spanned buildPlanText(Context context, List<PlanNumber> planNumbers) {
        Spanned ret;
        if (LotteryPlanUtils.hasDanNumbers(planNumbers)) {
            List<Integer> dan = PlanNumberSelector.getDanNumbers(planNumbers),
                    drag = PlanNumberSelector.getDragNumbers(planNumbers),
                    blue = PlanNumberSelector.getBlueNumbers(planNumbers);
            ret = buildDanPlanText(context, dan, drag, blue);
        } else {
            ret = buildColoredText(context, PlanNumberSelector.getRedNumbers(planNumbers), PlanNumberSelector.getBlueNumbers(planNumbers));
        }
        return ret;
    }

    public static Spanned buildDanPlanText(Context context, List<Integer> dan, List<Integer> drag, List<Integer> blue) {
        return new HtmlColorBuilder()
                .appendColor("胆 : " + joinNumbers(dan) + SEPARATOR, context.getResources().getColor(R.color.number_dan))
                .appendColor("拖 : " + joinNumbers(drag) + SEPARATOR, context.getResources().getColor(R.color.red_ball))
                .appendColor(joinNumbers(blue), context.getResources().getColor(R.color.blue_ball))
                .build();
    }
}
