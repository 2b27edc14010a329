/*
 * Callback that casts its target to a TextView and adds the styler-resolved spacing as extra line
 * spacing, leaving the spacing multiplier at 1.
 */
package app.view;

import android.widget.TextView;

import common.Callback;

/**
 * Adds extra line spacing, resolved through the styler.
 */
class LineSpacingAction implements Callback {

  final TextViewBuilder styler;
  final int spacing;

  LineSpacingAction(TextViewBuilder styler, int spacing) {
    this.styler = styler;
    this.spacing = spacing;
  }

  @Override
  public void apply(Object t) {
    ((TextView) t).setLineSpacing(styler.resolveDimension(spacing), 1f);
  }
}
