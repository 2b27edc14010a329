/*
 * Checkbox listener for favorite plans. Checking it clears allFavoritesBox and the current
 * favoritePlans, then opens the favorites screen for a result with request code 102. Unchecking it
 * removes the views in customContainer.
 */
package com.os.soft.osssq.activity;

import android.content.Intent;
import android.widget.CompoundButton;

class OneKeyBetFavoriteCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ContentOneKeyBetActivity activity;

    OneKeyBetFavoriteCheckedListener(ContentOneKeyBetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton v, boolean isChecked) {
        if (activity.allFavoritesBox.isChecked() && isChecked) {
            activity.allFavoritesBox.setChecked(false);
        }

        if (!isChecked) {
            activity.customContainer.removeAllViews();
        } else {
            activity.favoritePlans.clear();
            Intent intent = new Intent(activity, ContentLuckyFavoriteActivity.class);
            // With CLEAR_TOP, an existing favorites activity in the task is brought forward, and
            // the activities above it are cleared instead of stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("ExtraBetBtnName", "确定");
            activity.startActivityForResult(intent, 102);
        }
    }
}
