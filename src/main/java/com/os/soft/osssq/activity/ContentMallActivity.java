/*
 * Web-page activity that supplies the mall URL from the server config and a localized title to
 * ContentWebBaseActivity. It keeps the base left button but gives it its own click listener, and
 * turns the right button into a visible, text-only "my order" button with its own listener.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.pelrimex.lottery.R;

import android.support.annotation.NonNull;
import app.config2.AppContext;
import app.config2.ConfigIds;

public class ContentMallActivity extends ContentWebBaseActivity {
    @Override
    protected String getUrl() {
        return AppContext.ServerConfig.getMallUrl();
    }

    @NonNull
    @Override
    protected String getPageTitle() {
        return getString(R.string.mall);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setupLeftButton(Button leftButton) {
        super.setupLeftButton(leftButton);
        leftButton.setOnClickListener(new MallLeftClickListener(this));
    }

    @Override
    protected void setupRightButton(Button rightButton) {
        super.setupRightButton(rightButton);
        // Made visible explicitly because the order button must show on this page.
        rightButton.setVisibility(View.VISIBLE);
        styleMyOrderButton(rightButton);
        rightButton.setOnClickListener(new MyOrderClickListener(this));
    }

    private void styleMyOrderButton(Button myOrderBtn) {
        myOrderBtn.setText(this.getString(R.string.mall_txt_myorder));
        // Clears every compound drawable so only the text shows, with right padding from
        // ConfigIds.
        myOrderBtn.setCompoundDrawables(null, null, null, null);
        myOrderBtn.setPadding(0, 0, ConfigIds.getMargin32(), 0);
    }
}
