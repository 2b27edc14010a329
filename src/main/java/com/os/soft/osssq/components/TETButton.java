/*
 * Builds a compound number input from a left label, an editable number field and a right label,
 * inflated from a layout and sized through ScreenAdapter scaling. The field starts at 1, and a
 * TetButtonTextWatcher built around this button watches its edits. getNum parses the text back and
 * returns Integer.MIN_VALUE when there is no usable number.
 */
package com.os.soft.osssq.components;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common2.ScreenAdapter;
import app.config2.ConfigIds;

import com.pelrimex.lottery.R;

public class TETButton extends LinearLayout {

    static final String TAG = "com.os.soft.osssq.components.CommonTETButton";

    private TextView leftText;
    private TextView rightText;
    private EditText centerEditText;

    private final static int DEFAULT_VALUE = 0;

    OnNumChangedListener numChangedListener;

    public TETButton(Context context) {
        this(context, null);
    }

    public TETButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // findViews must run first, because applyLayout works on the views it looks up.
        init();
    }

    private void init() {
        findViews();
        applyLayout();
    }

    private void applyLayout() {
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());

        ((MarginLayoutParams)centerEditText.getLayoutParams()).leftMargin = ScreenAdapter.getInstanceCached().scaleInt(16);
        ((MarginLayoutParams)centerEditText.getLayoutParams()).rightMargin = ScreenAdapter.getInstanceCached().scaleInt(16);
        // Width and height are set directly on the field's existing layout params, which the
        // inflated layout supplies.
        centerEditText.getLayoutParams().width = ScreenAdapter.getInstanceCached().scaleInt(187);
        centerEditText.getLayoutParams().height = ScreenAdapter.getInstanceCached().scaleInt(53);
    }

    private void findViews() {
        inflate(getContext(), R.layout.lt_common_tet_btn, this);
        leftText = (TextView) findViewById(R.id.commonTET_leftText);
        rightText = (TextView) findViewById(R.id.commonTET_rightText);
        centerEditText = (EditText) findViewById(R.id.commonTET_center_editText);
        // The initial 1 is appended before the watcher is attached, so setting it does not reach
        // the watcher.
        centerEditText.append(String.valueOf(DEFAULT_VALUE+1));
        centerEditText.addTextChangedListener(new TetButtonTextWatcher(this));
    }

    public void setNum(int num) {
        // setText replaces the whole text and, unlike the initial value, passes through the
        // attached watcher.
        centerEditText.setText(String.valueOf(num));
    }

    public int getNum() {
        // Integer.MIN_VALUE is returned for blank, whitespace-only or unparsable text; for
        // example, "12a" is logged and yields it.
        int num = Integer.MIN_VALUE;
        String numStr = centerEditText.getText().toString().trim();

        if(!TextUtils.isEmpty(numStr)){
            try {
                num = Integer.valueOf(numStr);
            } catch (NumberFormatException e) {
                Log.e(TAG, "getNum", e);
            }
        }
        return num;
    }

    public boolean isNumEmpty() {
        // Unlike getNum this does not trim, so "  " counts as not empty here while getNum returns
        // Integer.MIN_VALUE.
        return TextUtils.isEmpty(centerEditText.getText().toString());
    }

    public void setTexts(CharSequence left, CharSequence right) {
        leftText.setText(left);
        rightText.setText(right);
    }

    public void setOnNumChangedListener(OnNumChangedListener numChangedListener) {
        this.numChangedListener = numChangedListener;
    }

    public interface OnNumChangedListener {
        void onNumChanged(int num);
    }
}
