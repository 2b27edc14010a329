/*
 * Fills the ball panel, plan score text and plan status button fields of a
 * My1772Adapter.ItemViewWrapper from the row view by resource id, and nulls them on unbind.
 */
package com.os.soft.osssq.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrimex.lottery.R;

public class My1772Adapter$ItemViewWrapper$$ViewBinder<T extends com.os.soft.osssq.adapters.My1772Adapter.ItemViewWrapper> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so bind fails if the row layout is missing any of the three ids or
   * holds a different widget type for one of them.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my1772_ballPanel, "field 'ballPanel'");
    target.ballPanel = finder.castView(view, R.id.my1772_ballPanel, "field 'ballPanel'");
    view = finder.findRequiredView(source, R.id.my1772_planScore, "field 'txtPlanScore'");
    target.txtPlanScore = finder.castView(view, R.id.my1772_planScore, "field 'txtPlanScore'");
    view = finder.findRequiredView(source, R.id.my1772_planStatus, "field 'btnPlanStatus'");
    target.btnPlanStatus = finder.castView(view, R.id.my1772_planStatus, "field 'btnPlanStatus'");
  }

  @Override public void unbind(T target) {
    target.ballPanel = null;
    target.txtPlanScore = null;
    target.btnPlanStatus = null;
  }
}
