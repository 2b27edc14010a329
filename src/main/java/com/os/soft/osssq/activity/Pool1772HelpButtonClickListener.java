/*
 * Opens the help activity when the title's right button is clicked, taking the activity to start
 * from from the parent callback passed in.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import app.common2.ActivityUtils;

class Pool1772HelpButtonClickListener implements View.OnClickListener {

    final Pool1772HelpTitleButtonCallback parent;

    Pool1772HelpButtonClickListener(Pool1772HelpTitleButtonCallback parent) {
        this.parent = parent;
    }



    @Override
    public void onClick(View v) {
        ActivityUtils.startActivity(parent.activity, ContentPelrimex1772HelpActivity.class);
    }
}
