/*
 * Callback that switches a ListView's header dividers on or off with one stored flag; any target
 * that is not a ListView fails at the cast in apply.
 */
package app.view;

import android.widget.ListView;

import common.Callback;

class ListViewHeaderDividers  implements Callback {
    final ListViewBuilder parent;
    final boolean headerDividersEnabled;

    ListViewHeaderDividers(ListViewBuilder parent, boolean headerDividersEnabled){
        this.parent = parent;
        this.headerDividersEnabled = headerDividersEnabled;
    }

    @Override
    public void apply(Object object) {
        applyTo((ListView) object);
    }

    public void applyTo(ListView object) {
        object.setHeaderDividersEnabled(headerDividersEnabled);
    }
}
