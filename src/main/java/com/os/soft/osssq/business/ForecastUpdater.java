/*
 * After new drawn results arrive, stores any missing draws and, for a logged-in user, settles that
 * user's forecast plans and updates award statistics. updateForecasts gets a status per issue from
 * DrawnDataRepository.insertMissing and hands it to updateForecastsByStatus, which picks the work
 * for each draw. Settling writes hits and award levels through ForecastPlanDao; the statistics
 * steps go through ForecastStatisticDao. All calls share the one DbSession passed in.
 */
package com.os.soft.osssq.business;

import android.util.SparseIntArray;

import app.account.OSAuthManager;
import app.config2.LotteryEnums.AlgoType;
import app.database.DbSession;

import com.os.soft.osssq.pojo.DrawnData;
import com.os.soft.osssq.pojo.DrawnDetail;
import com.os.soft.osssq.pojo.ForecastPlan;
import com.os.soft.osssq.pojo.ForecastStatistic;
import com.os.soft.osssq.utils.LotteryPlanUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ForecastUpdater {
    /**
     * Null or empty input returns before anything is written. When no user is logged in, only the
     * missing draws are inserted.
     */
    static void updateForecasts(DbSession dbSession, List<DrawnData> datas) {
        SparseIntArray result;
        if (datas == null || datas.size() == 0) {
            return;
        }

        result = DrawnDataRepository.insertMissing(dbSession, datas);

        if (OSAuthManager.isLoggedIn()) {
            updateForecastsByStatus(dbSession, datas, result);
        }
    }

    /**
     * Status 1 settles the plans that queryPlans returns for the issue, saves that issue's
     * statistics and records award sums. Status 2 only records award sums, and only when the draw
     * has prize details and queryPlans returns plans. Any other status is skipped, including 0,
     * which SparseIntArray.get returns for an issue not in the array.
     */
    private static void updateForecastsByStatus(DbSession dbSession, List<DrawnData> datas, SparseIntArray sparseIntArray) {
        for (int i = 0; i < datas.size(); ++i) {
            DrawnData data = datas.get(i);
            int issue = data.getIssue();
            if (sparseIntArray.get(issue) == 1) {
                List<ForecastPlan> plans = ForecastPlanDao.queryPlans(dbSession, issue, false);
                if (plans != null && plans.size() > 0) {
                    settleForecastPlans(dbSession, data, plans);
                }

                recordIssueStatistics(dbSession, issue);
                recordStatistics(dbSession, data);
            } else if (sparseIntArray.get(issue) == 2 && data.getDetails() != null && !data.getDetails().isEmpty()) {
                List<ForecastPlan> plans = ForecastPlanDao.queryPlans(dbSession, issue, false);
                if (plans != null && plans.size() > 0) {
                    recordStatistics(dbSession, data);
                }
            }
        }
    }

    /**
     * Each plan gets its red and blue hit counts from countHits. Its award level is the lowest
     * level from 1 to 6 with a nonzero count in countDanTuoHits; for example, counts {3:0, 5:2,
     * 6:4} give level 5. With no nonzero level, the award level is not set here. All plans are
     * then written in one updateAwards call.
     */
    private static void settleForecastPlans(DbSession dbSession, DrawnData data, List<ForecastPlan> tempPlans) {
        List<ForecastPlan> plans = new ArrayList<>();
        for (ForecastPlan plan : tempPlans) {
            Map<String, Integer> result = LotteryPlanUtils.countHits(data.getNumbers(), plan);
            plan.setRedHit(result.get("redHit"));
            plan.setBlueHit(result.get("blueHit"));

            Map<Integer, Integer> countDanTuoHits = LotteryPlanUtils.countDanTuoHits(data.getNumbers(), plan);
            for (int i = 1; i < 7; ++i) {
                if (countDanTuoHits.containsKey(i) && countDanTuoHits.get(i) != 0) {
                    plan.setAwardLevel(i);
                    break;
                }
            }
            plans.add(plan);
        }
        ForecastPlanDao.updateAwards(dbSession, plans);
    }

    /**
     * Reads the issue's statistic rows and saves them back through saveAll.
     */
    private static void recordIssueStatistics(DbSession dbSession, int issue) {
        List<ForecastStatistic> statistics = ForecastStatisticDao.queryByIssue(dbSession, issue);
        ForecastStatisticDao.saveAll(dbSession, statistics);
    }

    /**
     * Builds one statistic per awarded plan and folds them into one row per algorithm before
     * writing. Nothing is written when no plan of the issue was awarded.
     */
    private static void recordStatistics(DbSession dbSession, DrawnData data) {
        List<ForecastPlan> awardedPlans = ForecastPlanDao.queryAwardedByIssue(dbSession, data.getIssue());
        if (awardedPlans == null || awardedPlans.isEmpty()) {
            return;
        }

        List<ForecastStatistic> statistics = buildStatistics(data, awardedPlans);
        if (statistics == null || statistics.isEmpty()) {
            return;
        }

        // Plans of one algorithm share a row, so their amounts are added up before it is written.
        Map<AlgoType, ForecastStatistic> totals = new LinkedHashMap<>();
        for (ForecastStatistic statistic : statistics) {
            ForecastStatistic total = totals.get(statistic.getAlgo());
            if (total == null) {
                // The first statistic seen for an algorithm becomes the running total, so the row
                // keeps that plan's user name and issue. For example, two plans of one algorithm
                // winning 5 and 10 give one row of 15.
                totals.put(statistic.getAlgo(), statistic);
            } else {
                total.setSumAward(total.getSumAward() + statistic.getSumAward());
            }
        }
        for (ForecastStatistic statistic : totals.values()) {
            ForecastStatisticDao.updateSumAward(dbSession, statistic);
        }
    }

    /**
     * Each plan's award is taken from the first prize detail whose level equals the plan's award
     * level; if no level matches, the statistic's sum stays as constructed. The draw must have a
     * details list.
     */
    private static List<ForecastStatistic> buildStatistics(DrawnData data, List<ForecastPlan> plans) {
        List<ForecastStatistic> statistics = new ArrayList<>();
        for (ForecastPlan plan : plans) {
            ForecastStatistic statistic = new ForecastStatistic();
            statistic.setUserName(plan.getUserName());
            statistic.setIssue(plan.getIssue());
            statistic.setAlgo(plan.getAlgo());
            for (DrawnDetail detail : data.getDetails()) {
                if (plan.getAwardLevel() == detail.getLevel()) {
                    statistic.setSumAward(detail.getAmount());
                    break;
                }
            }
            statistics.add(statistic);
        }
        return statistics;
    }
}
