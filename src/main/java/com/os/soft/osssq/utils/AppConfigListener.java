/*
 * Forwards each online-parameter update that the Umeng SDK delivers to the owning AppInitializer,
 * which applies the parameters it contains.
 */
package com.os.soft.osssq.utils;

import com.umeng.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONObject;

class AppConfigListener implements UmengOnlineConfigureListener {

	final AppInitializer owner;

	AppConfigListener(AppInitializer owner){
		this.owner = owner;
	}

	@Override
    public void onDataReceived(JSONObject params) {
      owner. applyRemoteConfig(params);
    }
}
