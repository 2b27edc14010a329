// Stand-in for the Umeng online config SDK (not on Maven Central).
package com.umeng.onlineconfig;

import org.json.JSONObject;

public interface UmengOnlineConfigureListener {

    void onDataReceived(JSONObject params);
}
