/*
 * Callback for text views: casts its argument to TextView and sets the stored gravity, so a plain
 * View argument fails the cast.
 */
package app.view;

import android.widget.TextView;

import common.Callback;

class GravityAction implements Callback {

  final TextViewBuilder styler;
  final int gravity;

  GravityAction(TextViewBuilder styler, int gravity) {
    this.styler = styler;
    this.gravity = gravity;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void apply(Object t) {
    applyToView((TextView)t);
  }

  @SuppressWarnings("unchecked")
  public void applyToView(TextView view) {
    view.setGravity(gravity);
  }
}
