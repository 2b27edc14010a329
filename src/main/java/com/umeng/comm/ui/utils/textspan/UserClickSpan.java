/*
 * Works like the topic span but for users. Inside a FeedDetailActivity it checks login, then opens
 * UserInfoActivity with the user under the "user" extra.
 */
package com.umeng.comm.ui.utils.textspan;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.LoginResponse;
import com.umeng.comm.core.utils.CommonUtils;
import com.umeng.comm.ui.activities.FeedDetailActivity;
import com.umeng.comm.ui.activities.UserInfoActivity;

/**
 * 用户点击事件
 *
 */
public class UserClickSpan extends AbsClickSpan{
    CommUser mUser;
    Context mContext;
    public UserClickSpan(Context context,CommUser user) {
        super();
        mUser = user;
        mContext = context;
    }
    
    @Override
    public void onClick(View widget) {
        // Clicks outside a FeedDetailActivity context do nothing, so spans built with other
        // contexts never navigate.
        if(mContext instanceof FeedDetailActivity) {
            /**
             * 检测登录态
             */
            CommonUtils.checkLoginAndFireCallback(mContext, new Listeners.SimpleFetchListener<LoginResponse>() {
                
                @Override
                public void onComplete(LoginResponse response) {
                    // Navigation happens only for errCode 0; other codes give no navigation and no
                    // message here.
                    if(response.errCode == 0) {
                        // mContext is known to be an activity here, so startActivity needs no
                        // new-task flag.
                        Intent intent = new Intent(mContext,UserInfoActivity.class);
                        intent.putExtra("user", mUser);
                        mContext.startActivity(intent);
                    }
                }
            });
           
        }
    }
}
