/*
 * Opens the mine screen directly through ActivityUtils with an empty options array. Every click is
 * handled, with no debounce or login check.
 */
package com.os.soft.osssq.fragment;

import android.view.View;

import com.os.soft.osssq.activity.ContentMineActivity;
import app.common2.ActivityUtils;

final class OpenMineClickListener implements View.OnClickListener {

    private final ContentMyLotteryFragment fragment;

    OpenMineClickListener(ContentMyLotteryFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View view) {
        ActivityUtils.startActivity(fragment.getActivity(), ContentMineActivity.class, new int[]{});
    }
}
