/*
 * Connects the pureText_content view to ContentPureTextActivity.mContentView: bind finds and casts
 * the required view, and unbind clears the field.
 */
package com.os.soft.osssq.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelrimex.lottery.R;

public class ContentPureTextActivity$$ViewBinder<T extends ContentPureTextActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what the error names if the view is missing from the layout.
    view = finder.findRequiredView(source, R.id.pureText_content, "field 'mContentView'");
    target.mContentView = finder.castView(view, R.id.pureText_content, "field 'mContentView'");
  }

  @Override public void unbind(T target) {
    target.mContentView = null;
  }
}
