/*
 * Shows the operation bar while the lucky-plan adapter reports a selection. When the selection is
 * cleared it hides the bar with GONE, which also frees its layout space.
 */
package com.os.soft.osssq.fragment;

import android.view.View;

import com.os.soft.osssq.adapters.LuckyPlanAdapter;

class LuckySelectionListener implements LuckyPlanAdapter.SelectionListener {

    final ContentLuckyListFragment fragment;

    LuckySelectionListener(ContentLuckyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectionChanged(boolean selected) {
        fragment.operationBar.setVisibility(selected ? View.VISIBLE : View.GONE);
    }
}
