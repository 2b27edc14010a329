/*
 * Static cache of the current NumberPoolBean plus an index of its pools by id, so updateStatus can
 * change a pool's status by id. setPoolBean rebuilds the index and clear empties both.
 */
package com.os.soft.osssq.business;

import app.config2.LotteryEnums.LockState;
import com.os.soft.osssq.pojo.NumberPool;
import com.os.soft.osssq.pojo.NumberPoolBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NumberPoolCache {
    public static void clear() {
        poolBean = null;
        poolsById.clear();
    }

    public static void setPoolBean(NumberPoolBean poolBean) {
        NumberPoolCache.poolBean = poolBean;
        poolsById.clear();
        // The bean and its pool list must be non-null. For duplicate ids the later pool wins.
        for (NumberPool np : NumberPoolCache.poolBean.getNumberPoolList()) {
            poolsById.put(np.getId(), np);
        }
    }

    public static NumberPoolBean getPoolBean() {
        return poolBean;
    }

    public static void updateStatus(LockState state, List<Long> ids) {
        for (Long id : ids) {
            NumberPool pool = poolsById.get(id);
            // Stores the enum's ordinal. Every id must be present in the index, or get returns
            // null. The change applies to the same pool objects the bean holds.
            pool.setStatus(state.ordinal());
        }
    }

    private static NumberPoolBean poolBean;
    private static Map<Long, NumberPool> poolsById = new HashMap<Long, NumberPool>();

}
