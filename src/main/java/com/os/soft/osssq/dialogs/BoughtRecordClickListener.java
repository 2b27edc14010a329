package com.os.soft.osssq.dialogs;

import android.view.View;

import com.os.soft.osssq.activity.ContentBoughtRecordActivity;

import app.common2.ActivityUtils;

class BoughtRecordClickListener implements View.OnClickListener {
    final BetSuccessDialog dialog;

    BoughtRecordClickListener(final BetSuccessDialog params) {
        dialog = params;
    }

    @Override
    public void onClick(final View view) {
        // Every click opens the screen; there is no debounce here.
        ActivityUtils.startActivity(dialog.activity, ContentBoughtRecordActivity.class);
        dialog.getDialog().dismiss();
    }
}
