/*
 * Click handler for the favorite list fragment: when the fragment has a non-empty bet button name
 * it returns the favorites, otherwise it shares them.
 */
package com.os.soft.osssq.fragment;

import android.text.TextUtils;
import android.view.View;

class FavoriteListClickListener implements View.OnClickListener {
    final ContentFavoriteListFragment fragment;

    FavoriteListClickListener(ContentFavoriteListFragment contentFavoriteListFragment) {
        this.fragment=contentFavoriteListFragment;
    }

    @Override
    public void onClick(View v) {
        if(!TextUtils.isEmpty(fragment.betButtonName)) fragment.returnFavorites();
        else fragment.shareFavorites();
    }
}
