/*
 * Binds the seven views of a My1772PlanFixDialog: the count text, two labels, the minus and plus
 * buttons, and the cancel and OK buttons. Only the fields are set here, and the dialog attaches
 * its own click handling. unbind clears all seven fields.
 */
package com.os.soft.osssq.dialogs;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrimex.lottery.R;

public class My1772PlanFixDialog$$ViewBinder<T extends My1772PlanFixDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with its quoted description when the id is absent, and castView
    // checks the view against the field's type.
    view = finder.findRequiredView(source, R.id.my1772_fix_count, "field 'txtFixCount'");
    target.txtFixCount = finder.castView(view, R.id.my1772_fix_count, "field 'txtFixCount'");
    view = finder.findRequiredView(source, R.id.my1772_plan_fix_count_lab, "field 'fixCountLab'");
    target.fixCountLab = finder.castView(view, R.id.my1772_plan_fix_count_lab, "field 'fixCountLab'");
    view = finder.findRequiredView(source, R.id.my1772_plan_fix_help_lab, "field 'fixHelpLab'");
    target.fixHelpLab = finder.castView(view, R.id.my1772_plan_fix_help_lab, "field 'fixHelpLab'");
    view = finder.findRequiredView(source, R.id.fix_count_min, "field 'btnmin'");
    target.btnmin = finder.castView(view, R.id.fix_count_min, "field 'btnmin'");
    view = finder.findRequiredView(source, R.id.fix_count_plus, "field 'btnplus'");
    target.btnplus = finder.castView(view, R.id.fix_count_plus, "field 'btnplus'");
    view = finder.findRequiredView(source, R.id.my1772_plan_fix_cancel, "field 'btnCancel'");
    target.btnCancel = finder.castView(view, R.id.my1772_plan_fix_cancel, "field 'btnCancel'");
    view = finder.findRequiredView(source, R.id.my1772_plan_fix_ok, "field 'btnOk'");
    target.btnOk = finder.castView(view, R.id.my1772_plan_fix_ok, "field 'btnOk'");
  }

  /**
   * After this the fields are null, so dialog methods that read them must not run again.
   */
  @Override public void unbind(T target) {
    target.txtFixCount = null;
    target.fixCountLab = null;
    target.fixHelpLab = null;
    target.btnmin = null;
    target.btnplus = null;
    target.btnCancel = null;
    target.btnOk = null;
  }
}
