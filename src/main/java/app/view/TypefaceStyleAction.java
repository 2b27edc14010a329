/*
 * Callback that sets typeface and style together; when the typeface lacks the requested bold or
 * italic bits, TextView fakes them on its paint, and apply casts to TextView.
 */
package app.view;

import android.graphics.Typeface;
import android.widget.TextView;

import common.Callback;

class TypefaceStyleAction implements Callback {

  final TextViewBuilder styler;
  final Typeface typeface;
  final int style;

  TypefaceStyleAction(TextViewBuilder styler, Typeface typeface, int style) {
    this.styler = styler;
    this.typeface = typeface;
    this.style = style;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void apply(Object t) {
    applyToView((TextView)t);
  }

  @SuppressWarnings("unchecked")
  public void applyToView(TextView view) {
    view.setTypeface(typeface, style);
  }
}
