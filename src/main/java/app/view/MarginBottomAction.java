/*
 * Callback that sets only the bottom margin, passing the stored value through resolveDimension;
 * the view's layout params must be MarginLayoutParams, or the cast throws ClassCastException.
 */
package app.view;

import android.view.View;
import android.view.ViewGroup;

import common.Callback;

class MarginBottomAction implements Callback {

  final ViewBuilder builder;
  final int margin;

  MarginBottomAction(ViewBuilder builder, int margin) {
    this.builder = builder;
    this.margin = margin;
  }

  @Override
  public void apply(Object t) {
    applyToView((View)t);
  }

  @SuppressWarnings("unchecked")
  public void applyToView(View view) {
    ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
    margins.bottomMargin = builder.resolveDimension(margin);
  }
}
