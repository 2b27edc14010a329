/*
 * Callback that installs the stored drawable as a view's background through the deprecated setter;
 * a non-View argument fails the cast in apply.
 */
package app.view;

import android.graphics.drawable.Drawable;
import android.view.View;

import common.Callback;

class BackgroundDrawableAction implements Callback {

  final ViewBuilder builder;
  final Drawable drawable;

  BackgroundDrawableAction(ViewBuilder builder, Drawable drawable) {
    this.builder = builder;
    this.drawable = drawable;
  }

  @Override
  public void apply(Object t) {
    applyToView((View)t);
  }

  @SuppressWarnings("deprecation")
  public void applyToView(View view) {
    view.setBackgroundDrawable(drawable);
  }
}
