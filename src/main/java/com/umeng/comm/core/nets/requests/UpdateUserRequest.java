/*
 * Builds the POST to "v2/user/" that sends a user's identity and profile from a CommUser.
 * source_uid and source go as plain parameters, profile fields go as a JSON string under
 * user_info, and score data goes as a JSON string under score_info. prepareParams is final, so
 * subclasses cannot change this layout.
 */
package com.umeng.comm.core.nets.requests;

import android.text.TextUtils;

import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.Source;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Request;
import com.umeng.comm.core.nets.responses.LoginResponse;

import org.json.JSONObject;

public class UpdateUserRequest extends Request<LoginResponse> {
    
    CommUser user;
    
    public UpdateUserRequest(CommUser user, Listeners.FetchListener<LoginResponse> listener) {
        super(Request.HttpType.POST, "v2/user/", listener);
        this.user = user;
    }
    
    @Override
    protected final void prepareParams() {
        params.put("source_uid", user.id);
        // A missing source is set to OTHER on both this user and the logged-in user in the global
        // config, so the change outlives this request.
        if (user.source == null) {
            user.source = Source.OTHER;
            CommConfig.getConfig().loginedUser.source = Source.OTHER;
        }
        params.put("source", user.source);
        JSONObject userInfo = new JSONObject();
        // Any exception inside this block is swallowed, so every key after the failing put is left
        // out, while source_uid and source are already set.
        try {
            if (!TextUtils.isEmpty(user.name)) {
                userInfo.put("name", user.name);
            }
            if (!TextUtils.isEmpty(user.iconUrl)) {
                userInfo.put("icon_url", user.iconUrl);
            }
            if (!TextUtils.isEmpty(user.customField)) {
                userInfo.put("custom", user.customField);
            }
            // Only MALE sends 1; FEMALE and null both send 0, which is the reverse default of
            // UpdateProfileRequest.
            userInfo.put("gender", user.gender == CommUser.Gender.MALE ? 1 : 0);
            userInfo.put("age", user.age);
            params.put("user_info", userInfo.toString());
            
            // 更新用户得分信息
            JSONObject scoreJson = new JSONObject();
            scoreJson.put("score", user.score);
            scoreJson.put("level", user.level);
            scoreJson.put("level_title", user.levelTitle);
            params.put("score_info", scoreJson.toString());
        } catch (Exception e) {
        }
    }
    
}
