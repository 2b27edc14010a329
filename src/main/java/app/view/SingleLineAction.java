/*
 * Callback that switches a text view to single-line mode; it holds no value of its own, and apply
 * casts its argument to TextView.
 */
package app.view;

import android.widget.TextView;

import common.Callback;

class SingleLineAction implements Callback {

  final TextViewBuilder styler;

  SingleLineAction(TextViewBuilder styler) {
    this.styler = styler;
  }

  @Override
  public void apply(Object t) {
    applyToView((TextView)t);
  }

  @SuppressWarnings("unchecked")
  public void applyToView(TextView view) {
    view.setSingleLine();
  }
}
