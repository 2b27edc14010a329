/*
 * Connects a ChannelChooserDialog's check box and list fields to the views found under the given
 * source, and clears both fields again on unbind.
 */
package com.os.soft.osssq.dialogs;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrimex.lottery.R;

public class ChannelChooserDialog$$ViewBinder<T extends ChannelChooserDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing, so a layout
    // change that drops a view shows up here.
    view = finder.findRequiredView(source, R.id.lotteryChannel_remeberWhatISeleted, "field 'mCheckBox'");
    target.mCheckBox = finder.castView(view, R.id.lotteryChannel_remeberWhatISeleted, "field 'mCheckBox'");
    view = finder.findRequiredView(source, R.id.lotteryChannel_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lotteryChannel_list, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mCheckBox = null;
    target.mListView = null;
  }
}
