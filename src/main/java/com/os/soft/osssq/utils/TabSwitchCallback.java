/*
 * Fills a fragment transaction that switches TabRouter to one tab. It hides every visible tab
 * fragment, adds the target on first use, shows it, then syncs the radio state and reattaches the
 * radio listener.
 */
package com.os.soft.osssq.utils;

class TabSwitchCallback implements common.Callback<android.support.v4.app.FragmentTransaction> {
	final TabRouter host;
	final TabRouter.TabTarget tab;

	TabSwitchCallback(TabRouter host, TabRouter.TabTarget tab) {
		this.host = host;
		this.tab = tab;
	}

	@Override
	public void apply(android.support.v4.app.FragmentTransaction t) {
		// handle the currently visible tabs first
		for (TabRouter.TabTarget tt : TabRouter.TabTarget.values()) {
			if (tt.getFragment().isVisible())
				t.hide(tt.getFragment());
		}
		// Adding only when the fragment is not yet added prevents a second add on repeat visits.
		if (!this.tab.getFragment().isAdded())
			t.add(host.containerId, tab.getFragment(), tab.getTag(host.arguments));
		t.show(tab.getFragment());
		// update radio state
		TabRouter.updateTabState(host, this.tab);
		// restore callback
		host.radioGroup.setOnCheckedChangeListener(host.radioListener);
	}
}
