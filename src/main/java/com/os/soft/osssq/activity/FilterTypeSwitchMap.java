/*
 * Lookup table that gives each filter bet type a fixed case number, read by indexing with the
 * type's ordinal.
 */
package com.os.soft.osssq.activity;

import app.config2.LotteryEnums;

/**
 * Maps filter type ordinals to switch case numbers.
 */
class FilterTypeSwitchMap {
    /**
     * Sized to cover every BetType; the six listed types get 1 to 6 and any other type keeps the
     * default 0.
     */
    static final int[] FILTER_TYPE_CASES = new int[LotteryEnums.BetType.values().length];

    static {
        // Each entry has its own catch, so a constant missing at run time leaves its slot at 0
        // instead of failing class setup.
        try {
            FILTER_TYPE_CASES[LotteryEnums.BetType.DaXiaoBi.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FILTER_TYPE_CASES[LotteryEnums.BetType.JiOuBi.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            FILTER_TYPE_CASES[LotteryEnums.BetType.ZhiHeBi.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            FILTER_TYPE_CASES[LotteryEnums.BetType.$012Bi.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            FILTER_TYPE_CASES[LotteryEnums.BetType.SanQuBi.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            FILTER_TYPE_CASES[LotteryEnums.BetType.HeZhi.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
