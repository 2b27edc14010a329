package com.os.soft.osssq.utils;

/**
 * Matches the tab whose id equals the given id.
 */
final class TabIdFilter implements Functions.Predicate<TabRouter.TabTarget> {
	final int tabId;

	TabIdFilter(int tabId) {
		this.tabId = tabId;
	}

	@Override
	public boolean matches(TabRouter.TabTarget t) {
		return t.id == tabId;
	}
}
