/*
 * Turns a loosely typed map, such as a parsed JSON object, into an AwardRanking with its headline
 * figures and two lists of per-user rows. parseAwardRanking and parseBallRanking fill the same
 * fields from different keys: one reads the award-count keys, the other the ball keys, and both
 * read the award-money list the same way. Every number goes through String.valueOf and then
 * Integer.valueOf, so an Integer 12 and the text "12" both give 12. A value such as 12.5, or a key
 * that is present but mapped to null, throws NumberFormatException.
 */
package com.os.soft.osssq.business;

import com.os.soft.osssq.pojo.AwardRanking;
import com.os.soft.osssq.pojo.AwardRankingDetail;

import java.util.List;
import java.util.Map;

public class AwardRankingParser {
    /**
     * Reads the award-count variant. Each scalar is copied only when its key is present, so an
     * absent key leaves that AwardRanking field as the constructor left it.
     */
    public static AwardRanking parseAwardRanking(Map<String, Object> map) {
        AwardRanking ranking = new AwardRanking();
        if (map.containsKey("awardRanking")) {
            ranking.setAwardRanking(Integer.valueOf(String.valueOf(map.get("awardRanking"))));
        }
        if (map.containsKey("userCount")) {
            ranking.setUserCount(Integer.valueOf(String.valueOf(map.get("userCount"))));
        }
        if (map.containsKey("awardMoney")) {
            ranking.setAmount(Integer.valueOf(String.valueOf(map.get("awardMoney"))));
        }
        if (map.containsKey("awardCount")) {
            ranking.setBallHitsOrAwardCount(Integer.valueOf(String.valueOf(map.get("awardCount"))));
        }
        if (map.containsKey("awardCountRanking")) {
            ranking.setBallHitsOrAwardCountRanking(Integer.valueOf(String.valueOf(map.get("awardCountRanking"))));
        }

        // The list value is cast without a check, so anything other than a list of maps fails with
        // ClassCastException, while a null list is skipped. Each row becomes one detail, appended
        // in list order, with its rank taken from "num".
        if (map.containsKey("awardCountRankings")) {
            List<Map<String, Object>> countRankings = (List<Map<String, Object>>) map.get("awardCountRankings");
            if (countRankings != null) {
                AwardRankingDetail detail;
                for (Map<String, Object> countRank : countRankings) {
                    detail = new AwardRankingDetail();
                    detail.setCountOrAmount(Integer.valueOf(String.valueOf(countRank.get("awardCount"))));
                    detail.setRanking(Integer.valueOf(String.valueOf(countRank.get("num"))));
                    // A row without "userName" gets the text "null" from String.valueOf rather
                    // than a null name.
                    detail.setUserName(String.valueOf(countRank.get("userName")));
                    ranking.getBallHitsOrAwardCountDetails().add(detail);
                }
            }
        }

        // Award-money rows go to the separate award-detail list, so one map can fill both lists.
        if (map.containsKey("awardRankings")) {
            List<Map<String, Object>> awardRankings = (List<Map<String, Object>>) map.get("awardRankings");
            if (awardRankings != null) {
                AwardRankingDetail detail;
                for (Map<String, Object> awardRank : awardRankings) {
                    detail = new AwardRankingDetail();
                    detail.setCountOrAmount(Integer.valueOf(String.valueOf(awardRank.get("awardMoney"))));
                    detail.setRanking(Integer.valueOf(String.valueOf(awardRank.get("num"))));
                    detail.setUserName(String.valueOf(awardRank.get("userName")));
                    ranking.getAwardDetails().add(detail);
                }
            }
        }

        return ranking;
    }

    /**
     * Same shape as parseAwardRanking, but the count, its rank and the row list come from
     * "ballCount", "ballRanking" and "ballRankings". They land in the same BallHitsOrAwardCount
     * fields.
     */
    public static AwardRanking parseBallRanking(Map<String, Object> map) {
        AwardRanking ranking = new AwardRanking();
        if (map.containsKey("awardRanking")) {
            ranking.setAwardRanking(Integer.valueOf(String.valueOf(map.get("awardRanking"))));
        }
        if (map.containsKey("userCount")) {
            ranking.setUserCount(Integer.valueOf(String.valueOf(map.get("userCount"))));
        }
        if (map.containsKey("awardMoney")) {
            ranking.setAmount(Integer.valueOf(String.valueOf(map.get("awardMoney"))));
        }
        if (map.containsKey("ballCount")) {
            ranking.setBallHitsOrAwardCount(Integer.valueOf(String.valueOf(map.get("ballCount"))));
        }
        if (map.containsKey("ballRanking")) {
            ranking.setBallHitsOrAwardCountRanking(Integer.valueOf(String.valueOf(map.get("ballRanking"))));
        }

        if (map.containsKey("ballRankings")) {
            List<Map<String, Object>> countRankings = (List<Map<String, Object>>) map.get("ballRankings");
            if (countRankings != null) {
                AwardRankingDetail detail;
                for (Map<String, Object> countRank : countRankings) {
                    detail = new AwardRankingDetail();
                    // Each row's count is read from "ballCount" here, not "awardCount".
                    detail.setCountOrAmount(Integer.valueOf(String.valueOf(countRank.get("ballCount"))));
                    detail.setRanking(Integer.valueOf(String.valueOf(countRank.get("num"))));
                    detail.setUserName(String.valueOf(countRank.get("userName")));
                    ranking.getBallHitsOrAwardCountDetails().add(detail);
                }
            }
        }

        if (map.containsKey("awardRankings")) {
            List<Map<String, Object>> awardRankings = (List<Map<String, Object>>) map.get("awardRankings");
            if (awardRankings != null) {
                AwardRankingDetail detail;
                for (Map<String, Object> awardRank : awardRankings) {
                    detail = new AwardRankingDetail();
                    detail.setCountOrAmount(Integer.valueOf(String.valueOf(awardRank.get("awardMoney"))));
                    detail.setRanking(Integer.valueOf(String.valueOf(awardRank.get("num"))));
                    detail.setUserName(String.valueOf(awardRank.get("userName")));
                    ranking.getAwardDetails().add(detail);
                }
            }
        }

        return ranking;
    }
}
