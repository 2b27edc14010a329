// Stand-in for the Umeng community SDK core (not on Maven Central): a push service the community can use.
package com.umeng.comm.core.push;

import android.content.Context;

public interface Pushable {

    void enable(Context context);

    void disable();
}
