/*
 * Closes the expert search screen by finishing its activity when the back button is clicked.
 */
package com.os.soft.osssq.activity;

import android.view.View;

class ExpertSearchBackClickListener implements View.OnClickListener {
    final ContentExpertSearchActivity activity;

    ExpertSearchBackClickListener(ContentExpertSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
