/*
 * Click handler for the expert info fragment. The ButterKnife base class filters out rapid repeat
 * clicks, and doClick then calls the fragment's imageBrower without the view.
 */
package com.os.soft.osssq.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ExpertInfoImageClickListener extends DebouncingOnClickListener {

    private final ExpertInfoFragment$$ViewBinder binder;
    private final ExpertInfoFragment fragment;

    ExpertInfoImageClickListener(ExpertInfoFragment$$ViewBinder b, ExpertInfoFragment f) {
        this.binder = b;
        this.fragment = f;
    }

    @Override
    public void doClick(View view) {
        fragment.imageBrower();
    }

}
