/*
 * Guava predicate that matches a PayResult whose code equals the expected string, ignoring case; a
 * null expected value throws when applied.
 */
package com.os.soft.osssq.utils;

import com.google.common.base.Predicate;

final class PayResultFilter implements Predicate<PayUtils.PayResult> {
    final String expected;

    PayResultFilter(String expected) {
        this.expected = expected;
    }

    @Override
    public boolean apply(PayUtils.PayResult input) {
        return expected.equalsIgnoreCase(input.code);
    }
}
