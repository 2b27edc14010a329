/*
 * Binds the four views of a plain-plan group row into a GroupPlanViewHolder and releases them
 * again. bind finds each view by id in the source with the ButterKnife finder, which fails with
 * the quoted field description when a required view is absent, then casts it into the matching
 * holder field. unbind nulls the same fields. The ids must match the holder's @Bind annotations.
 */
package com.os.soft.osssq.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrimex.lottery.R;

public class CartExpandableListAdapter$GroupPlanViewHolder$$ViewBinder<T extends CartExpandableListAdapter.GroupPlanViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cartlist_group1_checkbox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.cartlist_group1_checkbox, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.cartlist_group1_number, "field 'numberTxt'");
    target.numberTxt = finder.castView(view, R.id.cartlist_group1_number, "field 'numberTxt'");
    view = finder.findRequiredView(source, R.id.cartlis_group1_sourceAndbetInfo, "field 'betInfoTxt'");
    target.betInfoTxt = finder.castView(view, R.id.cartlis_group1_sourceAndbetInfo, "field 'betInfoTxt'");
    view = finder.findRequiredView(source, R.id.cartlist_group1_indicator, "field 'indicatorImg'");
    target.indicatorImg = finder.castView(view, R.id.cartlist_group1_indicator, "field 'indicatorImg'");
  }

  @Override
  public void unbind(T target) {
    // Releases every view bound in bind, in the same order.
    target.checkBox = null;
    target.numberTxt = null;
    target.betInfoTxt = null;
    target.indicatorImg = null;
  }
}
