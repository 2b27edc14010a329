/*
 * A text field that never takes typed input: the cursor is hidden, the input type is none, key
 * presses and the context menu are suppressed, and the soft keyboard is hidden on focus. Touches
 * go to a PickerTouchListener, and the mode (date, time or string) and choices are kept for
 * picking values.
 */
package com.os.soft.osssq.components;

import android.content.Context;
import android.graphics.Rect;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.config2.AppContext;

public class ValuePickableEditText extends EditText {

    public final static int MODE_DATE = 1938;

    public final static int MODE_TIME = 2933;

    public final static int MODE_STRING = 2442;

    int mode = MODE_DATE;

    Object choices = null;

    long pickTime = -1;

    WheelPickerDialog doubleTapListener = null;

    public ValuePickableEditText(Context context, AttributeSet attrs) {
        // The passed context is not used; the view is built on AppContext.currentActivity as it
        // stands at construction.
        super(AppContext.currentActivity, attrs);

        setCursorVisible(false);
        setSingleLine(true);
        setInputType(InputType.TYPE_NULL);
        setFocusable(true);

        setOnTouchListener(new PickerTouchListener(this));
    }

    public ValuePickableEditText(String mode, Object choices) {
        this(AppContext.currentActivity, null);
        // Null or blank text selects string mode; other text is trimmed and upper-cased, so "
        // time" selects MODE_TIME, while an unrecognized word leaves the default MODE_DATE.
        if (mode == null || mode.trim().length() == 0) {
            this.mode = MODE_STRING;
        } else {
            mode = mode.trim().toUpperCase();
            if (mode.equals("DATE"))
                this.mode = MODE_DATE;
            if (mode.equals("TIME"))
                this.mode = MODE_TIME;
            if (mode.equals("STRING"))
                this.mode = MODE_STRING;
        }
        this.choices = choices;
    }

    public ValuePickableEditText(int mode, Object choices) {
        this(AppContext.currentActivity, null);
        this.mode = mode;
        this.choices = choices;
    }

    public void setChoices(Object choices) {
        this.choices = choices;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Parsing follows the string constructor, except that an unrecognized word keeps whatever mode
     * was set before.
     */
    public void setMode(String mode) {
        if (mode == null || mode.trim().length() == 0) {
            this.mode = MODE_STRING;
        } else {
            mode = mode.trim().toUpperCase();
            if (mode.equals("DATE"))
                this.mode = MODE_DATE;
            if (mode.equals("TIME"))
                this.mode = MODE_TIME;
            if (mode.equals("STRING"))
                this.mode = MODE_STRING;
        }
    }

    private long lastFocusTime = -1;

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);

        // Two focus changes, gained or lost, within 500 ms dismiss the attached picker dialog;
        // lastFocusTime starts at -1, so the first change never does.
        if (System.currentTimeMillis() - lastFocusTime < 500) {
            if (doubleTapListener != null) {
                doubleTapListener.dismiss();
            }
        }
        lastFocusTime = System.currentTimeMillis();

        // The soft keyboard is hidden only on gaining focus, using the window token of the
        // activity's currently focused view.
        if (focused) {
            InputMethodManager inputManager =
                    (InputMethodManager) AppContext.currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null && AppContext.currentActivity.getCurrentFocus() != null) {
                inputManager.hideSoftInputFromWindow(
                        AppContext.currentActivity.getCurrentFocus()
                                .getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Left empty so that no context menu is offered for this field.
     */
    @Override
    protected void onCreateContextMenu(ContextMenu menu) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super skips EditText key handling, so hardware keys do
        // not edit the text.
        return false;
    }
}
