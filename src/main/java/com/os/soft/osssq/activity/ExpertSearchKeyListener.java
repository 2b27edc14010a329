/*
 * Starts an expert search when Enter is pressed in the search field, after copying the keyword
 * into the activity and hiding the soft keyboard.
 */
package com.os.soft.osssq.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.common2.CommonUtils2;
import app.common2.StringUtils;

class ExpertSearchKeyListener implements View.OnKeyListener {
    long lastKeyTime;
    final ContentExpertSearchActivity activity;

    ExpertSearchKeyListener(ContentExpertSearchActivity activity) {
        this.activity = activity;
        this.lastKeyTime = 0;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Any key event within 500 ms of the last accepted one is ignored before its key code is
        // even checked. For example, an event at 1000 is accepted and one at 1300 is dropped.
        if (System.currentTimeMillis() - lastKeyTime < 500) {
            return false;
        } else {
            lastKeyTime = System.currentTimeMillis();
        }
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (TextUtils.isEmpty(activity.edtSearch.getText())) {
                activity.keyword = "";
            } else {
                activity.keyword = activity.edtSearch.getText().toString();
            }

            // An empty keyword clears the result list and shows a prompt instead of searching.
            if (StringUtils.isEmpty(activity.keyword)) {
                CommonUtils2.showToast("请输入专家昵称");
                activity.adapter.clearExperts();
                return false;
            }

            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            activity.search();
        }
        // Every path returns false, so the key event is never consumed here and the view goes on
        // handling it as usual.
        return false;
    }
}
