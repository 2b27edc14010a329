/*
 * Binds the unlock screen's views to fields of its target activity and clears them again. bind
 * looks up each view by id as a required view, casts it to the declared field type and assigns it.
 * unbind nulls the same six fields so the activity no longer holds its views. Each id-to-field
 * pair here must match the @Bind annotations in ContentUnlockActivity, or the wrong view lands in
 * a field.
 */
package com.os.soft.osssq.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.PayChannelChooserView;

public class ContentUnlockActivity$$ViewBinder<T extends ContentUnlockActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.unlock_amount_lab, "field 'txtAmount'");
    target.txtAmount = finder.castView(view, R.id.unlock_amount_lab, "field 'txtAmount'");
    view = finder.findRequiredView(source, R.id.unlock_desc, "field 'txtDesc'");
    target.txtDesc = finder.castView(view, R.id.unlock_desc, "field 'txtDesc'");
    view = finder.findRequiredView(source, R.id.unlock_btn, "field 'btnUnLock'");
    target.btnUnLock = finder.castView(view, R.id.unlock_btn, "field 'btnUnLock'");
    view = finder.findRequiredView(source, R.id.unlock_progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.unlock_progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.unlock_payChannelChooserView, "field 'payChannelChooserView'");
    target.payChannelChooserView = finder.castView(view, R.id.unlock_payChannelChooserView, "field 'payChannelChooserView'");
    // There is no castView call here because the integralCharge field is a plain View, so the
    // found view is assigned as it is.
    view = finder.findRequiredView(source, R.id.unlock_integral_charge, "field 'integralCharge'");
    target.integralCharge = view;
  }

  @Override public void unbind(T target) {
    target.txtAmount = null;
    target.txtDesc = null;
    target.btnUnLock = null;
    target.progressBar = null;
    target.payChannelChooserView = null;
    target.integralCharge = null;
  }
}
