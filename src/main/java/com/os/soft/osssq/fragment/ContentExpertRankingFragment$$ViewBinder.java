/*
 * ButterKnife binder used when ContentExpertRankingFragment calls ButterKnife.bind. bind looks up
 * the indicator and the view pager by id, fails with the quoted field description if either is
 * missing, casts them and assigns the package-private fields. unbind sets both back to null.
 */
package com.os.soft.osssq.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.ViewPagerIndicator;

public class ContentExpertRankingFragment$$ViewBinder<T extends ContentExpertRankingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.indicator = finder.castView((View) finder.findRequiredView(source, R.id.expert_ranking_indicator, "field 'indicator'"), R.id.expert_ranking_indicator, "field 'indicator'");
    target.viewPager = finder.castView((View) finder.findRequiredView(source, R.id.expert_ranking_tab_viewPager, "field 'viewPager'"), R.id.expert_ranking_tab_viewPager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.indicator = null;
    target.viewPager = null;
  }
}
