/*
 * Binds a ConfigurableDialog's content text and its two buttons, and sends clicks on those buttons
 * to the dialog's onNegativeBtnClick and onPositiveBtnClick. unbind clears only the three fields;
 * the click listeners stay attached to the views.
 */
package com.os.soft.osssq.dialogs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelrimex.lottery.R;

public class ConfigurableDialog$$ViewBinder<T extends ConfigurableDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with its quoted description when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.dialog_configurable_content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.dialog_configurable_content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.dialog_configurable_negative_btn, "field 'mNegativeBtn' and method 'onNegativeBtnClick'");
    target.mNegativeBtn = finder.castView(view, R.id.dialog_configurable_negative_btn, "field 'mNegativeBtn'");
    // ButterKnife's debouncing listener ignores clicks that arrive before it re-enables itself on
    // the main thread, so a rapid double tap reaches the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onNegativeBtnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.dialog_configurable_positive_btn, "field 'mPositiveBtn' and method 'onPositiveBtnClick'");
    target.mPositiveBtn = finder.castView(view, R.id.dialog_configurable_positive_btn, "field 'mPositiveBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onPositiveBtnClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.mContent = null;
    target.mNegativeBtn = null;
    target.mPositiveBtn = null;
  }
}
