/*
 * Callback that sets a ListView's divider height, converting the stored value through the owning
 * builder's resolveDimension each time it is applied.
 */
package app.view;

import android.widget.ListView;

import common.Callback;

class ListViewDividerHeight implements Callback {
    final ListViewBuilder parent;
    final int dividerHeight;

    ListViewDividerHeight(ListViewBuilder parent, int height) {
        this.parent = parent;
        this.dividerHeight = height;
    }

    @Override
    public void apply(Object object) {
        applyTo((ListView) object);
    }

    public void applyTo(ListView object) {
        object.setDividerHeight(parent.resolveDimension(dividerHeight));
    }
}
