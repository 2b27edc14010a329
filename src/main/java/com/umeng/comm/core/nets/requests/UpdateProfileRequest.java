/*
 * Builds a PUT to "v2/user/profile" that sends the user's name and gender, plus the custom field
 * when it is not empty, after the parent's parameters.
 */
package com.umeng.comm.core.nets.requests;

import android.text.TextUtils;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Request;
import com.umeng.comm.core.nets.Response;

public class UpdateProfileRequest extends Request<Response> {

    private CommUser user;

    public UpdateProfileRequest(CommUser user, Listeners.CommListener listener) {
        super(HttpType.PUT, "v2/user/profile", listener);
        this.user = user;
    }

    @Override
    protected void prepareParams() {
        super.prepareParams();
        getParams().put("name", user.name);
        // Only FEMALE maps to 0; MALE and a null gender both send 1.
        int gender = 1;
        if (user.gender == CommUser.Gender.FEMALE) {
            gender = 0;
        }
        if (!TextUtils.isEmpty(user.customField)) {
            params.put("custom", user.customField);
        }
        params.put("gender", gender);
    }

}
