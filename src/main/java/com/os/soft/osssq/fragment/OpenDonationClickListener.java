/*
 * Opens the donation screen directly through ActivityUtils, with no login check. Clicks less than
 * 800 ms after the last accepted one are ignored, and the first click always passes.
 */
package com.os.soft.osssq.fragment;

import android.view.View;

import com.os.soft.osssq.activity.ContentDonationActivity;
import app.common2.ActivityUtils;

final class OpenDonationClickListener implements View.OnClickListener {

    private long lastClickTime;

    private final ContentThanksRadioFragment fragment;

    OpenDonationClickListener(ContentThanksRadioFragment f) {
        this.fragment = f;
        lastClickTime = 0;
    }

    @Override
    public void onClick(View view) {
        if (System.currentTimeMillis() - lastClickTime >= 800) {
            lastClickTime = System.currentTimeMillis();
            ActivityUtils.startActivity(fragment.getActivity(), ContentDonationActivity.class);
        }
    }

}
