/*
 * Click handler for a cart group header. It forwards the group position and the expanded flag to
 * notifyCheckedChanged.
 */
package com.os.soft.osssq.adapters;

import android.view.View;

/**
 * 点击分组的事件.
 */
class CartGroupClickListener implements View.OnClickListener {
    final CartExpandableListAdapter adapter;
    final int groupPosition;
    /**
     * Captured when the listener is created, so it reflects the state when the header was last
     * bound, not the state at click time.
     */
    final boolean expanded;
    
    CartGroupClickListener(
            CartExpandableListAdapter adapter, int groupPosition,
            boolean expanded) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.expanded = expanded;
    }
    
    @Override
    public void onClick(View arg0) {
        adapter.notifyCheckedChanged(groupPosition, expanded);
    }
    
}
