/*
 * Like the activity finder, but searches the held view and its descendants for the id, returning
 * null when none matches.
 */
package app.view;

import android.view.View;

import java.util.concurrent.Callable;

class ChildViewFinder<T extends View> implements Callable<View> {

  final ViewBuilder<T> builder;
  final View view;
  final int id;

  ChildViewFinder(ViewBuilder<T> builder, View view, int id) {
    this.builder = builder;
    this.view = view;
    this.id = id;
  }

  @Override
  public View call() throws Exception {
    return findChildView();
  }

  public View findChildView() throws Exception {
    return view.findViewById(id);
  }
}
