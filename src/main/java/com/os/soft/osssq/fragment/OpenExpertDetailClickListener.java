/*
 * Opens the invited expert detail activity for the fragment's expertInfo, using the clicked view's
 * context. Every click is handled, with no debounce.
 */
package com.os.soft.osssq.fragment;

import android.view.View;

import com.os.soft.osssq.activity.ContentSpecialInvitedExpertDetailActivity;

final class OpenExpertDetailClickListener implements View.OnClickListener {

    private final ExpertForecastDetailFragment fragment;

    OpenExpertDetailClickListener(ExpertForecastDetailFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View view) {
        ContentSpecialInvitedExpertDetailActivity.start(view.getContext(), fragment.expertInfo);
    }

}
