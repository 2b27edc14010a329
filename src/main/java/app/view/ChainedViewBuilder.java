/*
 * Builder produced by each chaining step: it carries the converter forward, and applying it casts
 * the argument to View and hands it to the single stored action.
 */
package app.view;

import android.view.View;

import common.Callback;
import common.Converter;

class ChainedViewBuilder extends ViewBuilder {

  final ViewBuilder base;
  final Callback action;

  ChainedViewBuilder(ViewBuilder base, Converter converter,
                     Callback action) {
    super(converter);
    this.base = base;
    this.action = action;
  }

  @Override
  public void apply(Object t) {
    apply((View)t);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void apply(View t) {
    action.apply(t);
  }
}
