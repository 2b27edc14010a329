/*
 * Handles the "go to lucky favorite" button of LuckyNumberDialog, guarded by an 800 ms click
 * interval. It opens ContentLuckyFavoriteActivity unless the dialog came from there, then finishes
 * the host activity and dismisses the dialog.
 */
package com.os.soft.osssq.dialogs;

import android.view.View;

import com.os.soft.osssq.activity.ContentLuckyFavoriteActivity;
import app.common2.ActivityUtils;

class LuckyFavoriteClickListener implements View.OnClickListener {
    final LuckyNumberDialog dialog;
    private long lastClickTime;

    LuckyFavoriteClickListener(LuckyNumberDialog dialog) {
        this.dialog = dialog;
        this.lastClickTime = 0;
    }

    public void onClick(View v) {
        if (System.currentTimeMillis() - this.lastClickTime >= 800) {
            this.lastClickTime = System.currentTimeMillis();
            // A null comeInSource also differs from LuckyFavorite, so the favorite activity is
            // started in that case too.
            if (this.dialog.comeInSource != LuckyNumberDialog.ComeInSource.LuckyFavorite) {
                ActivityUtils.startActivity(this.dialog.hostActivity, ContentLuckyFavoriteActivity.class);
            }
            // The host is finished in both cases, so from LuckyFavorite the user returns to
            // whatever lies beneath it.
            this.dialog.hostActivity.finish();
            this.dialog.getDialog().dismiss();
        }
    }
}
