/*
 * Callback that assigns the raw height, unconverted, directly on the view's existing layout
 * params, which must be non-null.
 */
package app.view;

import android.view.View;

import common.Callback;

class HeightAction implements Callback {

  final ViewBuilder builder;
  final int height;

  HeightAction(ViewBuilder builder, int height) {
    this.builder = builder;
    this.height = height;
  }

  @Override
  public void apply(Object t) {
    applyToView((View)t);
  }

  @SuppressWarnings("unchecked")
  public void applyToView(View view) {
    view.getLayoutParams().height = height;
  }
}
