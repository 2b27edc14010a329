/*
 * When an entry is picked, closes the pull-down popup, stores that entry's value as the view's
 * count and shows it as the value text.
 */
package com.os.soft.osssq.components;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import java.util.ArrayList;

class PullDownItemClickListener implements AdapterView.OnItemClickListener {
    final PullDownView pullDownView;
    final PopupWindow popupWindow;
    final ArrayList items;

    PullDownItemClickListener(PullDownView pullDownView, PopupWindow popupWindow, ArrayList items) {
        this.pullDownView = pullDownView;
        this.popupWindow = popupWindow;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        popupWindow.dismiss();
        // The position indexes the raw items list directly, so the list must follow the adapter's
        // order and hold an Integer there; any other type throws ClassCastException.
        pullDownView.count = (Integer) items.get(i);
        pullDownView.setValueText(pullDownView.count);
    }
}
