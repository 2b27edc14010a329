/*
 * Recomputes the bet summary whenever the cart's checked items change.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.adapters.CartExpandableListAdapter;

class CartNumberChangeListener implements CartExpandableListAdapter.OnSelectionChangedListener {
    final ContentCartActivity activity;

    CartNumberChangeListener(ContentCartActivity contentCartActivity) {
        this.activity = contentCartActivity;
    }

    @Override
    public void onSelectionChanged(int groupsCount, int checkedItems) {
        // Per-item count is 2 × multiple × follow-up. With multiple 3 and follow-up 2 that is 12,
        // so 5 checked items give a total of 60.
        int betCount = 2 * activity.multipleButton.getNum() * activity.followUpButton.getNum();
        int totalBet = checkedItems * betCount;
        activity.operationBar.setBetInfo(checkedItems, totalBet);
        activity.pendingCount = checkedItems;
    }
}
