/*
 * Callback that resolves each of four stored values through the builder and passes them to
 * setPadding in left, top, right, bottom order; with no converter, the raw values are used.
 */
package app.view;

import android.view.View;

import common.Callback;

class PaddingAction implements Callback {

  final ViewBuilder builder;
  final int left;
  final int top;
  final int right;
  final int bottom;

  PaddingAction(ViewBuilder builder, int left, int top, int right, int bottom) {
    this.builder = builder;
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  @Override
  public void apply(Object t) {
    applyToView((View)t);
  }

  @SuppressWarnings("unchecked")
  public void applyToView(View view) {
    view.setPadding(
        builder.resolveDimension(left), 
        builder.resolveDimension(top), 
        builder.resolveDimension(right), 
        builder.resolveDimension(bottom));
  }
}
