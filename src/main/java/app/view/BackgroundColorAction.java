/*
 * Callback that sets one fixed background color; apply casts its argument to View, so passing
 * anything else throws ClassCastException.
 */
package app.view;

import android.view.View;

import common.Callback;

class BackgroundColorAction implements Callback {

  final ViewBuilder builder;
  final int backgroundColor;

  BackgroundColorAction(ViewBuilder builder, int backgroundColor) {
    this.builder = builder;
    this.backgroundColor = backgroundColor;
  }

  @Override
  public void apply(Object t) {
    applyToView((View)t);
  }

  @SuppressWarnings("unchecked")
  public void applyToView(View view) {
    view.setBackgroundColor(backgroundColor);
  }
}
