/*
 * Maps a points total to a numbered level and rank title, maps a level back to its minimum points,
 * joins number lists into comma text and compares the hit counts of two forecast details. The
 * LEVEL_n_POINTS thresholds are shared by both mapping methods, so
 * levelForPoints(pointsForLevel(n)) gives level n again for every n from 0 to 18.
 */
package com.os.soft.osssq.utils;

import android.util.Pair;

import com.os.soft.osssq.pojo.MarsorbotForecastDetail;
import app.common2.StringUtils;

import java.util.List;

public class ForecastUtils {

    /**
     * Minimum points for each level. They must stay strictly increasing from level 0 upward,
     * because levelForPoints checks from the top and returns at the first threshold met.
     */
    private static final int LEVEL_18_POINTS = 300000;
    private static final int LEVEL_17_POINTS = 150000;
    private static final int LEVEL_16_POINTS = 100000;
    private static final int LEVEL_15_POINTS = 60000;
    private static final int LEVEL_14_POINTS = 30000;
    private static final int LEVEL_13_POINTS = 18000;
    private static final int LEVEL_12_POINTS = 10000;
    private static final int LEVEL_11_POINTS = 6000;
    private static final int LEVEL_10_POINTS = 3000;
    private static final int LEVEL_9_POINTS = 2000;
    private static final int LEVEL_8_POINTS = 1000;
    private static final int LEVEL_7_POINTS = 500;
    private static final int LEVEL_6_POINTS = 200;
    private static final int LEVEL_5_POINTS = 100;
    private static final int LEVEL_4_POINTS = 50;
    private static final int LEVEL_3_POINTS = 25;
    private static final int LEVEL_2_POINTS = 10;
    private static final int LEVEL_1_POINTS = 1;
    private static final int LEVEL_0_POINTS = 0;

    /**
     * Eleven titles cover nineteen levels: levels 0 to 9 each get their own title in order, and
     * levels 10 to 18 all share RANK_TITLE_11.
     */
    private static final String RANK_TITLE_1 = "路人甲";
    private static final String RANK_TITLE_2 = "初来乍到";
    private static final String RANK_TITLE_3 = "新手上路";
    private static final String RANK_TITLE_4 = "预测粉丝";
    private static final String RANK_TITLE_5 = "预测学徒";
    private static final String RANK_TITLE_6 = "预测熟手";
    private static final String RANK_TITLE_7 = "预测者";
    private static final String RANK_TITLE_8 = "预测专家";
    private static final String RANK_TITLE_9 = "资深专家";
    private static final String RANK_TITLE_10 = "预测达人";
    private static final String RANK_TITLE_11 = "先知";

    /**
     * Result of judgeOutcome. AllNoHit is kept separate from Tie for the case where both sides hit
     * nothing.
     */
    public enum ForecastOutcome {
        Tie, ExpertWin, PelrimexWin, AllNoHit
    }

    /**
     * 根据积分求得对应的等级和称号
     * 
     * @param points 积分
     * @return first-等级，second-称号
     */
    public static Pair<Integer, String> levelForPoints(int points) {
        // Checks from the highest threshold down and returns at the first one met: 2500 points
        // fails 3000 and passes 2000, giving level 9 with RANK_TITLE_10.
        if (points >= LEVEL_18_POINTS)
            return new Pair<Integer, String>(18, RANK_TITLE_11);

        if (points >= LEVEL_17_POINTS)
            return new Pair<Integer, String>(17, RANK_TITLE_11);

        if (points >= LEVEL_16_POINTS)
            return new Pair<Integer, String>(16, RANK_TITLE_11);

        if (points >= LEVEL_15_POINTS)
            return new Pair<Integer, String>(15, RANK_TITLE_11);

        if (points >= LEVEL_14_POINTS)
            return new Pair<Integer, String>(14, RANK_TITLE_11);

        if (points >= LEVEL_13_POINTS)
            return new Pair<Integer, String>(13, RANK_TITLE_11);

        if (points >= LEVEL_12_POINTS)
            return new Pair<Integer, String>(12, RANK_TITLE_11);

        if (points >= LEVEL_11_POINTS)
            return new Pair<Integer, String>(11, RANK_TITLE_11);

        if (points >= LEVEL_10_POINTS)
            return new Pair<Integer, String>(10, RANK_TITLE_11);

        if (points >= LEVEL_9_POINTS)
            return new Pair<Integer, String>(9, RANK_TITLE_10);

        if (points >= LEVEL_8_POINTS)
            return new Pair<Integer, String>(8, RANK_TITLE_9);

        if (points >= LEVEL_7_POINTS)
            return new Pair<Integer, String>(7, RANK_TITLE_8);

        if (points >= LEVEL_6_POINTS)
            return new Pair<Integer, String>(6, RANK_TITLE_7);

        if (points >= LEVEL_5_POINTS)
            return new Pair<Integer, String>(5, RANK_TITLE_6);

        if (points >= LEVEL_4_POINTS)
            return new Pair<Integer, String>(4, RANK_TITLE_5);

        if (points >= LEVEL_3_POINTS)
            return new Pair<Integer, String>(3, RANK_TITLE_4);

        if (points >= LEVEL_2_POINTS)
            return new Pair<Integer, String>(2, RANK_TITLE_3);

        if (points >= LEVEL_1_POINTS)
            return new Pair<Integer, String>(1, RANK_TITLE_2);

        if (points >= LEVEL_0_POINTS)
            return new Pair<Integer, String>(0, RANK_TITLE_1);

        // Reached only by negative points, which get level 0, the same as zero points.
        return new Pair<Integer, String>(0, RANK_TITLE_1);
    }

