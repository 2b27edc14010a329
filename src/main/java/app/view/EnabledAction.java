/*
 * Callback that enables or disables a view with the flag fixed at construction; apply casts its
 * argument to View.
 */
package app.view;

import android.view.View;

import common.Callback;

class EnabledAction implements Callback {

  final ViewBuilder builder;
  final boolean enabled;

  EnabledAction(ViewBuilder builder, boolean enabled) {
    this.builder = builder;
    this.enabled = enabled;
  }

  @Override
  public void apply(Object t) {
    applyToView((View)t);
  }

  @SuppressWarnings("unchecked")
  public void applyToView(View view) {
    view.setEnabled(enabled);
  }
}
