// Stand-in for the Umeng community SDK core (not on Maven Central): a community user.
package com.umeng.comm.core.beans;

import java.io.Serializable;

public class CommUser implements Serializable {

    public enum Gender {
        MALE, FEMALE
    }

    public String id;
    public String name;
    public Gender gender;
    public String iconUrl;
    public Source source;
    public String customField;
    public int age;
    public int score;
    public int level;
    public String levelTitle;
    public boolean isFollowed;

    public CommUser() {
    }

    public CommUser(String id) {
        this.id = id;
    }
}
