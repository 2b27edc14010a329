/*
 * Runnable that wraps the stored raw pay-result string in a PayResult and passes it to the owning
 * task's callback when run.
 */
package com.os.soft.osssq.utils;

import com.os.soft.osssq.pojo.PayResult;

class PayResultNotifier implements Runnable {
    final AlipayPayTask owner;
    final String payload;

    PayResultNotifier(AlipayPayTask parent, String payResult) {
        this.owner = parent;
        this.payload = payResult;
    }

    @Override
    public void run() {
        // The callback is read at run time, and a null callback means the result is dropped.
        if (this.owner.callback != null) {
            this.owner.callback.onResult(new PayResult(this.payload));
        }
    }
}
