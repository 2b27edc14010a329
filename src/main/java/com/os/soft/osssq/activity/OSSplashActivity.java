/*
 * Splash screen that shows two stacked images, fades the first one out, and after three seconds
 * opens the tab activity with a merged set of extras. onCreate registers with the event bus, runs
 * app and web-view setup, schedules the jump and loads a cached advert image and link into the
 * second image. Award and promotion results arrive as bus events and collect in bundles until the
 * jump. onDestroy cancels a pending jump and unregisters.
 */
package com.os.soft.osssq.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import app.args.BundleArgs;
import app.args.BundleParams;
import app.args.ClientHolder;
import app.common2.ScreenAdapter;
import app.common2.StringUtils;
import app.config2.ConfigIds;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.business.SplashCache;
import com.os.soft.osssq.utils.AppInitializer;
import com.os.soft.osssq.utils.WebViewManager;
import com.squareup.otto.Subscribe;

public class OSSplashActivity extends OSSsqBaseActivity {


    /**
     * Merged last in buildJumpExtras, so its keys win over every other source.
     */
    volatile Bundle advertExtras = new Bundle();
    private ImageView splashSecondView;
    private volatile Bundle awardExtras = new Bundle();
    private volatile Bundle promotionExtras = new Bundle();
    Handler delayHandler;
    Runnable delayedJumpTask;

    /**
     * Bus callback, delivered only between register in onCreate and unregister in onDestroy;
     * putAll lets several events accumulate.
     */
    @Subscribe
    public void onLoadAwardComplete(BundleArgs event) {
        awardExtras.putAll(event.bundle);
    }

    @Subscribe
    public void onLoadPromotionComplete(BundleParams event) {
        promotionExtras.putAll(event.bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the task stops the tab activity from being launched after the splash is already
        // gone.
        if (delayHandler != null) {
            delayHandler.removeCallbacks(delayedJumpTask);
        }
        ClientHolder.getAltClient().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ClientHolder.getAltClient().register(this);
        new AppInitializer().initApp(this);
        new WebViewManager().init(this);
        scheduleJump(3000);
        setupAdvertisement();
    }

    /**
     * Relies on splashSecondView having been assigned in createContentView. Without a cached
     * bitmap the layout's own image stays, and a click handler is added only when the cached info
     * has a non-empty link.
     */
    private void setupAdvertisement() {
        Bitmap bitmap = SplashCache.loadSplashBitmap();
        if (bitmap != null) {
            splashSecondView.setImageBitmap(bitmap);
        }

        SplashCache.SplashInfo info = SplashCache.loadSplashInfo();
        if (info != null && !StringUtils.isEmpty(info.linkUrl)) {
            splashSecondView.setOnClickListener(new AdvertClickListener(this, info));
        }
    }


    @Override
    protected boolean shouldShowActionBar() {
        return false;
    }

    /**
     * Copies the launch extras only when they carry a non-empty message_name; otherwise returns an
     * empty bundle, never null.
     */
    private Bundle getMessageBundle() {
        Bundle messageBundle = new Bundle();
        if (getIntent().getExtras() != null
                && !TextUtils.isEmpty(getIntent().getExtras().getString("message_name"))) {
            messageBundle.putAll(getIntent().getExtras());
        }
        return messageBundle;
    }


    private void scheduleJump(int delayMillis) {
        delayHandler = new Handler(getMainLooper());
        delayedJumpTask = new SplashTimeoutRunnable(this);
        delayHandler.postDelayed(delayedJumpTask, delayMillis);

    }

    final void jumpToTabActivity() {
        startActivity(new Intent(this, OSTitledTabBaseActivity.class).putExtras(buildJumpExtras()));
    }

    /**
     * Later putAll calls overwrite earlier keys in this order: launch extras, the message copy,
     * award, promotion, then advert. For example, a key present in both the launch intent and
     * awardExtras ends up with the award value.
     */
    private Bundle buildJumpExtras() {
        Bundle result = new Bundle();
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            result.putAll(extras);
        }
        Bundle messageBundle = getMessageBundle();
        if (messageBundle != null) {
            result.putAll(messageBundle);
        }

        result.putAll(awardExtras);
        result.putAll(promotionExtras);
        result.putAll(advertExtras);

        return result;
    }

    @Override
    protected View createContentView() {
        View root = inflateView(R.layout.lt_page_splash);
        ImageView firstSplashView = (ImageView) root.findViewById(R.id.splash_first);
        splashSecondView = (ImageView) root.findViewById(R.id.splash_second);

        // Goes from opaque to transparent over 500 ms after a 1500 ms offset, so the first image
        // is gone at 2000 ms and, with fillAfter, stays hidden until the 3000 ms jump.
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(500);
        animation.setStartOffset(1500);
        animation.setFillAfter(true);

        firstSplashView.clearAnimation();
        firstSplashView.startAnimation(animation);

        TextView txtShouFa = (TextView) root
                .findViewById(R.id.splash_txtShouFa);
        styleShoufaText(txtShouFa);

        return root;
    }

    /**
     * Sizes the top logo to 180 by 49 scaled pixels and sets a bottom margin, then hides the text
     * view entirely.
     */
    private void styleShoufaText(TextView txtShouFa) {
        Drawable shoufa = getResources().getDrawable(R.drawable.shoufalogo);

        shoufa.setBounds(0, 0, ScreenAdapter.getInstanceCached().scaleInt(180),
                ScreenAdapter.getInstanceCached().scaleInt(49));
        txtShouFa.setCompoundDrawables(null, shoufa, null, null);

        ViewGroup.MarginLayoutParams mLp = (ViewGroup.MarginLayoutParams) txtShouFa.getLayoutParams();
        mLp.bottomMargin = ConfigIds.getPadding48();
        txtShouFa.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        closePage(false);
    }

}
