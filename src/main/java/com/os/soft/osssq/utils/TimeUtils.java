package com.os.soft.osssq.utils;

/**
 * Time texts written by FormatUtil.formatNowDateTime ("yyyy-MM-dd HH:mm:ss").
 */
public class TimeUtils {

    /**
     * Negative when first is earlier, positive when later, 0 when equal. The fixed-width pattern
     * orders like its text; a null text counts as the earliest.
     */
    public static int compare(String first, String second) {
        if (first == null || second == null) {
            return first == null ? (second == null ? 0 : -1) : 1;
        }
        return first.compareTo(second);
    }
}
