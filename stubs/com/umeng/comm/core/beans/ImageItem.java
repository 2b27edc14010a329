// Stand-in for the Umeng community SDK core (not on Maven Central): an image of a feed.
package com.umeng.comm.core.beans;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageItem {

    public String thumbnail;

    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("thumbnail", thumbnail);
        } catch (JSONException e) {
            // a String value under a fixed key cannot fail
        }
        return json;
    }
}
