/*
 * Callback that sets layout-params width to the builder's resolved value for the id; with no
 * converter, the id number itself becomes the width.
 */
package app.view;

import android.view.View;

import common.Callback;

class WidthResAction implements Callback {

  final ViewBuilder builder;
  final int dimensionId;

  WidthResAction(ViewBuilder builder, int dimensionId) {
    this.builder = builder;
    this.dimensionId = dimensionId;
  }

  @Override
  public void apply(Object t) {
    applyToView((View)t);
  }

  @SuppressWarnings("unchecked")
  public void applyToView(View view) {
    view.getLayoutParams().width = builder.resolveDimension(dimensionId);
  }
}
