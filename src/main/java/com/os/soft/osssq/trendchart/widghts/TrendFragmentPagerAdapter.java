/*
 * Pager adapter over a replaceable list of fragments. During ViewPager's update cycle at most one
 * FragmentTransaction is opened, lazily in instantiateItem or destroyItem, and finishUpdate
 * commits it allowing state loss and runs it at once. Only the current primary fragment has its
 * menu and user-visible hint switched on. Because getItemPosition always answers POSITION_NONE and
 * saveState returns null, every data change rebuilds all pages and no page state is kept across
 * adapter restores.
 */
package com.os.soft.osssq.trendchart.widghts;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TrendFragmentPagerAdapter extends FragmentPagerAdapter {
	private static final String TAG = TrendFragmentPagerAdapter.class
			.getSimpleName();
	private static final boolean DEBUG = true;

	private final FragmentManager manager;
	private FragmentTransaction transaction = null;
	private Fragment currentPrimary = null;

	/**
	 * Constructor.
	 * 
	 * @param fm
	 *            a {@link FragmentManager} for interacting with fragments
	 *            associated with this adapter.
	 */
	public TrendFragmentPagerAdapter(FragmentManager fm) {
		super(fm);
		this.manager = fm;
	}

	@Override
	public void startUpdate(ViewGroup container) {
		if (DEBUG)
			Log.v(TAG, "startUpdate");
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		if (transaction == null) {
			transaction = manager.beginTransaction();
		}

		// The item id is the position, so the tag is built from the container id and the position,
		// and a page's tag changes when its position does.
		final long itemId = getItemId(position);

		// Do we already have this fragment?
		String name = makeFragmentTag(container.getId(), itemId);
		Fragment fragment = manager.findFragmentByTag(name);
		// A tagged fragment is reused only if it equals the list's fragment at this position;
		// otherwise the list's fragment is added under the tag.
		if (fragment != null && fragment.equals(getItem(position))) {
			if (DEBUG)
				Log.v(TAG, "Attaching item #" + itemId + ": f=" + fragment);
			transaction.attach(fragment);
		} else {
			fragment = getItem(position);
			if (DEBUG)
				Log.v(TAG, "Adding item #" + itemId + ": f=" + fragment);

			transaction.add(container.getId(), fragment,
					makeFragmentTag(container.getId(), itemId));
		}
		// Pages other than the current primary start with menus and user-visible hint off.
		if (fragment != currentPrimary) {
			fragment.setMenuVisibility(false);
			fragment.setUserVisibleHint(false);
		}

		return fragment;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		if (transaction == null) {
			transaction = manager.beginTransaction();
		}
		if (DEBUG)
			Log.v(TAG,
					"Detaching item #" + getItemId(position) + ": f=" + object
							+ " v=" + ((Fragment) object).getView());
		Fragment fragment = (Fragment) object;
		// The bounds check comes first because the list may have shrunk; a fragment still at its
		// position is only detached, any other is removed.
		if (position < getCount() && fragment.equals(getItem(position))) {
			transaction.detach(fragment);
		} else {
			transaction.remove(fragment);
		}
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		Fragment fragment = (Fragment) object;
		if (fragment != currentPrimary) {
			if (currentPrimary != null) {
				currentPrimary.setMenuVisibility(false);
				currentPrimary.setUserVisibleHint(false);
			}
			if (fragment != null) {
				fragment.setMenuVisibility(true);
				fragment.setUserVisibleHint(true);
			}
			currentPrimary = fragment;
		}
	}

	@Override
	public void finishUpdate(ViewGroup container) {
		if (transaction != null) {
			transaction.commitAllowingStateLoss();
			transaction = null;
			// Running the transaction now, instead of on a later main-loop pass, gives the
			// fragments their views before isViewFromObject compares them.
			manager.executePendingTransactions();
		}
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return ((Fragment) object).getView() == view;
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	/**
	 * Return a unique identifier for the item at the given position.
	 * 
	 * @param position
	 *            Position within this adapter
	 * @return the position itself
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	private static String makeFragmentTag(int viewId, long id) {
		return "android:switcher:" + viewId + ":" + id;
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	/**
	 * Empty until setFragments, so the pager shows no pages at first.
	 */
	private List<Fragment> fragments = Collections.emptyList();;

	/**
	 * Replaces the fragment list and notifies the adapter when it changed.
	 * 
	 * @param fragments
	 *            fragments
	 */
	public void setFragments(List<? extends Fragment> fragments) {
		Preconditions.checkNotNull(fragments);
		// List equality compares fragments pairwise in order, so the same fragments in the same
		// order cause no reload.
		if (!fragments.equals(this.fragments)) {
			// Copied so later changes to the caller's list do not reach the adapter.
			this.fragments = new ArrayList<Fragment>(fragments);
			notifyDataSetChanged();
		}
	}
}
