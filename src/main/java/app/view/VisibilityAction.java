/*
 * Callback that sets a view's visibility to the stored value, such as VISIBLE, INVISIBLE or GONE;
 * apply casts its argument to View.
 */
package app.view;

import android.view.View;

import common.Callback;

class VisibilityAction implements Callback {

  final ViewBuilder builder;
  final int visibility;

  VisibilityAction(ViewBuilder builder, int visibility) {
    this.builder = builder;
    this.visibility = visibility;
  }

  @Override
  public void apply(Object t) {
    applyToView((View)t);
  }

  @SuppressWarnings("unchecked")
  public void applyToView(View view) {
    view.setVisibility(visibility);
  }
}
