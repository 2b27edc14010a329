// Stand-in for the Umeng community SDK core (not on Maven Central): its constants (values chosen by the stand-in).
package com.umeng.comm.core.constants;

public class Constants {

    /** Page size of list requests. */
    public static final int COUNT = 20;

    /** Name of the community's SharedPreferences file. */
    public static final String COMPONENT_NAME = "umeng_comm_prefs";

    /** Prefix of the login entries in that file. */
    public static final String LOGIN_PRE = "login_";
}
