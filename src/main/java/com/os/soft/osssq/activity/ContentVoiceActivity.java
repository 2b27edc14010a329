/*
 * Runs voice number picking. The speak button's touch listener drives a shared VoiceRecognizer,
 * and each recognized phrase is shown as a user bubble and also handed to a robot dialogue view.
 * onCreate adds the title, binds the views, sizes the layout, attaches the touch listener and
 * initializes the recognizer with this activity as its listener. Only after that does it create
 * the two dialogue views on the emptied content container. The shared recognizer instance is
 * destroyed in onDestroy.
 */
package com.os.soft.osssq.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.business.AchievementManager;
import com.os.soft.osssq.business.GenoStore;
import com.os.soft.osssq.fragment.TitleFragment;
import com.qq.wx.voice.recognizer.VoiceRecognizer;
import com.qq.wx.voice.recognizer.VoiceRecognizerListener;
import com.qq.wx.voice.recognizer.VoiceRecognizerResult;
import com.qq.wx.voice.recognizer.VoiceRecordState;

import app.common2.CommonUtils2;
import app.common2.ScreenAdapter;
import app.config2.AppContext;
import app.config2.ConfigIds;
import app.config2.LotteryEnums;

import voice.DialogueBubble;
import voice.RobotDialogueView;
import voice.UserDialogueView;

/**
 * 语音选号.
 */
public class ContentVoiceActivity extends OSSsqBaseActivity implements VoiceRecognizerListener {
    public final static String TAG = "ContentVoiceActivity";
    @Bind(R.id.voice_title_container) FrameLayout title;
    @Bind(R.id.voice_speek_btn) Button speekBtn;
    @Bind(R.id.voice_speeckBtn_container) LinearLayout speekBtnContainer;
    @Bind(R.id.voice_content_container) LinearLayout dialogContainerLayout;
    @Bind(R.id.voice_promotion_container) LinearLayout promotionTextContainer;

