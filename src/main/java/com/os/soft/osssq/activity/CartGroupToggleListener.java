/*
 * Keeps the cart list's groups in step with their check boxes. Checking a group collapses it in
 * the expandable list, and unchecking it expands it again.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.adapters.CartExpandableListAdapter;

class CartGroupToggleListener implements CartExpandableListAdapter.OnItemCheckedListener {
    final ContentCartActivity activity;

    CartGroupToggleListener(ContentCartActivity contentCartActivity) {
        this.activity = contentCartActivity;
    }

    @Override
    public void onItemCheckedChanged(int groupPosition, boolean isChecked) {
        if (isChecked) {
            activity.cartListView.collapseGroup(groupPosition);
        } else {
            activity.cartListView.expandGroup(groupPosition);
        }
    }
}
