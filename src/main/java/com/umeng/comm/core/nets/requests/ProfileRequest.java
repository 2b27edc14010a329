/*
 * Builds the GET request for "v2/user/profile" with the inherited cache flag switched off. The uid
 * is sent as "fuid" only when it is non-empty and differs from the logged-in user's id, so asking
 * for one's own profile sends no fuid.
 */
package com.umeng.comm.core.nets.requests;

import android.text.TextUtils;

import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Request;
import com.umeng.comm.core.nets.responses.ProfileResponse;

public class ProfileRequest extends Request<ProfileResponse> {
    
    private String userId;
    
    public ProfileRequest(String uid, Listeners.FetchListener<ProfileResponse> listener) {
        super(HttpType.GET, "v2/user/profile", listener);
        userId = uid;
        cacheEnabled = false;
    }
    
    @Override
    protected void prepareParams() {
        super.prepareParams();
        if (!TextUtils.isEmpty(userId)
                && !userId.equals(CommConfig.getConfig().loginedUser.id)) {
            getParams().put("fuid", userId);
        }
    }
    
}
