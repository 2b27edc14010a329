/*
 * Helper class that cannot be instantiated and pulls the red or blue number values out of
 * drawn-number lists. It filters with RedNumberFilter or BlueNumberFilter, then maps each
 * remaining number through NumberValueMapper. The methods that take DrawnData reject a null
 * argument before reading its number list.
 */
package com.os.soft.osssq.utils;

import com.os.soft.osssq.pojo.DrawnData;
import com.os.soft.osssq.pojo.DrawnNumber;
import com.os.soft.osssq.pojo.LotteryNumber;

import com.google.common.base.Predicate;
import com.google.common.base.Preconditions;
import com.google.common.collect.FluentIterable;

import java.util.ArrayList;
import java.util.List;

/**
 * 开奖号码工具类
 */
public class LotteryNumbers {
    private LotteryNumbers() {
    }

    /**
     * 获取一个红色号码的过滤器
     */
    public static Predicate<DrawnNumber> redColorFilter() {
        // Returns a new filter object on each call.
        return new RedNumberFilter();
    }

    /**
     * 获取一个蓝色号码的过滤器
     */
    public static Predicate<DrawnNumber> blueColorFilter() {
        return new BlueNumberFilter();
    }

    /**
     * 提取所有的红色号码
     * 
     * @param numbers 开奖的号码数据
     * @return 所有的红色号码
     */
    public static List<Integer> extractRedNumbers(List<DrawnNumber> numbers) {
        return filterNumbers(numbers, redColorFilter());
    }

    /**
     * 提取蓝色号码
     * 
     * @param numbers 开奖号码数据
     * @return 所有的蓝色号码
     */
    public static List<Integer> extractBlueNumbers(List<DrawnNumber> numbers) {
        return filterNumbers(numbers, blueColorFilter());
    }

    /**
     * 提取所有的红色号码
     * 
     * @param data 开奖号码数据
     * @return 所有的红色号码
     */
    public static List<Integer> extractRedFromData(DrawnData data) {
        Preconditions.checkNotNull(data);
        // data.getNumbers() must not be null either, because filterNumbers checks the list as
        // well.
        return extractRedNumbers(data.getNumbers());
    }

    /**
     * 提取蓝色号码
     * 
     * @param data 开奖号码数据
     * @return 所有的蓝色号码
     */
    public static List<Integer> extractBlueFromData(DrawnData data) {
        Preconditions.checkNotNull(data);
        return extractBlueNumbers(data.getNumbers());
    }

    private static <T extends LotteryNumber> List<Integer> filterNumbers(List<T> numbers,
            Predicate<T> filter) {
        // A null list fails here with NullPointerException; an empty list gives an empty result.
        Preconditions.checkNotNull(numbers);
        // Filtering and mapping keep the input order, and copyInto fills a fresh ArrayList that
        // the caller may change.
        return FluentIterable.from(numbers).filter(filter).transform(new NumberValueMapper())
                .copyInto(new ArrayList<Integer>());
    }

}
