package app.config2;

import app.common2.ScreenAdapter;

/**
 * 各项值在首次访问时经 ScreenAdapter 换算后缓存
 */
public class ConfigIds {

    /**
     * Zero marks the value as not yet computed. Every scaled getter in this class follows the same
     * pattern.
     */
    private static int maxTicketCount = 0;

    public static int getMaxTicketCount() {
        // If scaleInt returns 0, this check passes again and the value is recomputed on every
        // call.
        if (maxTicketCount == 0) {
            maxTicketCount = ScreenAdapter.getInstanceCached().scaleInt(24);
        }
        // Once the value is nonzero it is never recomputed, so later changes in ScreenAdapter are
        // not picked up.
        return maxTicketCount;
    }

    private static int minTicketCount = 0;

    public static int getMinTicketCount() {
        if (minTicketCount == 0) {
            minTicketCount = ScreenAdapter.getInstanceCached().scaleInt(16);
        }
        return minTicketCount;
    }

    private static int ticketPrice = 0;

    public static int getTicketPrice() {
        if (ticketPrice == 0) {
            ticketPrice = ScreenAdapter.getInstanceCached().scaleInt(24);
        }
        return ticketPrice;
    }

    private static int drawPeriod = 0;

    public static int getDrawPeriod() {
        if (drawPeriod == 0) {
            drawPeriod = ScreenAdapter.getInstanceCached().scaleInt(32);
        }
        return drawPeriod;
    }

    private static int betTimeout = 0;

    public static int getBetTimeout() {
        if (betTimeout == 0) {
            betTimeout = ScreenAdapter.getInstanceCached().scaleInt(48);
        }
        return betTimeout;
    }

    private static int prizeTableId = 0;

    public static int getPrizeTableId() {
        if (prizeTableId == 0) {
            prizeTableId = ScreenAdapter.getInstanceCached().scaleInt(76);
        }
        return prizeTableId;
    }

    private static int roundLimit = 0;

    public static int getRoundLimit() {
        if (roundLimit == 0) {
            roundLimit = ScreenAdapter.getInstanceCached().scaleInt(36);
        }
        return roundLimit;
    }

    private static int channelId = 0;

    public static int getChannelId() {
        if (channelId == 0) {
            channelId = ScreenAdapter.getInstanceCached().scaleInt(28);
        }
        return channelId;
    }

    private static int rechargeTypeId = 0;

    public static int getRechargeTypeId() {
        if (rechargeTypeId == 0) {
            rechargeTypeId = ScreenAdapter.getInstanceCached().scaleInt(21);
        }
        return rechargeTypeId;
    }

    private static int withdrawLimit = 0;

    public static int getWithdrawLimit() {
        if (withdrawLimit == 0) {
            withdrawLimit = ScreenAdapter.getInstanceCached().scaleInt(39);
        }
        return withdrawLimit;
    }

    /**
     * This field starts at 1 and is never scaled, unlike the others.
     */
    private static int defaultVersion = 1;

    public static int getDefaultVersion() {
        return defaultVersion;
    }

    private static int agentId = 0;

    /**
     * Uses the same input as getChannelId but keeps its own cache.
     */
    public static int getAgentId() {
        if (agentId == 0) {
            agentId = ScreenAdapter.getInstanceCached().scaleInt(28);
        }
        return agentId;
    }

    /**
     * 与 getChannelId 取值相同
     */
    public static int getPrimaryChannelId() {
        return getChannelId();
    }

    private static int altMinTicket = 0;

    /**
     * Uses the same input as getMinTicketCount but keeps its own cache.
     */
    public static int getAltMinTicket() {
        if (altMinTicket == 0) {
            altMinTicket = ScreenAdapter.getInstanceCached().scaleInt(16);
        }
        return altMinTicket;
    }

    private static int legacyDrawPeriod = 0;

    @Deprecated
    public static int getLegacyDrawPeriod() {
        if (legacyDrawPeriod == 0) {
            legacyDrawPeriod = ScreenAdapter.getInstanceCached().scaleInt(32);
        }
        return legacyDrawPeriod;
    }

}
