/*
 * Passes a tap on a deletable text row to the adapter's item action listener, along with the
 * tapped view and the row's item.
 */
package com.os.soft.osssq.adapters;

import android.view.View;

class HolderClickListener implements View.OnClickListener {
    final DeletableTextAdapter.DeletableItemViewHolder holder;
    final DeletableTextAdapter.ItemData item;

    HolderClickListener(DeletableTextAdapter.DeletableItemViewHolder holder, DeletableTextAdapter.ItemData item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at tap time, so a null listener turns the tap into a no-op.
        if (holder.adapter.itemActionListener != null) {
            holder.adapter.itemActionListener.onItemAction(v, item);
        }
    }
}
