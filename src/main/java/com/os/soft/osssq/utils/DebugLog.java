package com.os.soft.osssq.utils;

import base.Assertions;
import com.google.common.base.Preconditions;

/**
 * 已废弃，只做参数检查
 */
@Deprecated
public class DebugLog {
    @Deprecated
    public static void logWithFlag(boolean flag, Object... param) {
        // flag goes to Assertions.assertTrue with an empty message.
        Assertions.assertTrue(flag,"", param);
    }

    @Deprecated
    public static void log(Object... param) {
        Preconditions.checkNotNull(param);
        for(Object p : param) {
            Preconditions.checkNotNull(p);
        }
    }

    @Deprecated
    public static void setLogEnabled(boolean logAbleEnabled){
        // Only true passes the check; nothing is switched on or off.
        Preconditions.checkArgument(logAbleEnabled);
    }
}
