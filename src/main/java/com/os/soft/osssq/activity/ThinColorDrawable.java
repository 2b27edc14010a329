/*
 * A solid-colour drawable that reports an intrinsic height of 1. Views that size a drawable by its
 * intrinsic height, such as list dividers, draw it as a thin line.
 */
package com.os.soft.osssq.activity;

import android.graphics.drawable.ColorDrawable;

class ThinColorDrawable extends ColorDrawable {

    final ContentSpecialInvitedExpertDetailActivity activity;

    ThinColorDrawable(ContentSpecialInvitedExpertDetailActivity activity, int color) {
        super(color);

        this.activity = activity;
    }

    // one pixel high
    @Override
    public int getIntrinsicHeight() {
        return 1;
    }
}
