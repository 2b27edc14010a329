// Stand-in for the Umeng community SDK's push bridge (not on Maven Central): no messages arrive.
package com.umeng.comm.push;

import android.content.Context;

import com.umeng.comm.core.push.Pushable;

public class UmengPushImpl implements Pushable {

    @Override
    public void enable(Context context) {
    }

    @Override
    public void disable() {
    }
}
