/*
 * Throttles the random pick fired through AutoRefresher, so randomPick runs at most once per 500
 * ms.
 */
package com.os.soft.osssq.activity;

import refresh.AutoRefresher;

class ManualChoiceClickThrottle implements AutoRefresher.ActionCallback {
    long lastClickTime;

    final ContentManualChoiceActivity activity;

    ManualChoiceClickThrottle(ContentManualChoiceActivity activity) {
        this.activity = activity;
        // Starting at zero means the first trigger is always accepted; with triggers at 1000, 1300
        // and 1600 ms, the first and third pass and the second is ignored.
        this.lastClickTime = 0;
    }

    // Ignores triggers that arrive within 500 ms of the last accepted one.
    @Override
    public void performAction() {
        if (System.currentTimeMillis() - lastClickTime >= 500) {
            lastClickTime = System.currentTimeMillis();
            activity.randomPick();
        }
    }
}
