/*
 * A database action that deletes every row of tbl_ads_statistics within the given session.
 */
package com.os.soft.osssq.business;

import app.database.DbAction;
import app.database.DbSession;

/**
 * 清空统计
 */
final class ClearAdsStatisticsTask implements DbAction {

    @Override
    public void execute(DbSession session) {
        session.execute("DELETE FROM tbl_ads_statistics", new Object[0]);
    }
}
