/*
 * Connects the views of the 1772 page layout to the activity's fields and click handlers, and
 * clears those fields again. bind looks up each id in source through the Finder, casts the view to
 * the field's type and stores it on target. For clickable views it then attaches a listener built
 * from this binder and the target. unbind nulls every field that bind set and leaves the listeners
 * on the views.
 */
package com.os.soft.osssq.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.CommonScrollView;
import com.os.soft.osssq.components.ListViewForScrollView;
import com.os.soft.osssq.components.RotateProgressBar;

public class ContentPelrimex1772Activity$$ViewBinder<T extends ContentPelrimex1772Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error that quotes the description text if an id is absent from
   * source, so every id listed here must exist in the inflated layout. The description strings
   * only feed those error messages.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView checks the found view against the declared field type, so the layout must declare,
    // for example, a RotateProgressBar at my1772_rotate_surplus and a ListViewForScrollView at
    // my1772_listView.
    view = finder.findRequiredView(source, R.id.my1772_issue, "field 'txtIssue'");
    target.txtIssue = (TextView) finder.castView(view, R.id.my1772_issue, "field 'txtIssue'");
    view = finder.findRequiredView(source, R.id.my1772_rotate_surplus, "field 'rotateSurplus'");
    target.rotateSurplus = (RotateProgressBar) finder.castView(view, R.id.my1772_rotate_surplus, "field 'rotateSurplus'");
    view = finder.findRequiredView(source, R.id.my1772_surplus, "field 'txtSurplus'");
    target.txtSurplus = (TextView) finder.castView(view, R.id.my1772_surplus, "field 'txtSurplus'");
    // A view that has both a field and a click handler is looked up once, with a description that
    // names both. The cast then uses the field-only text, and the listener goes on the uncast
    // view.
    view = finder.findRequiredView(source, R.id.my1772_rotate_unlocked, "field 'rotateUnlocked' and method 'unlock'");
    target.rotateUnlocked = (RotateProgressBar) finder.castView(view, R.id.my1772_rotate_unlocked, "field 'rotateUnlocked'");
    view.setOnClickListener(
      new Pool1772UnlockClickListener(
        this, 
        target));
    view = finder.findRequiredView(source, R.id.my1772_unlocked, "field 'txtUnlocked'");
    target.txtUnlocked = (TextView) finder.castView(view, R.id.my1772_unlocked, "field 'txtUnlocked'");
    // The top history rows and their copies with the 1 suffix get distinct listener classes,
    // although each pair names the same handler method in its description.
    view = finder.findRequiredView(source, R.id.my1772_pelrimexHistoryStar, "field 'pelrimexHistoryStar' and method 'pelrimexHistory'");
    target.pelrimexHistoryStar = (TextView) finder.castView(view, R.id.my1772_pelrimexHistoryStar, "field 'pelrimexHistoryStar'");
    view.setOnClickListener(
      new Pool1772OfficialHistoryClickListener(
        this, 
        target));
    view = finder.findRequiredView(source, R.id.my1772_myhistory, "field 'myHistory' and method 'myHistory'");
    target.myHistory = (TextView) finder.castView(view, R.id.my1772_myhistory, "field 'myHistory'");
    view.setOnClickListener(
      new Pool1772MyHistoryClickListener(
        this, 
        target));
    view = finder.findRequiredView(source, R.id.my1772_listView, "field 'listView'");
    target.listView = (ListViewForScrollView) finder.castView(view, R.id.my1772_listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.my1772_infoContainer, "field 'infoContainer' and method 'introduce'");
    target.infoContainer = (LinearLayout) finder.castView(view, R.id.my1772_infoContainer, "field 'infoContainer'");
    view.setOnClickListener(
      new Pool1772IntroduceClickListener(
        this, 
        target));
    view = finder.findRequiredView(source, R.id.my1772_infobase, "field 'infoBase'");
    target.infoBase = (LinearLayout) finder.castView(view, R.id.my1772_infobase, "field 'infoBase'");
    view = finder.findRequiredView(source, R.id.my1772_progressBar, "field 'progressBar'");
    target.progressBar = (ProgressBar) finder.castView(view, R.id.my1772_progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.my1772_scrollView, "field 'scrollView'");
    target.scrollView = (CommonScrollView) finder.castView(view, R.id.my1772_scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.my1772_history_container1, "field 'historyBtnContainer'");
    target.historyBtnContainer = (LinearLayout) finder.castView(view, R.id.my1772_history_container1, "field 'historyBtnContainer'");
    view = finder.findRequiredView(source, R.id.my1772_pelrimexHistoryStar1, "field 'pelrimexHistoryStar1' and method 'pelrimexHistory'");
    target.pelrimexHistoryStar1 = (TextView) finder.castView(view, R.id.my1772_pelrimexHistoryStar1, "field 'pelrimexHistoryStar1'");
    view.setOnClickListener(
      new Pool1772OfficialHistoryBottomClickListener(
        this, 
        target));
    view = finder.findRequiredView(source, R.id.my1772_myhistory1, "field 'myHistory1' and method 'myHistory'");
    target.myHistory1 = (TextView) finder.castView(view, R.id.my1772_myhistory1, "field 'myHistory1'");
    view.setOnClickListener(
      new Pool1772MyHistoryBottomClickListener(
        this, 
        target));
    view = finder.findRequiredView(source, R.id.my1772_unlock_all_btn, "field 'btnUnlockAll' and method 'unlockAll'");
    target.btnUnlockAll = (Button) finder.castView(view, R.id.my1772_unlock_all_btn, "field 'btnUnlockAll'");
    view.setOnClickListener(
      new Pool1772UnlockAllClickListener(
        this, 
        target));
    view = finder.findRequiredView(source, R.id.my1772_unlock_all_container, "field 'unLockContainer'");
    target.unLockContainer = (RelativeLayout) finder.castView(view, R.id.my1772_unlock_all_container, "field 'unLockContainer'");
    // The surplus label has no field and is looked up only to attach a click listener, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.my1772_surplus_lab, "method 'surplus'");
    view.setOnClickListener(
      new Pool1772SurplusClickListener(
        this, 
        target));
  }

  @Override
  public void unbind(T target) {
    // Only the 17 fields are released here. The 8 click listeners attached in bind stay on their
    // views.
    target.txtIssue = null;
    target.rotateSurplus = null;
    target.txtSurplus = null;
    target.rotateUnlocked = null;
    target.txtUnlocked = null;
    target.pelrimexHistoryStar = null;
    target.myHistory = null;
    target.listView = null;
    target.infoContainer = null;
    target.infoBase = null;
    target.progressBar = null;
    target.scrollView = null;
    target.historyBtnContainer = null;
    target.pelrimexHistoryStar1 = null;
    target.myHistory1 = null;
    target.btnUnlockAll = null;
    target.unLockContainer = null;
  }
}
