/*
 * Opens the app's store page through a market link built from the package name. The link is shown
 * in a chooser titled with the rating string, and clicks within 800 ms of the last accepted one
 * are ignored.
 */
package com.os.soft.osssq.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelrimex.lottery.R;

final class RateAppClickListener implements View.OnClickListener {

    private long lastClickTime;
    private final ContentMyLotteryFragment fragment;

    RateAppClickListener(ContentMyLotteryFragment f) {
        this.fragment = f;
        lastClickTime = 0;
    }

    @Override
    public void onClick(View view) {
        if (System.currentTimeMillis() - lastClickTime >= 800) {
            lastClickTime = System.currentTimeMillis();
            Uri uri = Uri.parse("market://details?id=" + fragment.getActivity().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // The chooser lets the user pick which installed app handles the market link, and the
            // fragment starts it.
            fragment.startActivity(Intent.createChooser( // start chooser
                    intent, fragment.getString(R.string.about_market_rating)));
        }
    }
}