    /**
     * 根据等级求得对应积分
     */
    public static int pointsForLevel(int level) {
        int pointsForLevel = 0;
        // Levels outside 0 to 18 match no case and return 0, the same as level 0.
        switch (level) {
            case 0:
                pointsForLevel = LEVEL_0_POINTS;
                break;

            case 1:
                pointsForLevel = LEVEL_1_POINTS;
                break;

            case 2:
                pointsForLevel = LEVEL_2_POINTS;
                break;

            case 3:
                pointsForLevel = LEVEL_3_POINTS;
                break;

            case 4:
                pointsForLevel = LEVEL_4_POINTS;
                break;

            case 5:
                pointsForLevel = LEVEL_5_POINTS;
                break;

            case 6:
                pointsForLevel = LEVEL_6_POINTS;
                break;

            case 7:
                pointsForLevel = LEVEL_7_POINTS;
                break;

            case 8:
                pointsForLevel = LEVEL_8_POINTS;
                break;

            case 9:
                pointsForLevel = LEVEL_9_POINTS;
                break;

            case 10:
                pointsForLevel = LEVEL_10_POINTS;
                break;

            case 11:
                pointsForLevel = LEVEL_11_POINTS;
                break;

            case 12:
                pointsForLevel = LEVEL_12_POINTS;
                break;

            case 13:
                pointsForLevel = LEVEL_13_POINTS;
                break;
            case 14:
                pointsForLevel = LEVEL_14_POINTS;
                break;
            case 15:
                pointsForLevel = LEVEL_15_POINTS;
                break;

            case 16:
                pointsForLevel = LEVEL_16_POINTS;
                break;

            case 17:
                pointsForLevel = LEVEL_17_POINTS;
                break;

            case 18:
                pointsForLevel = LEVEL_18_POINTS;
                break;
        }
        return pointsForLevel;
    }

    public static String joinNumbers(List<Integer> numbers) {
        // A null list gives null, while an empty list gives an empty string.
        if (numbers == null) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        // Becomes true after the first element is written, so a comma goes before every later
        // element: [3, 12, 7] gives "3,12,7". A null element is written as the text null.
        boolean isFirst = false;
        for (Integer num : numbers) {
            if (isFirst) {
                sb.append(",");
            } else {
                isFirst = true;
            }

            sb.append(num);
        }

        return sb.toString();
    }

    /*
     * 比较双方命中的号码数：
     *  命中数相同且都为0，为AllNoHit；命中数相同，为平局；
     *  前者命中数多，为ExpertWin；否则为MarsorWin。
     */

    public static ForecastOutcome judgeOutcome(Pair<MarsorbotForecastDetail, MarsorbotForecastDetail> details) {
        // 没有数据时视为平局
        if (details == null) {
            return ForecastOutcome.Tie;
        }

        String pelrimexHitNumbers = details.first.getHitNumbers();
        String expertHitNumbers = details.second.getHitNumbers();
        // Counts hits by splitting the comma-separated hit text, so "3,12,7" counts 3 and an empty
        // string counts 0. A trailing comma adds nothing, because split drops trailing empty
        // pieces.
        int pelrimexHitCount = StringUtils.isEmpty(pelrimexHitNumbers) ? 0 : pelrimexHitNumbers.split(",").length;
        int expertHitCount = StringUtils.isEmpty(expertHitNumbers) ? 0 : expertHitNumbers.split(",").length;
        if (pelrimexHitCount == expertHitCount) {
            // Equal counts are a tie unless both are zero: 2 and 2 gives Tie, while 0 and 0 gives
            // AllNoHit.
            return (pelrimexHitCount == 0) ? ForecastOutcome.AllNoHit : ForecastOutcome.Tie;
        }

        ForecastOutcome result =
                (pelrimexHitCount > expertHitCount) ? ForecastOutcome.ExpertWin : ForecastOutcome.PelrimexWin;

        return result;
    }
}
