/*
 * Callback that sets layout-params height to the builder's resolved value for the id; with no
 * converter, resolveDimension returns the id number itself as the height.
 */
package app.view;

import android.view.View;

import common.Callback;

class HeightResAction implements Callback {

  final ViewBuilder builder;
  final int dimensionId;

  HeightResAction(ViewBuilder builder, int dimensionId) {
    this.builder = builder;
    this.dimensionId = dimensionId;
  }

  @Override
  public void apply(Object t) {
    applyToView((View)t);
  }

  @SuppressWarnings("unchecked")
  public void applyToView(View view) {
    view.getLayoutParams().height = builder.resolveDimension(dimensionId);
  }
}
