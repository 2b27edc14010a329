package com.os.soft.osssq.fragment;

import android.graphics.Rect;

import com.os.soft.osssq.components.CommonScrollView;

class ScrollVisibilityListener implements CommonScrollView.OnScrollChangedListener {

    final ContentForecastFragment fragment;

    ScrollVisibilityListener(ContentForecastFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChanged3(int l, int t, int oldl, int oldt) {
        Rect rect = new Rect();

        // Plays once each time the view comes back into sight below the header; firstLoad resets
        // when it leaves.
        if (fragment.forecastAnimation.getGlobalVisibleRect(rect)) {
            if (!fragment.firstLoad && rect.top > fragment.headerHeight) {
                fragment.firstLoad = true;
                fragment.forecastAnimation.playAnimation(true);
            }
        } else {
            fragment.firstLoad = false;
        }
    }
}
