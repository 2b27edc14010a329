/*
 * Shows a title and a block of plain text handed over as intent extras. start() packs both strings
 * into the intent. onCreate reads them back, adds a TitleFragment, binds the text view with
 * ButterKnife, pads and sizes it, and sets the text. Binding must come before initContent and
 * setContentText, because mContentView is null until ButterKnife.bind runs.
 */
package com.os.soft.osssq.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import android.support.annotation.NonNull;
import app.common2.ScreenAdapter;
import app.config2.ConfigIds;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.fragment.TitleFragment;

public class ContentPureTextActivity extends OSSsqBaseActivity{
    @Bind(R.id.pureText_content) TextView mContentView;

    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_CONTENT = "extra_content";
    private String title = "";
    private String content = "";

    /**
     * Content is marked non-null; the title is passed through unchecked.
     */
    public static void start(Context from, String title, @NonNull String content){
        Intent intent = new Intent(from, ContentPureTextActivity.class)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_CONTENT, content);
        from.startActivity(intent);
    }

    /**
     * Resolves both string resources through the calling context before delegating.
     */
    public static void start(Context from, int titleId, int contentId){
        start(from, from.getString(titleId), from.getString(contentId));
    }

    @Override
    protected View createContentView() {
        return inflateView(R.layout.lt_page_pure_text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null for a missing extra, so the empty-string defaults do not
        // survive a launch without extras.
        title = getIntent().getStringExtra(EXTRA_TITLE);
        content = getIntent().getStringExtra(EXTRA_CONTENT);
        initTitle();
        ButterKnife.bind(this);
        initContent();
        setContentText();
    }

    private void initTitle(){
        TitleFragment titleFragment = new TitleFragment();
        titleFragment.setTitle(title);
        addFragment(R.id.pureText_titleContainer, titleFragment);
    }

    private void initContent(){
        // The 24-unit padding is scaled to the current screen and applied to all four sides.
        int margin = ScreenAdapter.getInstanceCached().scaleInt(24);
        mContentView.setPadding(margin, margin, margin, margin);

        mContentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
    }

    private void setContentText(){
        mContentView.setText(content);
    }
}
