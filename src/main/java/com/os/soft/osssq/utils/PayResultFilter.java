package com.os.soft.osssq.utils;

import common.Predicate;

final class PayResultFilter implements Predicate<PayUtils.PayResult> {
    final String expected;

    PayResultFilter(String expected) {
        this.expected = expected;
    }

    @Override
    public boolean test(PayUtils.PayResult input) {
        return expected.equalsIgnoreCase(input.code);
    }
}
