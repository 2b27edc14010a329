/*
 * Opens the in-app web view on the game URL from the server configuration, titled with the
 * discover_activity string, and ignores taps within 500 ms of the last accepted one. The web view
 * gets its settings through the bundle keys displayTitle, title and url.
 */
package com.os.soft.osssq.fragment;

import android.os.Bundle;
import android.view.View;

import app.common2.ActivityUtils;
import app.config2.AppContext;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.activity.ContentWebViewActivity;

class DiscoverActivityClickListener implements View.OnClickListener {
    final ContentDiscoverFragment fragment;

    long lastClickTime = 0;

    DiscoverActivityClickListener(ContentDiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < 500L) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        Bundle bundle = new Bundle();
        bundle.putBoolean("displayTitle", true);
        bundle.putString("title", fragment.getActivity().getString(R.string.discover_activity));
        // The URL is read from AppContext.ServerConfig on every accepted tap rather than being
        // kept in the listener.
        bundle.putString("url", AppContext.ServerConfig.getGameUrl());
        ActivityUtils.startActivity(fragment.getActivity(), ContentWebViewActivity.class, bundle, new int[0]);
    }
}
