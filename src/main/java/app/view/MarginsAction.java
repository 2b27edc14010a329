/*
 * Callback that sets all four margins in one setMargins call, resolving each stored value
 * separately in the order left, top, right, bottom. Without a converter, values 4, 8, 4, 8 become
 * left 4, top 8, right 4, bottom 8; the params must be MarginLayoutParams.
 */
package app.view;

import android.view.View;
import android.view.ViewGroup;

import common.Callback;

class MarginsAction implements Callback {

  final ViewBuilder builder;
  final int left;
  final int top;
  final int right;
  final int bottom;

  MarginsAction(ViewBuilder builder, int left, int top, int right, int bottom) {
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
    ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
    margins.setMargins(
      builder.resolveDimension(left),
      builder.resolveDimension(top),
      builder.resolveDimension(right),
      builder.resolveDimension(bottom));
  }
}
