/*
 * Opens the DanTuo screen directly through ActivityUtils, with no login check. Clicks less than
 * 800 ms after the last accepted one are ignored, and the first click always passes.
 */
package com.os.soft.osssq.fragment;

import android.view.View;

import com.os.soft.osssq.activity.ContentDanTuoActivity;
import app.common2.ActivityUtils;

final class OpenDanTuoClickListener implements View.OnClickListener {

    private long lastClickTime;
    private final ContentAnalysisChoiceFragment fragment;

    OpenDanTuoClickListener(ContentAnalysisChoiceFragment fragment) {
        this.fragment = fragment;
        lastClickTime = 0;
    }

    @Override
    public void onClick(View v) {
        if (System.currentTimeMillis() - lastClickTime >= 800) {
            lastClickTime = System.currentTimeMillis();
            ActivityUtils.startActivity(fragment.getActivity(), ContentDanTuoActivity.class);
        }
    }

}
