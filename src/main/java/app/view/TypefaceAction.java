/*
 * Callback that sets the stored typeface on a text view without a style argument; apply casts its
 * argument to TextView first.
 */
package app.view;

import android.graphics.Typeface;
import android.widget.TextView;

import common.Callback;

class TypefaceAction implements Callback {

  final TextViewBuilder styler;
  final Typeface typeface;

  TypefaceAction(TextViewBuilder styler, Typeface typeface) {
    this.styler = styler;
    this.typeface = typeface;
  }

  @Override
  public void apply(Object t) {
    applyToView((TextView)t);
  }

  @SuppressWarnings("unchecked")
  public void applyToView(TextView view) {
    view.setTypeface(typeface);
  }
}
