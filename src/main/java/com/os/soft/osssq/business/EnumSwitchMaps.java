package com.os.soft.osssq.business;

import app.config2.LotteryEnums;

/**
 * 用于按枚举 switch 的序号对照表
 */
class EnumSwitchMaps {
    /**
     * Maps an IndicatorType ordinal to a fixed case number from 1 to 7. Constants not listed stay
     * 0, so a switch over this table falls to its default for them.
     */
    static final int[] $SwitchMap$config$LotteryEnums$IndicatorType = new int[LotteryEnums.IndicatorType.values().length];
    static final int[] $SwitchMap$config$LotteryEnums$CompareOperator;

    static {
        // Each entry is guarded on its own. A constant missing from the enum at run time throws
        // NoSuchFieldError only for its own entry, and the rest of the table still fills.
        try {
            $SwitchMap$config$LotteryEnums$IndicatorType[LotteryEnums.IndicatorType.HeZhi.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {
        }
        try {
            $SwitchMap$config$LotteryEnums$IndicatorType[LotteryEnums.IndicatorType.PingFen.ordinal()] = 2;
        } catch (NoSuchFieldError ex) {
        }
        try {
            $SwitchMap$config$LotteryEnums$IndicatorType[LotteryEnums.IndicatorType.JiOuBi.ordinal()] = 3;
        } catch (NoSuchFieldError ex) {
        }
        try {
            $SwitchMap$config$LotteryEnums$IndicatorType[LotteryEnums.IndicatorType.ZhiHeBi.ordinal()] = 4;
        } catch (NoSuchFieldError ex) {
        }
        try {
            $SwitchMap$config$LotteryEnums$IndicatorType[LotteryEnums.IndicatorType.DaXiaoBi.ordinal()] = 5;
        } catch (NoSuchFieldError ex) {
        }
        try {
            $SwitchMap$config$LotteryEnums$IndicatorType[LotteryEnums.IndicatorType.SanQuBi.ordinal()] = 6;
        } catch (NoSuchFieldError ex) {
        }
        try {
            $SwitchMap$config$LotteryEnums$IndicatorType[LotteryEnums.IndicatorType.$012Bi.ordinal()] = 7;
        } catch (NoSuchFieldError ex) {
        }
        // CompareOperator uses the same scheme: GreaterThan is 1 through Equal is 5. The table is
        // indexed by ordinal, so reordering the enum does not change the case numbers.
        $SwitchMap$config$LotteryEnums$CompareOperator = new int[LotteryEnums.CompareOperator.values().length];
        try {
            $SwitchMap$config$LotteryEnums$CompareOperator[LotteryEnums.CompareOperator.GreaterThan.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {
        }
        try {
            $SwitchMap$config$LotteryEnums$CompareOperator[LotteryEnums.CompareOperator.GreaterThanEqual.ordinal()] = 2;
        } catch (NoSuchFieldError ex) {
        }
        try {
            $SwitchMap$config$LotteryEnums$CompareOperator[LotteryEnums.CompareOperator.LessThan.ordinal()] = 3;
        } catch (NoSuchFieldError ex) {
        }
        try {
            $SwitchMap$config$LotteryEnums$CompareOperator[LotteryEnums.CompareOperator.LessThanEqual.ordinal()] = 4;
        } catch (NoSuchFieldError ex) {
        }
        try {
            $SwitchMap$config$LotteryEnums$CompareOperator[LotteryEnums.CompareOperator.Equal.ordinal()] = 5;
        } catch (NoSuchFieldError ex) {
        }
    }
}
