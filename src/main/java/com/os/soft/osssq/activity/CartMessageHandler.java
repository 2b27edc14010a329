/*
 * Delivers cart data to ContentCartActivity on the looper it was given. A message with what 12
 * only reapplies pending data. Any other message carries a Pair whose lists replace the activity's
 * rotation results and plans before the same reapply.
 */
package com.os.soft.osssq.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import java.util.Collections;
import java.util.List;

import app.common2.FormatUtil;

class CartMessageHandler extends Handler {

    final ContentCartActivity activity;

    CartMessageHandler(ContentCartActivity contentcartactivity, Looper looper) {
        super(looper);
        activity = contentcartactivity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
        case 12: // '\f'
            activity.applyPendingData();
            return;

        default:
            // pair.first becomes rotationResults and pair.second becomes plans, each wrapped as an
            // unmodifiable view, so the lists cannot be changed through these fields.
            Pair pair = (Pair) message.obj;
            List first = (List) pair.first;
            List second = (List) pair.second;
            activity.plans = Collections.unmodifiableList(second);
            // Logs the old rotationResults before they are replaced.
            Log.d(ContentCartActivity.TAG, "savedResults: " + String.valueOf(activity.rotationResults));
            activity.rotationResults = Collections.unmodifiableList(first);
            Log.d(ContentCartActivity.TAG, "" + FormatUtil.formatNowDateTime());
            activity.applyPendingData();
            return;
        }
    }
}
