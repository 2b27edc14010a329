/*
 * Pager adapter that serves fragments from a list by index, one page per entry.
 */
package com.os.soft.osssq.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommonFragmentTabAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<Fragment>();

    public CommonFragmentTabAdapter(FragmentManager fm) {
        super(fm);
    }

    public CommonFragmentTabAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The list is kept by reference, so changes the caller makes to it change the pages. After
        // any change the caller must call notifyDataSetChanged, because this class does not call
        // it.
        this.fragments = fragments;
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    /**
     * Does nothing when the list was set to null; getItem and getCount would then throw
     * NullPointerException.
     */
    public void addFragment(Fragment fragment) {
        if (fragments != null)
            fragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
