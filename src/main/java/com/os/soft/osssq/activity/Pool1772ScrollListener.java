/*
 * Shows or hides two floating containers as the scroll view moves, based on the vertical offset t.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.os.soft.osssq.components.CommonScrollView;

class Pool1772ScrollListener implements CommonScrollView.OnScrollChangedListener {

    final ContentPelrimex1772Activity activity;

    Pool1772ScrollListener(ContentPelrimex1772Activity activity) {
        this.activity = activity;
    }



    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The unlock bar shows only when the view is scrolled more than 10 px and lockedCount is
        // positive; at t of 10 or with nothing locked, it is hidden.
        if (t > 10 && activity.lockedCount > 0) {
            activity.unLockContainer.setVisibility(View.VISIBLE);
        } else {
            activity.unLockContainer.setVisibility(View.GONE);
        }
        // The history buttons appear once the offset passes the measured height of infoBase, so
        // with a 300 px infoBase they appear from t of 301.
        if (t > activity.infoBase.getMeasuredHeight()) {
            activity.historyBtnContainer.setVisibility(View.VISIBLE);
        } else {
            activity.historyBtnContainer.setVisibility(View.GONE);
        }
    }
}
