/*
 * Selection callback from FavoritePlanAdapter. It shows the favorite list fragment's operation bar
 * when told visible, and sets it to GONE so it takes no layout space otherwise.
 */
package com.os.soft.osssq.fragment;

import android.view.View;

import com.os.soft.osssq.adapters.FavoritePlanAdapter;

class FavoriteListVisibilityListener implements FavoritePlanAdapter.SelectionListener{
    final ContentFavoriteListFragment fragment;

    FavoriteListVisibilityListener(ContentFavoriteListFragment contentFavoriteListFragment) {
        this.fragment=contentFavoriteListFragment;
    }

    @Override
    public void onSelectionChanged(boolean visible) {
        fragment.operationBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
