package app.view;

import android.view.View;
import android.widget.LinearLayout;

import common.Callback;
import common.Converter;

/**
 * Both apply overloads cast, so a target that is not a LinearLayout throws ClassCastException.
 */
class LinearLayoutAction extends LinearLayoutBuilder {
    final LinearLayoutBuilder parent;
    final Callback action;

    LinearLayoutAction(LinearLayoutBuilder parent, Converter<Integer, Integer> converter, Callback action) {
        super(converter);
        this.parent = parent;
        this.action = action;
    }

    @Override
    public void apply(View target) {
        applyTo((LinearLayout) target);
    }

    @Override
    public void apply(Object target) {
        applyTo((LinearLayout) target);
    }

    /**
     * Runs only the stored action. Unlike RelativeLayoutAction, it does not call parent.apply
     * first.
     */
    public void applyTo(LinearLayout target) {
        action.apply(target);
    }
}
