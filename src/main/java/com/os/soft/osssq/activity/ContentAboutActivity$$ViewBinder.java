/*
 * Binds ContentAboutActivity's annotated views and click handlers for ButterKnife. bind looks up
 * each required view in source by id, stores three of them in the target's fields, and attaches
 * listener objects that pass taps on five rows to the target. unbind clears the three fields but
 * leaves the click listeners on their views.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrimex.lottery.R;

public class ContentAboutActivity$$ViewBinder<T extends ContentAboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used in the error raised when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.about_version, "field 'version'");
    target.version = finder.castView(view, R.id.about_version, "field 'version'");
    view = finder.findRequiredView(source, R.id.about_logo, "field 'logo'");
    target.logo = finder.castView(view, R.id.about_logo, "field 'logo'");
    view = finder.findRequiredView(source, R.id.about_container, "field 'container'");
    target.container = finder.castView(view, R.id.about_container, "field 'container'");
    view = finder.findRequiredView(source, R.id.about_weixin, "method 'onWeiXinClick'");
    view.setOnClickListener(
      new ContentAboutWeiXinClickListener(this, target));
    view = finder.findRequiredView(source, R.id.about_weibo, "method 'onWeiBoClick'");
    view.setOnClickListener(
      new ContentAboutWeiBoClickListener(this, target));
    view = finder.findRequiredView(source, R.id.about_qqQun, "method 'onQQClick'");
    view.setOnClickListener(
      new AboutQqClickListener(this, target));
    view = finder.findRequiredView(source, R.id.about_qqQun1, "method 'onQQ2Click'");
    view.setOnClickListener(
      new AboutQqClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.about_business, "method 'onBusinessClick'");
    view.setOnClickListener(
      new AboutBusinessClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.version = null;
    target.logo = null;
    target.container = null;
  }
}
