/*
 * Fills the achievement page's banner image and description for one achievement id on a separate
 * thread. Both resources are looked up by names built from that id through the activity's
 * getResourceId, and the results go straight into the activity's bannerImage and descriptionText
 * views.
 */
package com.os.soft.osssq.activity;

/**
 * 成就页加载横幅图片及描述的线程类
 */
class AchievementBannerThread extends Thread {

    final ContentAchievementActivity activity;
    final int achievementId;
    final int bannerWidth, bannerHeight;

    AchievementBannerThread(ContentAchievementActivity activity, int achievementId, int bannerWidth, int bannerHeight) {
        this.activity = activity;
        this.achievementId = achievementId;
        this.bannerWidth = bannerWidth;
        this.bannerHeight = bannerHeight;
    }

    @Override
    public void run() {
        // The name is built from the id, so id 3 looks up "R.drawable.banner_achieve_3"; the
        // drawable is then sized to bannerWidth by bannerHeight before it is set.
        String drawableName = "R.drawable.banner_achieve_" + String.valueOf(achievementId);
        int bannerResId = activity.getResourceId(drawableName);
        activity.bannerImage.setImageDrawable(activity.getDrawableWithBounds(bannerResId, bannerWidth, bannerHeight));

        String descriptionName = "R.string.achievementCode_txt_Description_" + String.valueOf(achievementId);
        int bannerDescriptionId = activity.getResourceId(descriptionName);
        String description = activity.getResources().getString(bannerDescriptionId);
        activity.descriptionText.setText(description);
    }

}
