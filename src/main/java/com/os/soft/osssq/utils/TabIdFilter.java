/*
 * Predicate matching the TabRouter target whose id equals the id given at construction.
 */
package com.os.soft.osssq.utils;

final class TabIdFilter implements common.Predicate<TabRouter.TabTarget> {
	final int tabId;

	TabIdFilter(int tabId) {
		this.tabId = tabId;
	}

	@Override
	public boolean test(TabRouter.TabTarget t) {
		return t.id == tabId;
	}
}
