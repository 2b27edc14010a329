/*
 * On tap, runs login setup and fetches the community SDK for the host activity, then opens the
 * community feed screen with a slide-in-from-right animation. Taps within 500 ms of the last
 * accepted one are ignored.
 */
package com.os.soft.osssq.fragment;

import android.view.View;

import app.common2.ActivityUtils;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.utils.LoginInit;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.ui.activities.FeedsActivity;

class DiscoverCommunityClickListener implements View.OnClickListener {
    final ContentDiscoverFragment fragment;

    long lastClickTime = 0;

    DiscoverCommunityClickListener(ContentDiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < 500L) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        // Login setup and the SDK lookup run on every accepted tap, before the feed activity is
        // started.
        LoginInit.initLogin();
        CommunityFactory.getCommSDK(fragment.getActivity());
        // 启动社区中心
        ActivityUtils.startActivity(fragment.getActivity(), FeedsActivity.class);
        // overridePendingTransition applies to the activity start just issued, so it must come
        // right after startActivity.
        fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
