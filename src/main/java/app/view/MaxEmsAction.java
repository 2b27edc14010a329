/*
 * Callback that limits a text view's width to the stored number of ems; apply casts its argument
 * to TextView.
 */
package app.view;

import android.widget.TextView;

import common.Callback;

class MaxEmsAction implements Callback {

  final TextViewBuilder styler;
  final int maxEms;

  MaxEmsAction(TextViewBuilder styler, int maxEms) {
    this.styler = styler;
    this.maxEms = maxEms;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void apply(Object t) {
    applyToView((TextView)t);
  }

  @SuppressWarnings("unchecked")
  public void applyToView(TextView view) {
    view.setMaxEms(maxEms);
  }
}
