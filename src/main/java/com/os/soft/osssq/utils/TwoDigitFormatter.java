/*
 * Formats an integer with at least two digits, so 7 becomes "07" and 12 stays "12".
 */
package com.os.soft.osssq.utils;

import com.google.common.base.Function;

final class TwoDigitFormatter implements Function<Integer, String> {
    @Override
    public String apply(Integer number) {
        return String.format("%02d", number);
    }
}
