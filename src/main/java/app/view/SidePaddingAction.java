package app.view;

import android.view.View;

import common.Callback;

/**
 * Sets one side's padding, resolved through the owning builder; the other sides stay.
 */
class SidePaddingAction implements Callback {

  final ViewBuilder builder;
  final int side;
  final int padding;

  /** side: 0 left, 1 top, 2 right, 3 bottom. */
  SidePaddingAction(ViewBuilder builder, int side, int padding) {
    this.builder = builder;
    this.side = side;
    this.padding = padding;
  }

  @Override
  public void apply(Object t) {
    View view = (View) t;
    int[] p = {view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom()};
    p[side] = builder.resolveDimension(padding);
    view.setPadding(p[0], p[1], p[2], p[3]);
  }
}
