// Stand-in for the Umeng community SDK core (not on Maven Central): users are kept in memory instead of a database.
package com.umeng.comm.core.db.ctrl.impl;

import com.umeng.comm.core.beans.CommUser;

import java.util.HashMap;
import java.util.Map;

public class DatabaseAPI {

    private static final DatabaseAPI INSTANCE = new DatabaseAPI();

    private final UserDBAPI userDBAPI = new UserDBAPI();

    public static DatabaseAPI getInstance() {
        return INSTANCE;
    }

    public UserDBAPI getUserDBAPI() {
        return userDBAPI;
    }

    public static class UserDBAPI {

        private final Map<String, CommUser> users = new HashMap<String, CommUser>();

        public synchronized void saveUserInfoToDB(CommUser user) {
            if (user != null) {
                users.put(user.id, user);
            }
        }
    }
}
