/*
 * Callback that gives a ListView a solid-colour divider built from one stored colour int.
 */
package app.view;

import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;

import common.Callback;

class ListViewDividerColor  implements Callback {
    final ListViewBuilder parent;
    final int color;

    ListViewDividerColor(ListViewBuilder parent , int color){
        this.parent = parent;
        this.color = color;
    }
    @Override
    public void apply(Object object) {
        applyTo((ListView) object);
    }

    public void applyTo(ListView object){
        // A new ColorDrawable is made on each apply, so separate views never share one divider
        // instance.
        object.setDivider(new ColorDrawable(color));
    }
}
