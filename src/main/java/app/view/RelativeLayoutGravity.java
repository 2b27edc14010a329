/*
 * Callback that sets one stored gravity on a RelativeLayout; unlike the LinearLayout and TextView
 * steps, its builder adds it without a ViewActions wrapper.
 */
package app.view;

import android.widget.RelativeLayout;

import common.Callback;

class RelativeLayoutGravity implements Callback {

    final RelativeLayoutBuilder parent;
    final int gravity;

    RelativeLayoutGravity(RelativeLayoutBuilder parent, int gravity) {
        this.parent = parent;
        this.gravity = gravity;
    }

    @Override
    public void apply(Object target) {
        applyGravity((RelativeLayout) target);
    }

    public void applyGravity(RelativeLayout target) {
        target.setGravity(gravity);
    }
}
