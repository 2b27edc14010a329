// Stand-in for the Umeng community SDK core (not on Maven Central): a topic.
package com.umeng.comm.core.beans;

import java.io.Serializable;

public class Topic implements Serializable {

    public String id;
    public String name;
    public String desc;
    public String icon;
    public boolean isFocused;
}
