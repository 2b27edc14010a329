// Stand-in for the Umeng community SDK core (not on Maven Central): the push service used when none is chosen.
package com.umeng.comm.core.push;

import android.content.Context;

public class NullPushImpl implements Pushable {

    @Override
    public void enable(Context context) {
    }

    @Override
    public void disable() {
    }
}
