/*
 * Callback that sets a view's background from a resource id held at construction; apply casts its
 * argument to View before dispatching.
 */
package app.view;

import android.view.View;

import common.Callback;

class BackgroundResourceAction implements Callback {

  final ViewBuilder builder;
  final int backgroundResource;

  BackgroundResourceAction(ViewBuilder builder, int backgroundResource) {
    this.builder = builder;
    this.backgroundResource = backgroundResource;
  }

  @Override
  public void apply(Object t) {
    applyToView((View)t);
  }

  @SuppressWarnings("unchecked")
  public void applyToView(View view) {
    view.setBackgroundResource(backgroundResource);
  }
}
