/*
 * One link in a ListViewBuilder chain: it holds the builder it came from and one callback, and
 * casts any target to ListView, throwing ClassCastException otherwise.
 */
package app.view;

import android.view.View;
import android.widget.ListView;

import common.Callback;
import common.Converter;
import common.ViewActions;

class ListViewAction extends ListViewBuilder {
    final ListViewBuilder parent;
    final Callback action;

    ListViewAction(ListViewBuilder parent, Converter<Integer, Integer> converter, Callback action){
        super(converter);
        this.parent = parent;
        this.action = action;

    }

    @Override
    public void apply(View target) {
        applyTo((ListView) target);
    }

    @Override
    public void apply(Object target) {
        applyTo((ListView) target);
    }

    /**
     * A fresh ViewActions wrapper around the parent and the action is built on every call.
     */
    public void applyTo(ListView target){
        ViewActions.wrap(parent, action).apply(target);
    }
}
