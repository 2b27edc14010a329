/*
 * Sends a back press to the withdrawal screen from its back button, using the activity's own back
 * handling.
 */
package com.os.soft.osssq.activity;

import android.view.View;

class WithdrewBackClickListener implements View.OnClickListener {

    final ContentWithdrewActivity activity;

    WithdrewBackClickListener(ContentWithdrewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
