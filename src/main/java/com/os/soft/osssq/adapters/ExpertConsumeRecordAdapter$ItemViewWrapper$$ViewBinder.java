/*
 * Copies the six item views of one consume-record row into an
 * ExpertConsumeRecordAdapter.ItemViewWrapper and clears them again. ButterKnife.bind, called in
 * the wrapper's constructor before styleViews, runs bind. bind finds each id in source through the
 * finder and casts the view to its field's type. A missing id fails at once, with the field name
 * as its description. unbind sets the same six fields to null, after which the wrapper's views
 * must not be used.
 */
package com.os.soft.osssq.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.RoundImageView;

public class ExpertConsumeRecordAdapter$ItemViewWrapper$$ViewBinder<T extends ExpertConsumeRecordAdapter.ItemViewWrapper> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view passed to ButterKnife.bind, and each line fails instead of leaving its
   * field null when the layout lacks the id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.deleteCheckBox = finder.castView((View) finder.findRequiredView(source, R.id.expert_consume_item_checkbox, "field 'deleteCheckBox'"), R.id.expert_consume_item_checkbox, "field 'deleteCheckBox'");
    target.imgView = finder.castView((View) finder.findRequiredView(source, R.id.expert_consume_item_img, "field 'imgView'"), R.id.expert_consume_item_img, "field 'imgView'");
    target.nameTextView = finder.castView((View) finder.findRequiredView(source, R.id.expert_consume_item_name, "field 'nameTextView'"), R.id.expert_consume_item_name, "field 'nameTextView'");
    target.issueTextView = finder.castView((View) finder.findRequiredView(source, R.id.expert_consume_item_issue, "field 'issueTextView'"), R.id.expert_consume_item_issue, "field 'issueTextView'");
    target.moneyTextView = finder.castView((View) finder.findRequiredView(source, R.id.expert_consume_item_money, "field 'moneyTextView'"), R.id.expert_consume_item_money, "field 'moneyTextView'");
    target.typeTextView = finder.castView((View) finder.findRequiredView(source, R.id.expert_consume_item_type, "field 'typeTextView'"), R.id.expert_consume_item_type, "field 'typeTextView'");
  }

  @Override public void unbind(T target) {
    target.deleteCheckBox = null;
    target.imgView = null;
    target.nameTextView = null;
    target.issueTextView = null;
    target.moneyTextView = null;
    target.typeTextView = null;
  }
}
