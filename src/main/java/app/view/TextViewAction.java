/*
 * One link in a TextViewBuilder chain, holding the builder it came from and a single callback, and
 * casting any target to TextView.
 */
package app.view;

import android.view.View;
import android.widget.TextView;

import common.Callback;
import common.Converter;

@SuppressWarnings("unchecked")
class TextViewAction extends TextViewBuilder {

    final TextViewBuilder parent;
    final Callback action;


    TextViewAction(TextViewBuilder parent, Converter converter, Callback action) {
        super(converter);
        this.parent = parent;
        this.action = action;
    }

    @Override
    public void apply(View target) {
        applyTo((TextView) target);
    }

    @Override
    public void apply(Object target) {
        applyTo((TextView) target);
    }

    /**
     * Casts to TextView before reusing describeTextView, so any other view type throws
     * ClassCastException.
     */
    protected String describe(View view) {
        return super.describeTextView((TextView) view);
    }

    public void applyTo(TextView target) {
        action.apply(target);
    }

}
