/*
 * Click handler with two modes. When the fragment has a non-empty plan name it finishes with the
 * selection; otherwise, including a null name, it shares the list.
 */
package com.os.soft.osssq.fragment;

import android.text.TextUtils;
import android.view.View;

class LuckyToggleClickListener implements View.OnClickListener {

    final ContentLuckyListFragment fragment;

    LuckyToggleClickListener(ContentLuckyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(fragment.planName)) {
            fragment.finishWithSelection();
        } else {
            fragment.shareList();
        }
    }
}
