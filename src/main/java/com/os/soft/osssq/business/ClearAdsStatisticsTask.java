package com.os.soft.osssq.business;

import com.os.soft.osssq.business.Database.DbAction;
import com.os.soft.osssq.business.Database.DbSession;

/**
 * 清空统计
 */
final class ClearAdsStatisticsTask implements DbAction {

    @Override
    public void execute(DbSession session) {
        // Removes every row of tbl_ads_statistics. No arguments are bound.
        session.execute("DELETE FROM tbl_ads_statistics", new Object[0]);
    }
}
