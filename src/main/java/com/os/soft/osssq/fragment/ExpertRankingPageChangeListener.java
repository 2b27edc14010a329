/*
 * Keeps the list page's user-visible flag matched to the checkbox when the pager changes page. The
 * scroll-state and scrolled callbacks do nothing.
 */
package com.os.soft.osssq.fragment;

import com.os.soft.osssq.components.ViewPagerIndicator;

class ExpertRankingPageChangeListener implements ViewPagerIndicator.OnPageScrollListener {
    final ContentExpertRankingFragment fragment;

    ExpertRankingPageChangeListener(ContentExpertRankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * This uses viewPager.getCurrentItem() rather than the selected index argument, and casts the
     * fragment at that index to the list type.
     */
    @Override
    public void onPageSelected(int i) {
        ((ContentExpertRankingListFragment) this.fragment.fragments.get(fragment.viewPager.getCurrentItem())).setUserVisible(fragment.checkBox.isChecked());
    }
}
