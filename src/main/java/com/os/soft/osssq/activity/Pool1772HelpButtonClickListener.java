package com.os.soft.osssq.activity;

import android.view.View;

import common.ActivityLauncher;

class Pool1772HelpButtonClickListener implements View.OnClickListener {

    final Pool1772HelpTitleButtonCallback parent;

    Pool1772HelpButtonClickListener(Pool1772HelpTitleButtonCallback parent) {
        this.parent = parent;
    }



    @Override
    public void onClick(View v) {
        // The activity comes from the parent callback, so the title button and its click share one
        // reference.
        ActivityLauncher.launch(parent.activity, ContentPelrimex1772HelpActivity.class);
    }
}
