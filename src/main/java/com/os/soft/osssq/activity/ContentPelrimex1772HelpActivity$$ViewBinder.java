/*
 * Binds the four help rows of the 1772 help layout to the activity's RelativeLayout fields and
 * clears them again in unbind. It sets no click listeners; the activity attaches them itself. A
 * missing id, or a view of another type, fails the bind with the field name in the message.
 */
package com.os.soft.osssq.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.pelrimex.lottery.R;

public class ContentPelrimex1772HelpActivity$$ViewBinder<T extends ContentPelrimex1772HelpActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.help_1772_introduce, "field 'introduce'");
    target.introduce = (RelativeLayout) finder.castView(view, R.id.help_1772_introduce, "field 'introduce'");
    view = finder.findRequiredView(source, R.id.help_1772_fix_help, "field 'fixHelp'");
    target.fixHelp = (RelativeLayout) finder.castView(view, R.id.help_1772_fix_help, "field 'fixHelp'");
    view = finder.findRequiredView(source, R.id.help_1772_unlock, "field 'unlock'");
    target.unlock = (RelativeLayout) finder.castView(view, R.id.help_1772_unlock, "field 'unlock'");
    view = finder.findRequiredView(source, R.id.help_1772_progress, "field 'progress'");
    target.progress = (RelativeLayout) finder.castView(view, R.id.help_1772_progress, "field 'progress'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same four fields that bind set.
    target.introduce = null;
    target.fixHelp = null;
    target.unlock = null;
    target.progress = null;
  }
}
