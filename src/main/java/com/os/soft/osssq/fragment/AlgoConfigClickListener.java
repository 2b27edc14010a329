/*
 * Opens the algorithm-config screen for a result, using request code 1001. A click within 500 ms
 * of the last accepted click is ignored.
 */
package com.os.soft.osssq.fragment;

import android.content.Intent;
import android.view.View;

import com.os.soft.osssq.activity.ContentAlgoConfigActivity;

class AlgoConfigClickListener implements View.OnClickListener {
    final ContentForecastFragment fragment;

    /**
     * Starting at 1 instead of the current time lets the very first click through.
     */
    private long lastClickTime = 1;

    AlgoConfigClickListener(ContentForecastFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (System.currentTimeMillis() - lastClickTime < 500) {
            return;
        }

        lastClickTime = System.currentTimeMillis();

        Intent intent = new Intent();

        intent.setClass(fragment.getActivity(), ContentAlgoConfigActivity.class);

        fragment.startActivityForResult(intent, 1001);
    }
}
