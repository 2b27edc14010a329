/*
 * A bottom bar holding a negative button, a positive button and a bet info text, inflated from a
 * layout and bound by ButterKnife in init. Showing it starts a slide-in from the bottom and
 * attaches an AnimationEndListener wrapping this bar, with showBar as the method that finally sets
 * it visible. Hiding applies the new visibility first and then plays the slide-out. Callers set
 * button texts, click listeners and bet figures.
 */
package com.os.soft.osssq.components;

import android.content.Context;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common2.ScreenAdapter;
import app.config2.ConfigIds;
import app.view.TextViewBuilder;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.utils.HtmlColorBuilder;

public class OperationBar extends LinearLayout {

    @Bind(R.id.operationBar_leftButton)
    Button mNegativeBtn;
    @Bind(R.id.operationBar_rightButton)
    Button mPositiveBtn;
    @Bind(R.id.operationBar_betinfo)
    TextView mBetInfoView;

    public OperationBar(Context context) {
        this(context, null);
    }

    public OperationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 设置显示
     */
    @Override
    public void setVisibility(int visibility) {
        if (getVisibility() != visibility) {
            if (visibility == View.VISIBLE) {
                Animation slideIn = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_bottom);
                startAnimation(slideIn);
                slideIn.setAnimationListener(new AnimationEndListener(this));
            } else {
                super.setVisibility(visibility);
                Animation slideOut = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_bottom);
                startAnimation(slideOut);
            }
        }
    }

    /**
     * Shows the bar without the slide-in; called when the slide-in has ended.
     */
    void showBar() {
        super.setVisibility(View.VISIBLE);
    }

    /**
     * The buttons are bound in init, which every constructor path runs, so these setters work
     * right after construction.
     */
    public void setOnNegativeBtnClickListener(OnClickListener listener) {
        mNegativeBtn.setOnClickListener(listener);
    }

    public void setOnPositiveBtnClickListener(OnClickListener listener) {
        mPositiveBtn.setOnClickListener(listener);
    }

    public void setButtonNames(CharSequence negativeStr, CharSequence positiveStr) {
        setNegativeBtnName(negativeStr);
        setPositiveBtnName(positiveStr);
    }

    /**
     * A null name leaves the current text unchanged, so setButtonNames can update one button
     * alone.
     */
    public void setNegativeBtnName(CharSequence name) {
        if (name != null) {
            mNegativeBtn.setText(name);
        }
    }

    public void setPositiveBtnName(CharSequence name) {
        if (name != null) {
            mPositiveBtn.setText(name);
        }
    }

    /**
     * The bet count and its cost, as white text.
     */
    public void setBetInfo(long activedNum, long totalCost) {
        Spanned infoText = new HtmlColorBuilder().appendColor("共" + activedNum + "注  ", getResources().getColor(R.color.text_white))
                .appendColor(getResources().getString(R.string.operationBar_cost, totalCost), getResources().getColor(R.color.text_white)).build();
        mBetInfoView.setText(infoText);
    }

    /**
     * Order matters: the layout must be inflated into this bar before ButterKnife.bind can find
     * the three ids, and initButtons uses the bound fields.
     */
    private void init() {
        inflate(getContext(), R.layout.lt_common_operationbar, this);
        ButterKnife.bind(this);
        initButtons();
    }

    /**
     * Gives both buttons and the info text one configured text size and the same scaled padding on
     * every side.
     */
    private void initButtons() {
        int textSize = ConfigIds.getTextSize28();
        new TextViewBuilder<TextView>().textSize(textSize)
                .paddingAll(ScreenAdapter.getInstanceCached().scaleInt(28))
                .applyToAll(new TextView[]{mNegativeBtn, mPositiveBtn, mBetInfoView});
    }
}
