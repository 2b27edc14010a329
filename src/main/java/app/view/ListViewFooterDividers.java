/*
 * Callback that switches a ListView's footer dividers on or off with one stored flag; the cast in
 * apply throws ClassCastException for any other view type.
 */
package app.view;

import android.widget.ListView;

import common.Callback;

class ListViewFooterDividers  implements Callback {
    final ListViewBuilder parent;
    final boolean footerDividersEnabled;

    ListViewFooterDividers(ListViewBuilder parent, boolean footerDividersEnabled){
        this.parent = parent;
        this.footerDividersEnabled = footerDividersEnabled;
    }

    @Override
    public void apply(Object object) {
        applyTo((ListView) object);
    }

    public void applyTo(ListView object) {
        object.setFooterDividersEnabled(footerDividersEnabled);
    }
}
