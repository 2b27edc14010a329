/*
 * Runnable posted to the UI thread that passes loaded draw data to showDrawnResult on the dialog
 * held by the success listener that created it.
 */
package com.os.soft.osssq.dialogs;

import com.os.soft.osssq.pojo.DrawnData;

class FavoritesErrorListener
        implements Runnable {
    final FavoritesSuccessListener callback;
    final DrawnData data;

    FavoritesErrorListener(FavoritesSuccessListener favoritessuccesslistener, DrawnData drawndata) {
        super();
        callback = favoritessuccesslistener;
        data = drawndata;
    }

    @Override
    public void run() {
        callback.dialog.showDrawnResult(data);
    }
}
