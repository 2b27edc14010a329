/*
 * Shows a bottom-anchored dialog with an OK bar above one wheel of string options, and writes the
 * chosen option into a target TextView. The constructor builds and hides the dialog. The wheel is
 * built from the data on the first show() through prepare(), or at once by setData. show() and the
 * wheel listeners keep resultText in step with the wheel; the scrolling flag, raised by the scroll
 * listener, stops the change listener from writing during a fling. The confirm listener, by
 * default PickerConfirmListener2, copies resultText into the target and dismisses.
 */
package com.os.soft.osssq.components;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common2.ScreenAdapter;
import app.config2.AppContext;
import app.config2.ConfigIds;
import dialog.BalanceDialog;

import com.pelrimex.lottery.R;
import com.pelrimex.widget.ArrayWheelAdapter;
import com.pelrimex.widget.WheelView;
import com.os.soft.rad.activity.AbstractBaseActivity;

import java.util.List;

public class OptionPickerDialog {
    public static final String SEPARATOR = "●";
    private Context context = null;
    private Object data = null;
    private WheelView wheelView = null;
    boolean scrolling = false;
    String resultText = null;
    Dialog dialog = null;
    private LinearLayout rootLayout = null;
    private LinearLayout buttonBar = null;
    private LinearLayout wheelContainer = null;
    private boolean prepared = false;
    TextView targetView = null;
    /**
     * Default confirm action: the constructor replaces it with the first extra listener passed,
     * and setConfirmListener can replace it later.
     */
    private View.OnClickListener confirmListener = new PickerConfirmListener2(this);

