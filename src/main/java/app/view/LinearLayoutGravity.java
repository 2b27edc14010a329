/*
 * Callback that sets one stored gravity on a LinearLayout; a target of another type throws
 * ClassCastException at the cast in apply.
 */
package app.view;

import android.widget.LinearLayout;

import common.Callback;

class LinearLayoutGravity implements Callback {
    final LinearLayoutBuilder parent;
    final int gravity;

    LinearLayoutGravity(LinearLayoutBuilder parent, int gravity) {
        this.parent = parent;
        this.gravity = gravity;
    }

    @Override
    public void apply(Object target) {
        applyGravity((LinearLayout) target);
    }

    public void applyGravity(LinearLayout target) {

        target.setGravity(gravity);
    }
}
