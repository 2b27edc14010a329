/*
 * Callback that sets the stored text on a text view; the same CharSequence instance is passed to
 * every view it is applied to.
 */
package app.view;

import android.widget.TextView;

import common.Callback;

class TextAction implements Callback {

  final TextViewBuilder styler;
  final CharSequence text;

  TextAction(TextViewBuilder styler, CharSequence text) {
    this.styler = styler;
    this.text = text;
  }

  @Override
  public void apply(Object t) {
    applyToView((TextView)t);
  }

  @SuppressWarnings("unchecked")
  public void applyToView(TextView view) {
    view.setText(text);
  }
}