    private UserDialogueView dialogController;
    private RobotDialogueView promotionController;
    /**
     * This is passed to setSilentTime in milliseconds, so 2000 means two seconds of silence.
     */
    private static final int silentTimeoutMs = 2000; // 语音静音时间.
    private static final int defaultStatusCode = 0;  // 语音状态码默认值.

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GenoStore.initialize();
        initTitle();
        // bind must run before adjustLayout, setupSpeekButton and createControllers, because all
        // of them use the bound fields.
        ButterKnife.bind(this);
        adjustLayout();
        setupSpeekButton();
        initVoiceRecognizer();
        // This clears whatever the layout put in the container, so both dialogue views start on an
        // empty panel.
        dialogContainerLayout.removeAllViews();
        createControllers(dialogContainerLayout);
    }

    @Override
    protected void onDestroy() {
        // The null check covers shareInstance returning nothing. Otherwise the shared instance is
        // destroyed when this screen goes away.
        if (VoiceRecognizer.shareInstance() != null) {
            VoiceRecognizer.shareInstance().destroy();
        }
        super.onDestroy();
    }

    private void initTitle() {
        TitleFragment titleFragment = new TitleFragment();
        titleFragment.setTitle(getString(R.string.voice_title));
        titleFragment.setLeftButtonVisible(true);
        titleFragment.setRightButtonVisible(false);
        titleFragment.setTitleListener(new VoiceTitleCallback(this));
        addFragment(R.id.voice_title_container, titleFragment);
    }

    private void initVoiceRecognizer() {
        // Without a network only a toast is shown, and the recognizer is left without this
        // listener or an init call.
        if (!AppContext.isNetworkAvailable()) { // 没有网络.
            CommonUtils2.showToast(R.string.error_network_disConnected);
        } else { // 有网络.
            // The listener and silence timeout are set before init, so they are in place for the
            // first recording.
            VoiceRecognizer.shareInstance().setListener(this);
            VoiceRecognizer.shareInstance().setSilentTime(silentTimeoutMs);

            // 初始化发生异常.
            try {
                int result = VoiceRecognizer.shareInstance().init(
                        this, AppContext.ServerConfig.getPayKey());
                // A nonzero init code is only logged, and the screen stays open.
                if (result != 0) {
                    Log.e(TAG, "语音识别初始化失败.");
                }
            } catch (UnsatisfiedLinkError e) {
                CommonUtils2.showToast("很抱歉,语音选号暂时不支持您的手机型号,我们正在努力解决中");
                finish();
                Log.e(TAG, "", e);
            }
        }
    }

    private void adjustLayout() {
        // Both values are scaled design sizes, and the scroll view gets no bottom padding.
        final int horizontalMargin = ScreenAdapter.getInstanceCached().scaleInt(17);
        final int verticalMargin = ScreenAdapter.getInstanceCached().scaleInt(16);
        findViewById(R.id.voice_scrollView).setPadding(horizontalMargin, verticalMargin,
                horizontalMargin, 0);

        TextView poweredByView = (TextView) findViewById(R.id.voice_poweredByWeiXin);
        poweredByView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize21());
        ViewGroup.MarginLayoutParams params
                = (ViewGroup.MarginLayoutParams) poweredByView.getLayoutParams();
        params.bottomMargin = ConfigIds.getPadding24();

        TextView promotionText1 = (TextView) findViewById(R.id.voice_promotion_text1);
        promotionText1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize36());
        params = (ViewGroup.MarginLayoutParams) promotionText1.getLayoutParams();
        params.bottomMargin = ConfigIds.getMargin32();

        TextView promotionText2 = (TextView) findViewById(R.id.voice_promotion_text2);
        promotionText2.setLineSpacing(ConfigIds.getPadding16(), 1);
        promotionText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
        params = (ViewGroup.MarginLayoutParams) speekBtnContainer.getLayoutParams();
        params.bottomMargin = ScreenAdapter.getInstanceCached().scaleInt(8);
        // The container becomes 297 scaled units square. Its background is cast to
        // AnimationDrawable and made fully transparent, so the layout must give it an animation
        // drawable. The button below is 152 units square.
        speekBtnContainer.getLayoutParams().height = ScreenAdapter.getInstanceCached()
                .scaleInt(297);
        speekBtnContainer.getLayoutParams().width = ScreenAdapter.getInstanceCached()
                .scaleInt(297);
        ((AnimationDrawable) speekBtnContainer.getBackground()).setAlpha(0);
        speekBtn.getLayoutParams().width = ScreenAdapter.getInstanceCached().scaleInt(152);
        speekBtn.getLayoutParams().height = ScreenAdapter.getInstanceCached().scaleInt(152);
    }

    private void createControllers(LinearLayout rootPanel) {
        dialogController = new UserDialogueView(rootPanel, this);
        promotionController = new RobotDialogueView(rootPanel, this);
    }

    /**
     * The promotion block is hidden only while it is shown, so repeated calls do nothing.
     */
    final void hidePromotion() {
        if (promotionTextContainer.isShown()) {
            promotionTextContainer.setVisibility(View.GONE);
        }
    }

    private void setupSpeekButton() {
        speekBtn.setOnTouchListener(new VoiceTouchListener(this));
    }

    /**
     * Alpha 255 makes the background visible again after adjustLayout or stopRecordAnimation set
     * it to 0, and then the frames start.
     */
    final void startRecordAnimation() {
        ((AnimationDrawable) speekBtnContainer.getBackground()).setAlpha(255);
        ((AnimationDrawable) speekBtnContainer.getBackground()).start();
    }

    /**
     * Alpha goes back to 0 along with stop, so the last frame does not stay on screen.
     */
    private void stopRecordAnimation() {
        ((AnimationDrawable) speekBtnContainer.getBackground()).setAlpha(0);
        ((AnimationDrawable) speekBtnContainer.getBackground()).stop();
    }

    /**
     * Shows the user bubble in its untagged state and stops the animation. onGetResult later
     * completes the bubble through finishBubble.
     */
    final void finishRecording() {
        dialogController.showUntagged();
        stopRecordAnimation();
    }

    @Override
    protected View createContentView() {
        return inflateView(R.layout.lt_page_voice);
    }

    @Override
    public void onGetVoiceRecordState(VoiceRecordState state) {
    }

    @Override
    public void onGetResult(VoiceRecognizerResult result) {
        // Returns early when the views are unbound or the result carries no word list.
        if (dialogContainerLayout == null || result == null || result.words == null) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // This joins the text of every non-null word in order with no separator. For example, the
        // words "red" and "five" give "redfive".
        for (VoiceRecognizerResult.Word word : result.words) {
            if (word != null && word.text != null) {
                stringBuilder.append(word.text);
            }
        }
        String content = stringBuilder.toString();
        dialogController.finishBubble(new DialogueBubble.Builder()
                .addView(DialogueBubble.createTextView(content, this))
                .setBackgroundRes(R.drawable.voice_right_dialogue_container)
                .build());
        promotionController.inflateBubble(content);

        // Each delivered result adds one to the speech count achievement, even when the joined
        // text is empty.
        AchievementManager.addAchievement(
                LotteryEnums.AchievementCode.SpeechCount, 1);
    }

    @Override
    public void onVolumeChanged(int volume) {
    }

    @Override
    public void onGetError(int errorCode) {
        // Only the five listed codes remove the pending bubble. Any other error code is ignored
        // and the bubble stays.
        switch (errorCode) {
            case -201:
                // fallthrough
            case -301:
                // fallthrough
            case -303:
                // fallthrough
            case -302:
                // fallthrough
            case -304:
                if (dialogController != null) { // 移除气泡.
                    dialogController.hideBubble();
                }
                break;
        }
    }
}
