/*
 * Looks up the seven views a PKItemView uses by resource id in the given source and stores them in
 * the target's package-private fields. unbind later clears that same set of fields. bind must run
 * after the row layout has been inflated into the source, because every lookup is a required one.
 * A missing id fails during bind rather than leaving a field null.
 */
package com.os.soft.osssq.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelrimex.lottery.R;

public class PKItemView$$ViewBinder<T extends PKItemView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each pair of lines finds the view under one id and casts it to the declared field type; the
    // quoted field name only labels the error if either step fails.
    view = finder.findRequiredView(source, R.id.pk_expert_title, "field 'expertTitle'");
    target.expertTitle = finder.castView(view, R.id.pk_expert_title, "field 'expertTitle'");
    view = finder.findRequiredView(source, R.id.pk_pelrimex_title, "field 'pelrimexTitle'");
    target.pelrimexTitle = finder.castView(view, R.id.pk_pelrimex_title, "field 'pelrimexTitle'");
    view = finder.findRequiredView(source, R.id.pk_expert_win, "field 'expertImgWin'");
    target.expertImgWin = finder.castView(view, R.id.pk_expert_win, "field 'expertImgWin'");
    view = finder.findRequiredView(source, R.id.pk_pelrimex_win, "field 'pelrimexImgWin'");
    target.pelrimexImgWin = finder.castView(view, R.id.pk_pelrimex_win, "field 'pelrimexImgWin'");
    view = finder.findRequiredView(source, R.id.pk_expert_hit_container, "field 'expertHitNumberPanel'");
    target.expertHitNumberPanel = finder.castView(view, R.id.pk_expert_hit_container, "field 'expertHitNumberPanel'");
    view = finder.findRequiredView(source, R.id.pk_pelrimex_hit_container, "field 'pelrimexHitNumberPanel'");
    target.pelrimexHitNumberPanel = finder.castView(view, R.id.pk_pelrimex_hit_container, "field 'pelrimexHitNumberPanel'");
    // centerCable is declared as a plain View, so the found view is stored without castView; any
    // view type under that id fits.
    view = finder.findRequiredView(source, R.id.pk_center_cable, "field 'centerCable'");
    target.centerCable = view;
  }

  /**
   * Only drops the target's references to the views; the views themselves are not touched, so the
   * target must not use these fields again until bind runs once more.
   */
  @Override public void unbind(T target) {
    target.expertTitle = null;
    target.pelrimexTitle = null;
    target.expertImgWin = null;
    target.pelrimexImgWin = null;
    target.expertHitNumberPanel = null;
    target.pelrimexHitNumberPanel = null;
    target.centerCable = null;
  }
}
