/*
 * Dismisses the favorite-number dialog on click, dropping any click that arrives less than 800 ms
 * after the last accepted one.
 */
package com.os.soft.osssq.dialogs;

import android.view.View;

/*
* 防抖动点击事件
*/
class DebounceClickListener implements View.OnClickListener {
    private long lastClickTime;
    final FavoriteNumberDialog dialog;

    DebounceClickListener(FavoriteNumberDialog dialog) {
        this.dialog =dialog;
        lastClickTime = 0L;
    }

    @Override
    public void onClick(View view) {
        long l = System.currentTimeMillis();
        // Because lastClickTime starts at 0, the first click always passes; a second click 500 ms
        // later returns here.
        if (l - lastClickTime < 800L) {
            return;
        } else {
            lastClickTime = System.currentTimeMillis();
            this.dialog.getDialog().dismiss();
            return;
        }
    }
}
