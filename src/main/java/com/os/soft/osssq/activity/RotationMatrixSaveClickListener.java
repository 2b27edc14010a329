/*
 * Saves the computed combinations to the cart. It refuses a missing or empty result and any result
 * with more than 200 combinations. Otherwise it turns each red ball combination into a plan that
 * carries the activity's blue balls, and it stores all plans in a RotationMatrixResult along with
 * the type's counts and the source numbers.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import app.common2.CommonUtils2;
import app.common2.FormatUtil;
import app.config2.LotteryEnums;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.pojo.Plan;
import com.os.soft.osssq.pojo.RotationMatrixResult;
import com.os.soft.osssq.utils.CartUtils;
import com.os.soft.osssq.utils.PlanBuilder;

import java.util.ArrayList;
import java.util.List;

class RotationMatrixSaveClickListener implements View.OnClickListener {

    final ContentRotationMatrixActivity activity;

    RotationMatrixSaveClickListener(ContentRotationMatrixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (null == activity.matrixCombinations || activity.matrixCombinations.isEmpty()) {
            CommonUtils2.showToast(activity.getString(R.string.rotation_matrix_empty));
            return;
        } else if (activity.matrixCombinations.size() > 200) {
            CommonUtils2.showToast(activity.getString(R.string.page_cart_buy_invalid_too_many_plans,
                "200"));
            return;
        }

        List<Plan> plans = new ArrayList<Plan>();
        for (List<Integer> redBalls : activity.matrixCombinations) {
            Plan p = new PlanBuilder(LotteryEnums.SourceType.RotationMatrix)
                .setRedNumbers(redBalls).setBlueNumbers(new ArrayList<Integer>(activity.blueBalls)).build();
            plans.add(p);
        }
        RotationMatrixResult result = new RotationMatrixResult();
        // The creation time and the last update time both start as the current time.
        result.setCreateDate(FormatUtil.formatNowDateTime());
        result.setLastupdate(FormatUtil.formatNowDateTime());
        result.setResultPlans(plans);
        result.setEnsureCount(activity.currentType.guaranteeCount);
        result.setHopeHitCount(activity.currentType.hitCount);
        result.setSourceNumbers(activity.buildPlanNumbers());
        CartUtils.saveToCart(activity, result);
    }

}
