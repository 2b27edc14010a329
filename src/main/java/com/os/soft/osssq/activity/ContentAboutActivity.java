/*
 * Shows the About page: the app version, a logo and a column of contact rows sized for the screen.
 * onCreate adds the title fragment, binds views and click handlers through ButterKnife, then
 * scales the logo, the version text and each row. Taps copy the WeiXin account number to the
 * clipboard, open the Weibo page in ContentWebViewActivity, join QQ groups or open an email
 * composer for the business address.
 */
package com.os.soft.osssq.activity;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common2.ActivityUtils;
import app.common2.CommonUtils2;
import app.common2.ScreenAdapter;
import app.config2.AppContext;
import app.config2.ConfigIds;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.DimenUtils;
import com.os.soft.osssq.utils.DisplayUtils;
import com.os.soft.osssq.utils.QqUtils;

public class ContentAboutActivity extends OSSsqBaseActivity {

    @Bind(R.id.about_version)
    TextView version;

    @Bind(R.id.about_logo)
    ImageView logo;

    @Bind(R.id.about_container)
    LinearLayout container;

    /**
     * Vertical padding for each contact row in adjustChildLayouts.
     */
    protected static final int DEFAULT_VALUE = 0;

    /**
     * TargetApi(11) covers android.content.ClipboardManager, which exists from API 11; older
     * devices take the android.text.ClipboardManager branch.
     */
    @OnClick(R.id.about_weixin)
    @TargetApi(11)
    public void onWeiXinClick(View view) {

        if (DisplayUtils.isNewClipboardApi()) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

            clipboard.setText(getString(R.string.about_weixinGongGongHaoNumber));
        } else {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

            clipboard.setText(getString(R.string.about_weixinGongGongHaoNumber));
        }

        CommonUtils2.showToast(R.string.about_msg_weixin);
    }

    @OnClick(R.id.about_weibo)
    public void onWeiBoClick(View view) {

        Bundle args = new Bundle();
        // Passed to ContentWebViewActivity under the keys title and url.
        args.putString("title", getString(R.string.about_weibo));
        args.putString("url", getString(R.string.about_weiboUrl));

        ActivityUtils.startActivity(this, ContentWebViewActivity.class,
                args);
    }

    @OnClick(R.id.about_qqQun)
    public void onQQClick(View view) {

        QqUtils.joinQqGroup(this, "YOUR_QQ_GROUP_KEY");
    }

    @OnClick(R.id.about_qqQun1)
    public void onQQ2Click(View view) {

        QqUtils.joinQqGroup(this, "YOUR_QQ_GROUP_KEY_2");
    }

    @OnClick(R.id.about_business)
    public void onBusinessClick(View view) {

        Intent i_email = new Intent(Intent.ACTION_SENDTO);
        i_email.setData(Uri.parse("mailto:" + getString(R.string.about_businessEmail)));
        try {
            startActivity(i_email);
        } catch (ActivityNotFoundException e) {
            // No app on the device handles the mailto link, so the tap does nothing.
        }
    }


    @Override
    protected View createContentView() {
        return inflateView(R.layout.lt_page_about);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        this.initTitle();
        // Must run before initViews, which uses the bound version, logo and container fields.
        ButterKnife.bind(this);
        this.initViews();
    }

    private void initTitle() {

        TitleFragment title = new TitleFragment();
        title.setTitle(this.getString(R.string.about_title));

        addFragment(R.id.about_titleContainer, title);
    }

    private void initViews() {

        this.version.setText(getString(R.string.about_version, AppContext.getVersionName()));

        // The logo size is given as half of 380 by half of 296, that is 190 by 148 design units,
        // scaled for the screen.
        logo.getLayoutParams().height = ScreenAdapter.getInstanceCached().scaleInt(380/2);
        logo.getLayoutParams().width = ScreenAdapter.getInstanceCached().scaleInt(296/2);

        ((ViewGroup.MarginLayoutParams) logo.getLayoutParams()).topMargin = DimenUtils.getScaledSize(70);
        ((ViewGroup.MarginLayoutParams) logo.getLayoutParams()).bottomMargin = DimenUtils.getScaledSize(20);

        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the configured size is applied as raw pixels.
        version.setTextSize(0, ConfigIds.getTextSize28());
        version.setPadding(0, 0, 0, DimenUtils.getScaledSize(70));

        adjustChildLayouts();
    }

    private void adjustChildLayouts() {

        int height = DimenUtils.getScaledSize(118);
        int padding = DimenUtils.getScaledSize(24);
        int textSize = DimenUtils.getScaledSize(28);

        // Only direct RelativeLayout children of container are resized, and only their direct
        // TextView children get the text size; deeper views keep their own sizes.
        for(int i = 0; i < container.getChildCount(); i++) {

            if (container.getChildAt(i) instanceof RelativeLayout) {

                RelativeLayout layout = (RelativeLayout) container.getChildAt(i);

                layout.getLayoutParams().height = height;
                layout.setPadding(padding, DEFAULT_VALUE, padding, DEFAULT_VALUE);

                for (int j = 0; j < layout.getChildCount(); j++)

                    if (layout.getChildAt(j) instanceof TextView) {

                        ((TextView) layout.getChildAt(j)).setTextSize(0, textSize);
                    }
            }
        }
    }
}
