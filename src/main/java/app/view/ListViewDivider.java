/*
 * Callback that sets one stored Drawable as a ListView's divider; a null drawable is passed
 * through as is, and a non-ListView target throws ClassCastException.
 */
package app.view;

import android.graphics.drawable.Drawable;
import android.widget.ListView;

import common.Callback;

class ListViewDivider  implements Callback {
    final ListViewBuilder parent;
    final Drawable divider;

    ListViewDivider(ListViewBuilder parent , Drawable divider){
        this.parent = parent;
        this.divider = divider;
    }
    @Override
    public void apply(Object object) {
        applyTo((ListView) object);
    }

    public void applyTo(ListView object){
         object.setDivider(divider);
    }
}
