/*
 * Maps each integer size to its scaled size through DimenUtils.getScaledSize.
 */
package com.os.soft.osssq.utils;

import common.Converter;

final class IntConverter implements Converter<Integer, Integer> {
    @Override
    public Integer apply(Integer input) {
        return DimenUtils.getScaledSize(input);
    }
}
