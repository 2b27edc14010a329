/*
 * Pager adapter over a fixed list of fragment objects supplied up front: getItem returns the
 * stored fragment at a position, and getCount returns the list size.
 */
package com.os.soft.osssq.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.google.common.base.Preconditions;

import java.util.Collections;
import java.util.List;

/**
 * 非常简单的{@link FragmentPagerAdapter}，用于Fragment数量较少，因此能将子Fragment对象缓存在adapter中
 * 
 * @param <T>
 *            子Fragment的类型
 */
public class SimpleFragmentPagerAdapter<T extends Fragment> extends FragmentPagerAdapter {

    public static <T extends Fragment> SimpleFragmentPagerAdapter<T> create(FragmentManager fm, List<T> items) {
        return new SimpleFragmentPagerAdapter<T>(fm, items);
    }

    /**
     * Package-private; builds an adapter with no pages.
     */
    SimpleFragmentPagerAdapter(FragmentManager fm) {
        this(fm, Collections.<T> emptyList());
    }

    public SimpleFragmentPagerAdapter(FragmentManager fm, List<T> items) {
        super(fm);
        Preconditions.checkNotNull(items);
        // A read-only view, not a copy: this adapter cannot change the list, but changes the
        // caller makes to it still show through.
        this.items = Collections.unmodifiableList(items);
    }

    private final List<T> items;

    @Override
    public Fragment getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException.
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

}
