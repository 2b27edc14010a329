/*
 * Click listener that logs the builder's description of the clicked view at info level, tagged
 * with the builder's simple class name.
 */
package app.view;

import android.util.Log;
import android.view.View;

class LogClickListener<T extends View> implements android.view.View.OnClickListener {

  final ViewBuilder<T> builder;

  LogClickListener(ViewBuilder<T> builder) {
    this.builder = builder;
  }

  @Override
  public void onClick(View v) {
    Log.i(builder.getClass().getSimpleName(), builder.describe((T)v));
  }
}
