/*
 * Looks up a view by id in the held activity, packaged as a Callable so the lookup can be run
 * later; call delegates to findActivityView, which returns null when no view has that id.
 */
package app.view;

import android.app.Activity;
import android.view.View;

import java.util.concurrent.Callable;

class ActivityViewFinder<T extends View> implements Callable<View> {

  final ViewBuilder<T> builder;
  final Activity activity;
  final int id;

  ActivityViewFinder(ViewBuilder<T> builder, Activity activity, int id) {
    this.builder = builder;
    this.activity = activity;
    this.id = id;
  }

  @Override
  public View call() throws Exception {
    return findActivityView();
  }

  public View findActivityView() throws Exception {
    return activity.findViewById(id);
  }
}
