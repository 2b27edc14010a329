// Stand-in for the Umeng community SDK core (not on Maven Central): profile changes are answered locally, as there is
// no community server; a user must be logged in to the community.
package com.umeng.comm.core.impl;

import android.content.Context;
import android.graphics.Bitmap;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Response;
import com.umeng.comm.core.nets.responses.PortraitUploadResponse;
import com.umeng.comm.core.utils.CommonUtils;
import com.umeng.comm.core.utils.ResFinder;

public class CommunityFactory {

    static final int NOT_LOGGED_IN = -1;

    private static final CommunitySDK SDK = new CommunitySDK();

    public static CommunitySDK getCommSDK(Context context) {
        ResFinder.init(context);
        SDK.context = context;
        return SDK;
    }

    public static class CommunitySDK {

        private Context context;

        public void updateUserProfile(CommUser user, Listeners.CommListener<Response> listener) {
            answer(new Response(), listener);
        }

        public void updateUserProtrait(Bitmap bitmap,
                Listeners.FetchListener<PortraitUploadResponse> listener) {
            answer(new PortraitUploadResponse(), listener);
        }

        private <T extends Response> void answer(T response, Listeners.CommListener<T> listener) {
            if (!CommonUtils.isLogin(context)) {
                response.errCode = NOT_LOGGED_IN;
            }
            listener.onStart();
            listener.onComplete(response);
        }
    }
}
