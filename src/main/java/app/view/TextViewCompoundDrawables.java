/*
 * Callback that sets all four compound drawables of a TextView at once; any null side clears that
 * side.
 */
package app.view;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import common.Callback;

@SuppressWarnings("unchecked")
class TextViewCompoundDrawables implements Callback {
    final TextViewBuilder parent;
    final Drawable left;
    final Drawable right;
    final Drawable top;
    final Drawable bottom;

     /**
      * Parameters run left, top, right, bottom, as setCompoundDrawables expects.
      */
     TextViewCompoundDrawables(TextViewBuilder parent,
                              Drawable left,
                              Drawable top,
                              Drawable right,
                              Drawable bottom){

         this.parent = parent;
         this.left = left;
         this.top = top;
         this.right = right;
         this.bottom = bottom;
    }

    @Override
    public void apply(Object target) {
        applyTo((TextView) target);
    }

    public void applyTo(TextView target){
        // setCompoundDrawables uses each drawable's existing bounds, so those bounds must be set
        // beforehand for the drawables to show.
        target.setCompoundDrawables(left, top,right, bottom);
    }
}
