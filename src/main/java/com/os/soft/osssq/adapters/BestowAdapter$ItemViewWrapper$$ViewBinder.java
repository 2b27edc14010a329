/*
 * Binds the five views of a bestow list row onto an ItemViewWrapper by id, and clears them again
 * on unbind.
 */
package com.os.soft.osssq.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.RoundImageView;

public class BestowAdapter$ItemViewWrapper$$ViewBinder<T extends BestowAdapter.ItemViewWrapper> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up by its id in source and cast to the field's type. findRequiredView
   * fails with a message naming the field if the layout lacks that id.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.expertImg = finder.castView((View) finder.findRequiredView(source, R.id.expert_bestow_item_img, "field 'expertImg'"), R.id.expert_bestow_item_img, "field 'expertImg'");
    target.expertName = finder.castView((View) finder.findRequiredView(source, R.id.expert_bestow_item_name, "field 'expertName'"), R.id.expert_bestow_item_name, "field 'expertName'");
    target.txtTime = finder.castView((View) finder.findRequiredView(source, R.id.expert_bestow_item_time, "field 'txtTime'"), R.id.expert_bestow_item_time, "field 'txtTime'");
    target.txtMoney = finder.castView((View) finder.findRequiredView(source, R.id.expert_bestow_item_money, "field 'txtMoney'"), R.id.expert_bestow_item_money, "field 'txtMoney'");
    target.txtType = finder.castView((View) finder.findRequiredView(source, R.id.expert_bestow_item_type, "field 'txtType'"), R.id.expert_bestow_item_type, "field 'txtType'");
  }

  /**
   * Setting every field to null drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.expertImg = null;
    target.expertName = null;
    target.txtTime = null;
    target.txtMoney = null;
    target.txtType = null;
  }
}
