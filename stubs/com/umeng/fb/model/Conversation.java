// Stand-in for the Umeng feedback SDK (not on Maven Central): a conversation known only by its id.
package com.umeng.fb.model;

import java.util.UUID;

public class Conversation {

    private final String id = UUID.randomUUID().toString();

    public String getId() {
        return id;
    }
}
