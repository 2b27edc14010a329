/*
 * Fills the five ball drawables of a SimpleBallPanel from the target's resources when bound;
 * unbind has nothing to release because only drawables are assigned.
 */
package com.os.soft.osssq.components;

import android.content.Context;
import android.content.res.Resources;

import butterknife.ButterKnife;

import com.pelrimex.lottery.R;

public class SimpleBallPanel$$ViewBinder<T extends SimpleBallPanel> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    // Hit red balls use the orange image and hit blue balls the azure one.
    target.redBall = res.getDrawable(R.drawable.redball);
    target.blueBall = res.getDrawable(R.drawable.blueball);
    target.redDanBall = res.getDrawable(R.drawable.reddanball);
    target.redHited = res.getDrawable(R.drawable.orangeball);
    target.blueHited = res.getDrawable(R.drawable.azureball);
  }

  @Override public void unbind(T target) {
  }
}
