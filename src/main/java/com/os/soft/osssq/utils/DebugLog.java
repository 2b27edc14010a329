/*
 * Logs nothing: each deprecated method only checks its arguments and throws when a check fails.
 */
package com.os.soft.osssq.utils;

import com.google.common.base.Preconditions;

/**
 * 已废弃，只做参数检查
 */
@Deprecated
public class DebugLog {
    /**
     * A false flag throws IllegalArgumentException.
     */
    @Deprecated
    public static void logWithFlag(boolean flag, Object... param) {
        // flag goes to Preconditions.checkArgument with an empty message.
        Preconditions.checkArgument(flag,"", param);
    }

    @Deprecated
    public static void log(Object... param) {
        // Throws NullPointerException if the array or any of its elements is null.
        Preconditions.checkNotNull(param);
        for(Object p : param) {
            Preconditions.checkNotNull(p);
        }
    }

    @Deprecated
    public static void setLogEnabled(boolean logAbleEnabled){
        // Passing false throws IllegalArgumentException, so only true is accepted.
        Preconditions.checkArgument(logAbleEnabled);
    }
}
