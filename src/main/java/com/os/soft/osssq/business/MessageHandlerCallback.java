package com.os.soft.osssq.business;

import android.os.Handler;
import android.os.Message;

import java.util.List;

/**
 * Handler callback that treats every message's obj as a List of ad statistics, saves it through
 * AdsStatisticsStore and marks the message handled.
 */
final class MessageHandlerCallback implements Handler.Callback {
    @Override
    public boolean handleMessage(Message msg) {
        List adsStatistics = (List) msg.obj;
        AdsStatisticsStore.saveStatistics(adsStatistics);
        return true;
    }
}
