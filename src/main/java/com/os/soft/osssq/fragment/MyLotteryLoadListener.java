/*
 * Refreshes the user section of the my-lottery fragment once its data request returns. It updates
 * the remind point, spinner, login view, avatar, nickname and asset stats from the fragment and
 * UserCache.
 */
package com.os.soft.osssq.fragment;

import android.view.View;

import com.android.volley.Response;
import com.os.soft.osssq.business.UserCache;
import app.net.ApiResponse;
import app.common2.StringUtils;

import java.util.HashMap;

final class MyLotteryLoadListener implements Response.Listener<ApiResponse<HashMap>> {

    private final ContentMyLotteryFragment fragment;

    MyLotteryLoadListener(ContentMyLotteryFragment f) {
        this.fragment = f;
    }

    @Override
    public void onResponse(ApiResponse<HashMap> response) {
        onDataLoaded(response);
    }

    public void onDataLoaded(final ApiResponse<HashMap> response) {
        // Nothing is updated when the fragment is not added, because its views and activity may be
        // gone by the time the response arrives.
        if (fragment.isAdded()) {
            // The remind point view may be null, so its update is guarded.
            if (fragment.userInfoRemindPoint != null) {
                fragment.updateRemindPoint();
            }
            fragment.progressBar.setVisibility(View.GONE);
            fragment.updateLoginView();

            fragment.refreshUserImage();

            // An empty current user gives an empty name instead of reading the user's nickname.
            fragment.userName.setText(String.valueOf(StringUtils.isEmpty(UserCache.getCurrentUser()) ? ""
                    : UserCache.getCurrentUser().getNickname()));
            fragment.refreshAssetStats();
        }
    }
}
