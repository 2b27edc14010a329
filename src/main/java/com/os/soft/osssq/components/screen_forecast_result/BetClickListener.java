/*
 * Handles the bet-now tap. It checks BottomBar's current red and blue picks with PlanBuilder and
 * shows a toast when they cannot form a plan; otherwise it builds a manually sourced plan and
 * saves it to the cart.
 */
package com.os.soft.osssq.components.screen_forecast_result;

import android.view.View;

import app.config2.LotteryEnums;
import app.common2.CommonUtils2;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.pojo.Plan;
import com.os.soft.osssq.utils.CartUtils;
import com.os.soft.osssq.utils.PlanBuilder;

import java.util.ArrayList;

/**
 * "立即投注"按钮点击监听器。
 *
 * <p>当用户点击"立即投注"时，构建Plan并添加到购物车。
 */
class BetClickListener implements View.OnClickListener {
  final BottomBar bottomBar;

  BetClickListener(BottomBar bottomBar) {
    this.bottomBar = bottomBar;
  }

  @Override
  public void onClick(View v) {
    boolean canPlan = PlanBuilder.isValidSelection(bottomBar.redBalls, bottomBar.blueBalls);

    if (!canPlan) {
      CommonUtils2.showToast(R.string.common_can_not_makeup_plan);
    } else {
      Plan plan = new PlanBuilder(LotteryEnums.SourceType.Manual)
          .setRedNumbers(new ArrayList<>(bottomBar.redBalls))
          .setBlueNumbers(new ArrayList<>(bottomBar.blueBalls))
          .setCalculateScore(false)
          .build();

      CartUtils.saveToCart(bottomBar.getContext(), plan);
    }
  }
}
