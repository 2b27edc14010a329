/*
 * Callback that applies one stored value to all four padding sides, calling resolveDimension once
 * per side, so a converter runs four times for each view.
 */
package app.view;

import android.view.View;

import common.Callback;

class PaddingAllAction implements Callback {

  final ViewBuilder builder;
  final int padding;

  PaddingAllAction(ViewBuilder builder, int padding) {
    this.builder = builder;
    this.padding = padding;
  }

  @Override
  public void apply(Object t) {
    applyToView((View)t);
  }

  @SuppressWarnings("unchecked")
  public void applyToView(View view) {
    view.setPadding(
        builder.resolveDimension(padding), 
        builder.resolveDimension(padding),
        builder.resolveDimension(padding), 
        builder.resolveDimension(padding));
  }
}
