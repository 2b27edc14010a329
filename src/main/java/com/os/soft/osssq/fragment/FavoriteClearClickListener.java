/*
 * Tapping the bound view calls the fragment's openManualChoice. No debounce or network check is
 * applied here.
 */
package com.os.soft.osssq.fragment;

import android.view.View;

class FavoriteClearClickListener implements View.OnClickListener {
    final ContentFavoriteListFragment fragment;

    FavoriteClearClickListener(ContentFavoriteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openManualChoice();
    }
}
