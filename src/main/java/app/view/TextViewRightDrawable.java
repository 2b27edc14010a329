/*
 * Callback that swaps only the right compound drawable of a TextView; it reads the current left,
 * top and bottom drawables first and writes them back unchanged.
 */
package app.view;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import common.Callback;

@SuppressWarnings("unchecked")
class TextViewRightDrawable  implements Callback {
    final TextViewBuilder parent;
    final Drawable drawable;
    TextViewRightDrawable(TextViewBuilder parent ,Drawable drawable){
        this.parent = parent;
        this.drawable = drawable;
    }

    @Override
    public void apply(Object object) {
        applyTo((TextView) object);
    }

    public void applyTo(TextView object) {
        Drawable[] ds = object.getCompoundDrawables();
        object.setCompoundDrawables(ds[0], ds[1],drawable, ds[3]);
    }
}
