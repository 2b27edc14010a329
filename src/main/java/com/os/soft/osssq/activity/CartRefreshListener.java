/*
 * Title callback of the cart screen; its action runs the activity's confirmExit().
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.fragment.TitleFragment;

class CartRefreshListener implements TitleFragment.TitleCallback {

    final ContentCartActivity activity;

    CartRefreshListener(ContentCartActivity contentcartactivity) {
        activity = contentcartactivity;
    }

    @Override
    public void onAction() {
        activity.confirmExit();
    }
}
