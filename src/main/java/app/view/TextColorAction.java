/*
 * Callback that sets one text color on a text view; the int is passed unchanged to setTextColor,
 * and apply casts its argument to TextView.
 */
package app.view;

import android.widget.TextView;

import common.Callback;

class TextColorAction implements Callback {

  final TextViewBuilder styler;
  final int textColor;

  TextColorAction(TextViewBuilder styler, int textColor) {
    this.styler = styler;
    this.textColor = textColor;
  }

  @Override
  public void apply(Object t) {
    applyToView((TextView)t);
  }

  @SuppressWarnings("unchecked")
  public void applyToView(TextView view) {
    view.setTextColor(textColor);
  }
}
