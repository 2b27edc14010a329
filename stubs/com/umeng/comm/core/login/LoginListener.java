// Stand-in for the Umeng community SDK core (not on Maven Central).
package com.umeng.comm.core.login;

import com.umeng.comm.core.beans.CommUser;

public interface LoginListener {

    void onStart();

    void onComplete(int code, CommUser user);
}
