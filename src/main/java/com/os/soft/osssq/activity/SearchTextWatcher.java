package com.os.soft.osssq.activity;

import android.text.Editable;
import android.view.View;

import touch.SimpleTextWatcher;

/**
 * Shows the clear button of the draw search box only while the box holds text.
 */
class SearchTextWatcher extends SimpleTextWatcher {

    final ContentDrawnInfoListActivity activity;

    SearchTextWatcher(ContentDrawnInfoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.deleteContainer.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
