/*
 * Holds two lookup tables that turn enum constants into small case numbers. One is indexed by
 * LotteryEnums.BetType ordinals, the other by LotteryEnums.FilterOperator ordinals. Both are
 * filled once in the static initializer and not changed afterwards.
 */
package com.os.soft.osssq.business;

import app.config2.LotteryEnums;

/**
 * 用于按枚举 switch 的序号对照表
 */
class EnumSwitchMaps {
    /**
     * Sized to the number of BetType constants. Indexing with a constant's ordinal() gives 1 for
     * HeZhi through 7 for $012Bi, and 0 for any constant not listed.
     */
    static final int[] $SwitchMap$config$LotteryEnums$IndicatorType = new int[LotteryEnums.BetType.values().length];
    static final int[] $SwitchMap$config$LotteryEnums$CompareOperator;

    static {
        // Each assignment has its own try. A constant missing from the enum at run time then
        // throws NoSuchFieldError for that entry alone: its slot stays 0 and the remaining entries
        // are still filled.
        try {
            $SwitchMap$config$LotteryEnums$IndicatorType[LotteryEnums.BetType.HeZhi.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {
        }
        try {
            $SwitchMap$config$LotteryEnums$IndicatorType[LotteryEnums.BetType.PingFen.ordinal()] = 2;
        } catch (NoSuchFieldError ex) {
        }
        try {
            $SwitchMap$config$LotteryEnums$IndicatorType[LotteryEnums.BetType.JiOuBi.ordinal()] = 3;
        } catch (NoSuchFieldError ex) {
        }
        try {
            $SwitchMap$config$LotteryEnums$IndicatorType[LotteryEnums.BetType.ZhiHeBi.ordinal()] = 4;
        } catch (NoSuchFieldError ex) {
        }
        try {
            $SwitchMap$config$LotteryEnums$IndicatorType[LotteryEnums.BetType.DaXiaoBi.ordinal()] = 5;
        } catch (NoSuchFieldError ex) {
        }
        try {
            $SwitchMap$config$LotteryEnums$IndicatorType[LotteryEnums.BetType.SanQuBi.ordinal()] = 6;
        } catch (NoSuchFieldError ex) {
        }
        try {
            $SwitchMap$config$LotteryEnums$IndicatorType[LotteryEnums.BetType.$012Bi.ordinal()] = 7;
        } catch (NoSuchFieldError ex) {
        }
        // Created after the first table is filled. GreaterThan maps to 1, GreaterThanEqual to 2,
        // LessThan to 3, LessThanEqual to 4 and Equal to 5; every other operator maps to 0.
        $SwitchMap$config$LotteryEnums$CompareOperator = new int[LotteryEnums.FilterOperator.values().length];
        try {
            $SwitchMap$config$LotteryEnums$CompareOperator[LotteryEnums.FilterOperator.GreaterThan.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {
        }
        try {
            $SwitchMap$config$LotteryEnums$CompareOperator[LotteryEnums.FilterOperator.GreaterThanEqual.ordinal()] = 2;
        } catch (NoSuchFieldError ex) {
        }
        try {
            $SwitchMap$config$LotteryEnums$CompareOperator[LotteryEnums.FilterOperator.LessThan.ordinal()] = 3;
        } catch (NoSuchFieldError ex) {
        }
        try {
            $SwitchMap$config$LotteryEnums$CompareOperator[LotteryEnums.FilterOperator.LessThanEqual.ordinal()] = 4;
        } catch (NoSuchFieldError ex) {
        }
        try {
            $SwitchMap$config$LotteryEnums$CompareOperator[LotteryEnums.FilterOperator.Equal.ordinal()] = 5;
        } catch (NoSuchFieldError ex) {
        }
    }
}
