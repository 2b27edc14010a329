/*
 * Predicate that keeps a promotion pair only when its package is not among the installed package
 * names and no pair already in the adapter's promotions holds an equal PromotObject.
 */
package com.os.soft.osssq.adapters;

import android.util.Pair;

import com.os.soft.osssq.pojo.ADSStatistics;
import com.os.soft.osssq.pojo.PromotObject;

import common.Predicate;

/**
 * 过滤掉已在列表中或已安装的应用推广.
 */
class NotDuplicatePromotFilter implements Predicate<Pair<PromotObject, ADSStatistics>> {
    final AppRecommendAdapter adapter;
    
    NotDuplicatePromotFilter(AppRecommendAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public boolean test(Pair<PromotObject, ADSStatistics> t) {
        // 已安装的应用不显示
        if (adapter.installedPackageNames.contains(t.first
            .getPackageName()))
            return false;

        // The scan compares each existing pair's PromotObject with equals, so every test costs
        // time in proportion to the current list size.
        for (Pair<PromotObject, ADSStatistics> item : adapter.promotions) {
            if (item.first.equals(t.first))
                return false;
        }
        return true;
    }
}
