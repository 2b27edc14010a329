/*
 * Passes a tap to the adapter's delete listener, along with the tapped view and the row's item.
 */
package com.os.soft.osssq.adapters;

import android.view.View;

class HolderDetailClickListener implements View.OnClickListener {
    final DeletableTextAdapter.DeletableItemViewHolder holder;
    final DeletableTextAdapter.ItemData item;

    HolderDetailClickListener(DeletableTextAdapter.DeletableItemViewHolder holder, DeletableTextAdapter.ItemData item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The listener is looked up at tap time; with none set, the tap does nothing.
        if (holder.adapter.deleteListener != null) {
            holder.adapter.deleteListener.onItemAction(v, item);
        }
    }
}
