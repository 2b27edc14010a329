/*
 * Callback that assigns the raw width, unconverted, directly on the view's existing layout params,
 * which must be non-null.
 */
package app.view;

import android.view.View;

import common.Callback;

class WidthAction implements Callback {

  final ViewBuilder builder;

  final int width;

  WidthAction(ViewBuilder builder, int width) {
    this.builder = builder;
    this.width = width;
  }

  @Override
  public void apply(Object t) {
    applyToView((View)t);
  }

  @SuppressWarnings("unchecked")
  public void applyToView(View view) {
    view.getLayoutParams().width = width;
  }
}
