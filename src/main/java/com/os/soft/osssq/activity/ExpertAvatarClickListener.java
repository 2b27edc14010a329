/*
 * Click handler for the expert avatar on the forecast history page; it opens an ImageBrower dialog
 * showing the avatar image.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.os.soft.osssq.dialogs.ImageBrower;
import com.os.soft.osssq.utils.ImageLoaderUtils;
import app.common2.StringUtils;

/**
 * 用户头像点击事件
 */
class ExpertAvatarClickListener implements View.OnClickListener {

    final ContentMyExpertForecastHistory activity;

    ExpertAvatarClickListener(ContentMyExpertForecastHistory activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // A tap does nothing while the expert info is unset or has an empty image URL.
        if (activity.expertInfo != null && !StringUtils.isEmpty(activity.expertInfo.getImageUrl())) {
            new ImageBrower(activity, activity.expertInfo.getImageUrl(), ImageLoaderUtils.AvatarType.MineAva).show();
        }
    }

}
