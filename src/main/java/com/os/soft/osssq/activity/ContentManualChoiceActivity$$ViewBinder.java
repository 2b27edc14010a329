/*
 * Wires the manual-choice screen's layout views into the fields of a ContentManualChoiceActivity
 * and undoes that wiring later. bind looks up each view by resource id in the given source, casts
 * it to the field's type, stores it on the target, and attaches a click listener to six of the
 * views. unbind clears all sixteen view fields on the target. bind must run before any code reads
 * those fields; once unbind has run, each field reads null until bind runs again.
 */
package com.os.soft.osssq.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.ManualChoicePanel;
import com.os.soft.osssq.components.OperationBar;
import com.os.soft.osssq.components.RotateProgressBar;

public class ContentManualChoiceActivity$$ViewBinder<T extends ContentManualChoiceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step runs the same pair of calls: findRequiredView resolves the id inside source and
   * fails when the view is absent, and castView checks the view against the field's declared type.
   * The quoted description names the field, and the handler method too where there is one, so a
   * failure message points to the member involved. The local view is reused from step to step, so
   * a listener always goes onto the view found just before it.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and its handler method because this view gets a
    // listener as well as a field assignment.
    view = finder.findRequiredView(source, R.id.manual_choice_container_content_random, "field 'randomBtn' and method 'onRandomClick'");
    target.randomBtn = (Button) finder.castView(view, R.id.manual_choice_container_content_random, "field 'randomBtn'");
    // Each listener is built from this binder and the target, so a click reaches the activity
    // instance that was bound here. The toggle, rotation, score and history views below are wired
    // the same way.
    view.setOnClickListener(new RandomClickListener(this,target));
    view = finder.findRequiredView(source, R.id.manual_choice_container_content_omission, "field 'omissionBtn' and method 'onOmissionClick'");
    target.omissionBtn = (ToggleButton) finder.castView(view, R.id.manual_choice_container_content_omission, "field 'omissionBtn'");
    view.setOnClickListener(new OmissionClickListener(this,target));
    view = finder.findRequiredView(source, R.id.manual_choice_container_content_hotcool, "field 'hotcoolBtn' and method 'onHotCoolClick'");
    target.hotcoolBtn = (ToggleButton) finder.castView(view, R.id.manual_choice_container_content_hotcool, "field 'hotcoolBtn'");
    view.setOnClickListener(new HotCoolClickListener(this,target));
    // The two panels, and every other view with no listener, are only looked up, cast and stored.
    view = finder.findRequiredView(source, R.id.manual_choice_container_content_redpanel, "field 'redPanel'");
    target.redPanel = (ManualChoicePanel) finder.castView(view, R.id.manual_choice_container_content_redpanel, "field 'redPanel'");
    view = finder.findRequiredView(source, R.id.manual_choice_container_content_bluepanel, "field 'bluePanel'");
    target.bluePanel = (ManualChoicePanel) finder.castView(view, R.id.manual_choice_container_content_bluepanel, "field 'bluePanel'");
    view = finder.findRequiredView(source, R.id.manual_choice_container_content_rotation, "field 'rotationMatrix' and method 'onRotationMatrixClick'");
    target.rotationMatrix = (Button) finder.castView(view, R.id.manual_choice_container_content_rotation, "field 'rotationMatrix'");
    view.setOnClickListener(new RotationMatrixClickListener(this,target));
    view = finder.findRequiredView(source, R.id.manual_choice_container_title, "field 'title'");
    target.title = (RelativeLayout) finder.castView(view, R.id.manual_choice_container_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.manual_choice_progressBar, "field 'progressBar'");
    target.progressBar = (ProgressBar) finder.castView(view, R.id.manual_choice_progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.manual_choice_container_nav_bar, "field 'operationBar'");
    target.operationBar = (OperationBar) finder.castView(view, R.id.manual_choice_container_nav_bar, "field 'operationBar'");
    view = finder.findRequiredView(source, R.id.manual_choice_container_nav_Container, "field 'navContainer'");
    target.navContainer = (LinearLayout) finder.castView(view, R.id.manual_choice_container_nav_Container, "field 'navContainer'");
    view = finder.findRequiredView(source, R.id.manual_choice_center, "field 'manualCenter'");
    target.manualCenter = (ScrollView) finder.castView(view, R.id.manual_choice_center, "field 'manualCenter'");
    view = finder.findRequiredView(source, R.id.manual_choice_circle_container, "field 'circleContaienr'");
    target.circleContaienr = (LinearLayout) finder.castView(view, R.id.manual_choice_circle_container, "field 'circleContaienr'");
    view = finder.findRequiredView(source, R.id.manual_choice_score_circleprogressbar, "field 'scoreCircleprogresbar'");
    target.scoreCircleprogresbar = (RotateProgressBar) finder.castView(view, R.id.manual_choice_score_circleprogressbar, "field 'scoreCircleprogresbar'");
    view = finder.findRequiredView(source, R.id.manual_choice_award_circleprogressbar, "field 'awardCircleprogressbar'");
    target.awardCircleprogressbar = (RotateProgressBar) finder.castView(view, R.id.manual_choice_award_circleprogressbar, "field 'awardCircleprogressbar'");
    view = finder.findRequiredView(source, R.id.manual_choice_txtScore, "field 'txtScore' and method 'onScoreClick'");
    target.txtScore = (TextView) finder.castView(view, R.id.manual_choice_txtScore, "field 'txtScore'");
    view.setOnClickListener(new ManualChoiceScoreClickListener(this,target));
    view = finder.findRequiredView(source, R.id.manual_choice_award_histroyBigAwardFilter, "field 'histroyBigAwardFilterTxt' and method 'onHistoryAwardClick'");
    target.histroyBigAwardFilterTxt = (TextView) finder.castView(view, R.id.manual_choice_award_histroyBigAwardFilter, "field 'histroyBigAwardFilterTxt'");
    view.setOnClickListener(new ManualChoiceHistoryAwardClickListener(this,target));
  }

  /**
   * Clears the same sixteen fields that bind sets. Listeners already attached to views are not
   * detached here.
   */
  @Override public void unbind(T target) {
    target.randomBtn = null;
    target.omissionBtn = null;
    target.hotcoolBtn = null;
    target.redPanel = null;
    target.bluePanel = null;
    target.rotationMatrix = null;
    target.title = null;
    target.progressBar = null;
    target.operationBar = null;
    target.navContainer = null;
    target.manualCenter = null;
    target.circleContaienr = null;
    target.scoreCircleprogresbar = null;
    target.awardCircleprogressbar = null;
    target.txtScore = null;
    target.histroyBigAwardFilterTxt = null;
  }
}
