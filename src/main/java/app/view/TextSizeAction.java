/*
 * Callback that sets text size in raw pixels from the value the styler resolves for the stored id;
 * COMPLEX_UNIT_PX keeps TextView from applying any further unit scaling to that value.
 */
package app.view;

import android.util.TypedValue;
import android.widget.TextView;

import common.Callback;

class TextSizeAction implements Callback {

  final TextViewBuilder styler;
  final int textSizeId;

  TextSizeAction(TextViewBuilder styler, int textSizeId) {
    this.styler = styler;
    this.textSizeId = textSizeId;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void apply(Object t) {
    applyToView((TextView)t);
  }

  @SuppressWarnings("unchecked")
  public void applyToView(TextView view) {
    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, styler.resolveDimension(textSizeId));
  }
}
