/*
 * Opens the manual number choice screen for a result, passing request code 12, no initial data and
 * a new ContentCartActivity.ManualChoiceCallback.
 */
package com.os.soft.osssq.activity;

import android.view.View;

class CartManualChoiceClickListener implements View.OnClickListener {

    final ContentCartActivity activity;

    CartManualChoiceClickListener(ContentCartActivity contentcartactivity) {
        activity = contentcartactivity;
    }

    @Override
    public void onClick(View view) {
        ContentManualChoiceActivity.startForResult(activity, 12, null, new ContentCartActivity.ManualChoiceCallback());
    }
}
