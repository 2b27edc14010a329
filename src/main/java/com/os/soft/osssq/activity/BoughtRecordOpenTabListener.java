/*
 * Opens OSTitledTabBaseActivity from the bought records screen when its view is clicked, through
 * ActivityUtils with no extra arguments.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import app.common2.ActivityUtils;

class BoughtRecordOpenTabListener implements View.OnClickListener {

    final ContentBoughtRecordActivity activity;

    BoughtRecordOpenTabListener(ContentBoughtRecordActivity contentboughtrecordactivity) {
        activity = contentboughtrecordactivity;
    }

    @Override
    public void onClick(View view) {
        ActivityUtils.startActivity(activity, OSTitledTabBaseActivity.class);
    }
}
