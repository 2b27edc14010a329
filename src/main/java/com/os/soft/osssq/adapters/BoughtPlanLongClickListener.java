package com.os.soft.osssq.adapters;

import android.view.View;

/**
 * 已投注方案项长按监听.
 */
class BoughtPlanLongClickListener implements
        View.OnLongClickListener {
    final BoughtRecordAdapter.ItemViewHolder holder;
    final int position;
    
    BoughtPlanLongClickListener(BoughtRecordAdapter.ItemViewHolder holder,
            int position) {
        this.holder = holder;
        this.position = position;
    }
    
    @Override
    public boolean onLongClick(View arg0) {
        // The long press is forwarded only when a listener has been set.
        if (holder.adapter.listener != null) {
            holder.adapter.listener.onItemLongClick(position);
            return true;
        }
        // Without a listener the long press is left unconsumed, so the click listener may still fire
        // on release.
        return false;
    }
    
}