    /**
     * Only listeners[0] is used. The context is whatever AppContext.currentActivity holds at call
     * time, cast to AbstractBaseActivity, so any other current context throws ClassCastException.
     */
    private OptionPickerDialog(TextView tv, View.OnClickListener... listeners) {
        if (listeners != null && listeners.length > 0) {
            this.confirmListener = listeners[0];
        }
        this.targetView = tv;
        context = AppContext.currentActivity;
        BalanceDialog builder = new BalanceDialog((AbstractBaseActivity) context);
        // -1 and -2 are the values of ViewGroup.LayoutParams MATCH_PARENT and WRAP_CONTENT, passed
        // as width and height.
        Point size = new Point(-1, -2);
        builder.setSize(size);
        builder.setDialogGravity(Gravity.BOTTOM);

        int spacing16 = ConfigIds.getSpacing16();
        rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setGravity(Gravity.CENTER);
        rootLayout.setBackgroundColor(context.getResources().getColor(R.color.bg_base));
        if(buttonBar == null){
            buttonBar = new LinearLayout(context);
            buttonBar.setOrientation(LinearLayout.VERTICAL);
            buttonBar.setGravity(Gravity.RIGHT);
            buttonBar.setBackgroundResource(R.drawable.lt_common_border_bg_bottom);
            buttonBar.setPadding(spacing16, spacing16, ConfigIds.getMargin32(), spacing16);
        }
        rootLayout.addView(buttonBar);
        buttonBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView text2 = new TextView(context);
        text2.setText(R.string.btn_ok);
        text2.setGravity(Gravity.RIGHT);
        text2.setTextColor(context.getResources().getColor(R.color.number_blue));
        // The wrapper reads confirmListener on each click, so a listener set after construction
        // still takes effect.
        text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
            }
        });
        text2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
        buttonBar.addView(text2);

        if (wheelContainer == null) {
            wheelContainer = new LinearLayout(context);
        }
        rootLayout.addView(wheelContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        builder.setLayoutContainer(rootLayout);
        builder.initialize();
        dialog = builder.getDialog();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(new PickerDismissListener(this));
        dialog.hide();
    }

    public OptionPickerDialog(TextView tv, Object source, View.OnClickListener... listeners) {
        this(tv, listeners);
        context = AppContext.currentActivity;
        // The raw source is kept as given and is turned into a String array only when updateWheel
        // runs.
        this.data = source;
    }

    private void updateWheel() {
        if (wheelView == null) {
            wheelView = new WheelView(context);
        }

        // A String is split on commas, so "a,b,c" becomes three options. A List is copied into a
        // String array, which throws ArrayStoreException if it holds non-String elements.
        if (data instanceof String) {
            data = data.toString().split(",");
        }

        if (data instanceof List) {
            data = ((List) data).toArray(new String[0]);
        }

        // Every rebuild replaces the previous WheelView with a new one, and listeners attached to
        // the older wheel go with it.
        if (data instanceof String[]) {
            wheelView = new WheelView(context);
            wheelView.setVisibleItems(5);
            wheelView.setMinimumWidth(ScreenAdapter.getInstanceCached().getScreenWidth());

            String[] options = (String[]) data;
            // With no options the method returns before the container is touched, so the dialog
            // keeps its previous content and resultText is not updated.
            if (options.length == 0) {
                return;
            }
            ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<>(options);
            wheelView.setViewAdapter(adapter);
            wheelView.setCurrentItem(0);

            if(targetView == null || targetView.getText().toString()==null || targetView.getText().toString().trim().length()==0){
                appendResult(0, options[0]);
            } else {
                // preselect the first option contained in the current text
                boolean isFind = false;
                int indexOf = 0;
                // Matching is by substring, in option order: with options {"1","10"} and current
                // text "10", "1" matches first and index 0 is chosen.
                for (String value : options) {
                    if (targetView.getText().toString().indexOf(value) >= 0) {
                        isFind = true;
                        break;
                    }
                    indexOf++;
                }
                if (!isFind) {
                    indexOf = 0;
                }
                wheelView.setCurrentItem(indexOf);
                appendResult(0, options[indexOf]);
            }

            // Both listeners capture this options array; the scroll listener records the result
            // after a fling, and the change listener only when no scroll is in progress.
            wheelView.addChangingListener(new PickerChangedListener(this, options));
            wheelView.addScrollingListener(new PickerScrollListener(this, options));
        }

        // Data that is neither String, List nor array skips the block above, and the existing or
        // newly created wheel goes in without a new adapter.
        wheelContainer.removeAllViews();
        wheelContainer.addView(wheelView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    // type 0 replaces the whole result, a negative type the part before the separator, a positive type the part after it
    final void appendResult(int type,String text) {
        if(text == null || text.trim().length() == 0) {
            return;
        }
        // Example for type -1 with text "C": null gives "C●", "A●B" gives "C●B", and "A" without a
        // separator gives "C●A".
        if(type < 0) {
            resultText = text + (resultText == null || resultText.trim().length() == 0 ? SEPARATOR : (resultText.indexOf(SEPARATOR) >= 0 ? SEPARATOR + resultText.substring(resultText.indexOf(SEPARATOR) + SEPARATOR.length()) : SEPARATOR + resultText));
        } else if(type == 0){
            resultText = text;
        } else {
            // Example for a positive type with text "D": null gives "●D", "A●B" gives "A●D", and
            // "A" gives "A●D".
            resultText = ((resultText == null || resultText.trim().length() == 0) ? SEPARATOR : (resultText.indexOf(SEPARATOR) >= 0 ? resultText.substring(0, resultText.indexOf(SEPARATOR)) + SEPARATOR : resultText + SEPARATOR)) + text;
        }
    }

    public void prepare() {
        updateWheel();
        prepared = true;
    }

    public void show() {
        // The first call builds the wheel, which already picks the selection. Later calls only
        // re-pick it from the target's current text, which may have changed since.
        if (!prepared) {
            prepare();
        } else {
            // Only array data is re-synced; an empty array or any other data type shows the dialog
            // unchanged.
            if (data instanceof String[]) {
                String[] options = (String[]) data;
                if (options.length > 0) {
                    if (targetView == null || targetView.getText().toString()==null || targetView.getText().toString().trim().length() == 0) {
                        appendResult(0, options[0]);
                    } else {
                        boolean isFind = false;
                        int indexOf = 0;
                        for (String value : options) {
                            if (targetView.getText().toString().indexOf(value) >= 0) {
                                isFind = true;
                                break;
                            }
                            indexOf++;
                        }
                        if (!isFind) {
                            indexOf = 0;
                        }
                        wheelView.setCurrentItem(indexOf);
                        appendResult(0, options[indexOf]);
                    }
                }
            }
        }

        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public String getResult() {
        return resultText;
    }

    public void setData(Object data) {
        // Rebuilds at once but leaves prepared false, so the next show() runs updateWheel again.
        this.data = data;
        updateWheel();
    }
}
