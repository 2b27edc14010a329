/*
 * Looks up the widgets of PayChannelChooserView by resource id in the given source and assigns
 * them to its package-private fields. These are six text views, four checkboxes and three row
 * containers. unbind nulls the same thirteen fields. The lookups are required, so bind must come
 * after the pay-channel layout is inflated into the source, and a missing id fails here. The union
 * pay row has only a label and a checkbox looked up; no container for it is bound.
 */
package com.os.soft.osssq.components;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelrimex.lottery.R;

public class PayChannelChooserView$$ViewBinder<T extends PayChannelChooserView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each find-and-cast pair checks both that the id exists and that the view has the field's type;
   * the quoted name only identifies the field in a failure message.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reward_balance, "field 'txtBlance'");
    target.txtBlance = finder.castView(view, R.id.reward_balance, "field 'txtBlance'");
    view = finder.findRequiredView(source, R.id.reward_balance_lab, "field 'txtBlancLab'");
    target.txtBlancLab = finder.castView(view, R.id.reward_balance_lab, "field 'txtBlancLab'");
    view = finder.findRequiredView(source, R.id.reward_alipay_lab, "field 'txtAlipyLab'");
    target.txtAlipyLab = finder.castView(view, R.id.reward_alipay_lab, "field 'txtAlipyLab'");
    view = finder.findRequiredView(source, R.id.reward_unionpay_lab, "field 'txtUnionLab'");
    target.txtUnionLab = finder.castView(view, R.id.reward_unionpay_lab, "field 'txtUnionLab'");
    view = finder.findRequiredView(source, R.id.reward_integral_lab, "field 'txtIntegralLab'");
    target.txtIntegralLab = finder.castView(view, R.id.reward_integral_lab, "field 'txtIntegralLab'");
    view = finder.findRequiredView(source, R.id.reward_integral, "field 'txtIntegral'");
    target.txtIntegral = finder.castView(view, R.id.reward_integral, "field 'txtIntegral'");
    // The four checkboxes bound from here on are the ones the chooser later groups and reads to
    // decide the selected pay type.
    view = finder.findRequiredView(source, R.id.reward_balance_checkbox, "field 'cbBlance'");
    target.cbBlance = finder.castView(view, R.id.reward_balance_checkbox, "field 'cbBlance'");
    view = finder.findRequiredView(source, R.id.reward_alipay_checkbox, "field 'cbAlipay'");
    target.cbAlipay = finder.castView(view, R.id.reward_alipay_checkbox, "field 'cbAlipay'");
    view = finder.findRequiredView(source, R.id.reward_unionpay_checkbox, "field 'cbUnion'");
    target.cbUnion = finder.castView(view, R.id.reward_unionpay_checkbox, "field 'cbUnion'");
    view = finder.findRequiredView(source, R.id.reward_integral_checkbox, "field 'cbIntegral'");
    target.cbIntegral = finder.castView(view, R.id.reward_integral_checkbox, "field 'cbIntegral'");
    // Only the Alipay, balance and integral containers are bound; the chooser hides or disables
    // whole rows through them.
    view = finder.findRequiredView(source, R.id.reward_alipay_container, "field 'alipayContainer'");
    target.alipayContainer = finder.castView(view, R.id.reward_alipay_container, "field 'alipayContainer'");
    view = finder.findRequiredView(source, R.id.reward_balance_container, "field 'balanceContainer'");
    target.balanceContainer = finder.castView(view, R.id.reward_balance_container, "field 'balanceContainer'");
    view = finder.findRequiredView(source, R.id.reward_integral_container, "field 'integralContainer'");
    target.integralContainer = finder.castView(view, R.id.reward_integral_container, "field 'integralContainer'");
  }

  /**
   * Clears every field set in bind, so the target holds no view references until it is bound
   * again.
   */
  @Override public void unbind(T target) {
    target.txtBlance = null;
    target.txtBlancLab = null;
    target.txtAlipyLab = null;
    target.txtUnionLab = null;
    target.txtIntegralLab = null;
    target.txtIntegral = null;
    target.cbBlance = null;
    target.cbAlipay = null;
    target.cbUnion = null;
    target.cbIntegral = null;
    target.alipayContainer = null;
    target.balanceContainer = null;
    target.integralContainer = null;
  }
}
