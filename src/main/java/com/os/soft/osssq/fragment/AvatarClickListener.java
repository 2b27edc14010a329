/*
 * Opens a full-screen image viewer for the current user's avatar when its view is clicked. The
 * image address is the SSO server URL followed by the image path held in UserCache.
 */
package com.os.soft.osssq.fragment;

import android.view.View;

import com.os.soft.osssq.dialogs.ImageBrower;
import com.os.soft.osssq.business.UserCache;
import com.os.soft.osssq.utils.ImageLoaderUtils;
import app.config2.AppContext;
import app.common2.StringUtils;

final class AvatarClickListener implements View.OnClickListener {

    private final ContentMyLotteryFragment fragment;

    AvatarClickListener(ContentMyLotteryFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View view) {
        // A click is ignored when the user has no image path, so an empty avatar opens nothing.
        if (!StringUtils.isEmpty(UserCache.getCurrentUser().getImage())) {
            new ImageBrower(fragment.getActivity(), AppContext.ServerConfig.getSsoServerUrl()
                    + UserCache.getCurrentUser().getImage(), ImageLoaderUtils.AvatarType.MineAva).show();
        }
    }

}
