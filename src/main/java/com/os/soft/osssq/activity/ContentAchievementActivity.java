/*
 * Shows the user's achievements as a banner image, a description and a list. onCreate looks up the
 * views, styles them, wires the title's right button, then starts loading with the progress
 * container visible. When AchievementManager holds local achievements they are reported to the
 * server through SsqApi; otherwise the list is requested directly through loadFromServer.
 * updateAchievementLevel turns the listed levels into a banner level, and showUnlockNotices shows
 * one dialog for each entry in the achievements field.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common2.ScreenAdapter;
import app.config2.ConfigIds;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.adapters.AchievementAdapter;
import com.os.soft.osssq.business.AchievementManager;
import com.os.soft.osssq.dialogs.NotifyDialog;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.pojo.Achievement;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.SsqApi;

import java.util.ArrayList;
import java.util.List;

public class ContentAchievementActivity extends OSSsqBaseActivity {

    /**
     * 标题
     */
    private TitleFragment titleFragment;

    /**
     * 横幅图片
     */
    ImageView bannerImage;

    /**
     * 横幅图片容器
     */
    private FrameLayout bannerContainer;

    /**
     * 描述
     */
    TextView descriptionText;

    /**
     * 成就列表
     */
    ListView achievementList;

    /**
     * 进度条容器
     */
    RelativeLayout progressContainer;

    /**
     * 进度条
     */
    private ProgressBar progressBar;

    /**
     * 适配器
     */
    AchievementAdapter adapter;

    /**
     * Queue of achievements for showUnlockNotices, which shows them and removes them from the
     * front.
     */
    List<Achievement> achievements = new ArrayList<Achievement>();

    @Override
    protected View createContentView() {
        return inflateView(R.layout.lt_page_achievement);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        initViews();
        applyLayout();
        initListeners();
        loadAchievements();
    }

    private void initViews() {

        this.titleFragment = new TitleFragment();
        addFragment(R.id.achievement_titleContainer, this.titleFragment);

        bannerImage = (ImageView) findViewById(R.id.achievement_imgBanner);
        descriptionText = (TextView) findViewById(R.id.achievement_txtDescription);
        achievementList = (ListView) findViewById(R.id.achievement_listView);
        progressBar = (ProgressBar) findViewById(R.id.achievement_progressBar);
        progressContainer = (RelativeLayout) findViewById(R.id.achievement_progressBarContainer);
        bannerContainer = (FrameLayout) findViewById(R.id.achievement_imgBanner_container);
    }

    private void applyLayout() {

        this.titleFragment.setTitle(getString(R.string.achievement));
        this.titleFragment.setRightButtonVisible(true);
        int padding = ConfigIds.getPadding24();
        int margin = ConfigIds.getSpacing16();

        // The banner height uses the same scaled 385 as the banner built in
        // updateAchievementLevel.
        bannerContainer.getLayoutParams().height = ScreenAdapter.getInstanceCached().scaleInt(385);

        descriptionText.setTextSize(0, ConfigIds.getTextSize28());
        descriptionText.setPadding(padding, margin, padding, margin);
        descriptionText.setTextColor(getResources().getColor(R.color.red_ball));

        ((ViewGroup.MarginLayoutParams) achievementList.getLayoutParams())
                .setMargins(padding, 0, padding, 0);

        LotteryViewStyler.styleLargeProgressBar(progressBar);
    }

    private void initListeners() {

        this.titleFragment.setRightButtonListener(new AchievementTitleCallback(this));
    }

    private void loadAchievements() {

        progressContainer.setVisibility(View.VISIBLE);

        // This local list shadows the achievements field; showUnlockNotices reads the field, not
        // this list.
        List<Achievement> achievements = AchievementManager.getAchievements();

        // A non-empty local list is reported, and the same list is handed to the response
        // listener; a null or empty list goes straight to loadFromServer.
        if (null != achievements && achievements.size() > 0) {
            SsqApi.reportAchievements(achievements, new AchievementResponseListener(this, achievements), new LoadErrorCallback(this));
        } else {
            loadFromServer();
        }
    }

    final void loadFromServer() {
        SsqApi.requestAchievements(new AchievementLoadResponseListener(this), new AchievementErrorListener(this));
    }

    void updateAchievementLevel(List<Achievement> result) {

        if (null != result) {

            int total = 0;

            for (Achievement item : result)

                total += item.getLevel();

            // Every 7 points of summed levels raise the banner level by one, capped at 6: levels
            // summing to 20 give 20 / 7 = 2, and a sum of 50 gives 7, which is capped to 6.
            final int level = Math.min(total / 7, 6);

            final int height = ScreenAdapter.getInstanceCached().scaleInt(385);
            final int width = ScreenAdapter.getInstanceCached().getScreenWidth();

            // The banner update is posted to the UI thread, so this method can be called from
            // another thread.
            runOnUiThread(new AchievementBannerThread(this, level, width, height) );
        }
    }

    final void showUnlockNotices() {

        if (null != this.achievements && this.achievements.size() > 0) {

            // Takes the head of the queue. After its dialog is shown it is removed and the method
            // recurses until the field is empty, so one dialog opens per achievement and the
            // recursion goes as deep as the list is long.
            Achievement achievement = this.achievements.get(0);

            new NotifyDialog.Builder(this).setTitleRes(
                    R.string.common_dialog_title
            ).setContent(getString(R.string.achievement_txt_unLock,
                    achievement.getAchievementName(),
                    AchievementManager.getRewardByLevel(achievement.getLevel()))).show();

            this.achievements.remove(achievement);

            if (this.achievements.size() > 0) {

                showUnlockNotices();
            }
        }
    }
}
