/*
 * Opens the rotation matrix screen with copies of BottomBar's picks when at least seven red balls
 * and one blue ball are chosen, and shows a toast otherwise.
 */
package com.os.soft.osssq.components.screen_forecast_result;

import android.view.View;

import app.common2.CommonUtils2;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.activity.ContentRotationMatrixActivity;

import java.util.ArrayList;

/**
 * "矩阵"按钮点击监听器。
 *
 * <p>至少选择7个红球和1个蓝球时打开RotationMatrix页面，否则提示用户。
 */
class MatrixClickListener implements View.OnClickListener {
  final BottomBar bottomBar;

  MatrixClickListener(BottomBar bottomBar) {
    this.bottomBar = bottomBar;
  }

  @Override
  public void onClick(View v) {
    // Example: 6 red with 2 blue, or 9 red with no blue, gets the toast; 7 red with 1 blue opens
    // the screen.
    if (bottomBar.redBalls.size() < 7 || bottomBar.blueBalls.isEmpty()) {
      CommonUtils2.showToast(R.string.toast_filter_by_rotation_matrix);
    } else {
      ContentRotationMatrixActivity.launch(bottomBar.getContext(),
          new ArrayList<Integer>(bottomBar.redBalls),
          new ArrayList<Integer>(bottomBar.blueBalls));
    }
  }
}
