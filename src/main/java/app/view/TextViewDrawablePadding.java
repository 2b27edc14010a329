/*
 * Callback that sets the gap between a TextView's text and its compound drawables, converting the
 * stored padding through the owning builder's resolveDimension on each apply.
 */
package app.view;

import android.widget.TextView;

import common.Callback;

class TextViewDrawablePadding   implements Callback {

    final TextViewBuilder parent;
    final int padding;


    TextViewDrawablePadding(TextViewBuilder parent, int padding){
           this.parent = parent;
           this.padding = padding;
    }

    public void apply(Object target) {
        applyTo((TextView) target);
    }

    public void applyTo(TextView target){
        target.setCompoundDrawablePadding(parent.resolveDimension(padding));
    }
}
