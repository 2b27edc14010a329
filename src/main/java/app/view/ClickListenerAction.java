/*
 * Callback that sets the stored click listener on a view, replacing any listener the view already
 * had; the argument must be a View.
 */
package app.view;

import android.view.View;

import common.Callback;

class ClickListenerAction implements Callback {

  final ViewBuilder builder;
  final View.OnClickListener listener;

  ClickListenerAction(ViewBuilder builder, View.OnClickListener listener) {
    this.builder = builder;
    this.listener = listener;
  }

  @Override
  public void apply(Object t) {
    applyToView((View)t);
  }

  @SuppressWarnings("unchecked")
  public void applyToView(View view) {
    view.setOnClickListener(listener);
  }
}
