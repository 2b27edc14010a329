package com.os.soft.osssq.activity;

import app.config2.LotteryEnums;

/**
 * Maps filter type ordinals to switch case numbers.
 */
class FilterTypeSwitchMap {
    static final int[] FILTER_TYPE_CASES = new int[LotteryEnums.FilterType.values().length];

    static {
        try {
            FILTER_TYPE_CASES[LotteryEnums.FilterType.DaXiaoBi.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FILTER_TYPE_CASES[LotteryEnums.FilterType.JiOuBi.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            FILTER_TYPE_CASES[LotteryEnums.FilterType.ZhiHeBi.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            FILTER_TYPE_CASES[LotteryEnums.FilterType.$012Bi.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            FILTER_TYPE_CASES[LotteryEnums.FilterType.SanQuBi.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            FILTER_TYPE_CASES[LotteryEnums.FilterType.HeZhi.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
