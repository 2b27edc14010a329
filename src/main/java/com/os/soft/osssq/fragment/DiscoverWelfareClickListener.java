/*
 * Opens the in-app web view on the URL returned by AppContext.ServerConfig.getWxTransferUrl(),
 * titled with the discover_welfare string. Taps within 500 ms of the last accepted one are
 * ignored.
 */
package com.os.soft.osssq.fragment;

import android.os.Bundle;
import android.view.View;

import app.common2.ActivityUtils;
import app.config2.AppContext;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.activity.ContentWebViewActivity;

class DiscoverWelfareClickListener implements View.OnClickListener {
    final ContentDiscoverFragment fragment;

    long lastClickTime = 0;

    DiscoverWelfareClickListener(ContentDiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        // Example: with an accepted tap at 2000 ms, a tap at 2400 ms returns here and one at 2600
        // ms opens the page.
        if (currentTime - lastClickTime < 500L) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        Bundle bundle = new Bundle();
        // displayTitle, title and url are the same keys the activity listener uses, so both open
        // the same web view with different content.
        bundle.putBoolean("displayTitle", true);
        bundle.putString("title", fragment.getActivity().getString(R.string.discover_welfare));
        bundle.putString("url", AppContext.ServerConfig.getWxTransferUrl());
        ActivityUtils.startActivity(fragment.getActivity(), ContentWebViewActivity.class, bundle, new int[0]);
    }
}
