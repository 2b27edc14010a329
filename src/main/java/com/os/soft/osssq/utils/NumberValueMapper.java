package com.os.soft.osssq.utils;

import com.os.soft.osssq.pojo.LotteryNumber;

import common.Converter;

final class NumberValueMapper implements Converter<LotteryNumber, Integer> {
    @Override
    public Integer map(LotteryNumber number) {
        // filterNumbers uses this to turn each kept number into its integer value.
        return number.getNumber();
    }
}
