/*
 * Binds the amount text, the label and the cancel and OK buttons of a My1772PlanUnlockDialog, and
 * clears those four fields on unbind. No click listeners are set here; the dialog attaches them.
 */
package com.os.soft.osssq.dialogs;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrimex.lottery.R;

public class My1772PlanUnlockDialog$$ViewBinder<T extends My1772PlanUnlockDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with its quoted description when the id is absent.
    view = finder.findRequiredView(source, R.id.my1772_plan_unlock_amount, "field 'lockAmount'");
    target.lockAmount = finder.castView(view, R.id.my1772_plan_unlock_amount, "field 'lockAmount'");
    view = finder.findRequiredView(source, R.id.my1772_plan_unlock_lab, "field 'lockLab'");
    target.lockLab = finder.castView(view, R.id.my1772_plan_unlock_lab, "field 'lockLab'");
    view = finder.findRequiredView(source, R.id.my1772_plan_unlock_cancel, "field 'btnCancel'");
    target.btnCancel = finder.castView(view, R.id.my1772_plan_unlock_cancel, "field 'btnCancel'");
    view = finder.findRequiredView(source, R.id.my1772_plan_unlock_ok, "field 'btnOk'");
    target.btnOk = finder.castView(view, R.id.my1772_plan_unlock_ok, "field 'btnOk'");
  }

  @Override public void unbind(T target) {
    target.lockAmount = null;
    target.lockLab = null;
    target.btnCancel = null;
    target.btnOk = null;
  }
}
