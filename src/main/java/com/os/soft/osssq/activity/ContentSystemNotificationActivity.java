/*
 * Lists system notices stored in Prefs as cards inside a scroll view. renderNotices reads indexed
 * name and time keys from index 0 upward and builds one card per name with createNoticeView. It
 * then styles every text view with applyPaddingRecursive, shows a placeholder when there are no
 * notices, and scrolls to the bottom. onNewIntent empties the container and renders again.
 * bindTitleListener attaches ClearNotificationTitleCallback to the title's right button, and
 * ClearNotificationsListener blanks the stored names and re-renders. setupViews runs first because
 * it creates the title fragment and finds the views the other steps use.
 */
package com.os.soft.osssq.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;
import app.common2.FormatUtil;
import app.common2.Prefs;
import app.common2.ScreenAdapter;
import app.common2.StringUtils;
import app.config2.ConfigIds;

import java.io.Serializable;

/**
 * 系统通知详情。
 * */
public class ContentSystemNotificationActivity extends OSSsqBaseActivity {
    /**
     * Notices are read from Prefs keys "pelrimex_notice_Key_name"+i and "pelrimex_notice_Key_time"+i,
     * with i counting up from 0.
     */
    private TitleFragment titleFragment;
    ScrollView scrollView = null;
    LinearLayout container = null;
    private LinearLayout emptyPlaceholder = null;

    @Override
    protected View createContentView() {
        return inflateView(R.layout.lt_page_system_notification);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
        setupTitle();
        renderNotices();
        bindTitleListener();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // renderNotices only appends, so the old cards are removed first or the list would appear
        // twice.
        if (container != null) {
            container.removeAllViews();
        }
        renderNotices();
        bindTitleListener();
    }

    /**
     * 渲染每条通知.
     */
    private void renderNotices() {
		int padding = ConfigIds.getPadding24();
		container.setPadding(padding, padding, padding, padding);

		// Fading edges are turned off, and fillViewport lets the container stretch to the scroll
		// view's height when the list is short.
		scrollView.setFadingEdgeLength(0);
		scrollView.setFillViewport(true);

        String n;
        LinearLayout.LayoutParams layoutParams = null;
        int i;
        // Reading stops at the first empty name, so a gap ends the list: with names at indexes 0,
        // 1 and 3, only 0 and 1 are shown and i ends at 2.
        for (i = 0; ; i++) {
            n = Prefs.getString("pelrimex_notice_Key_name" + i, "");
            if (StringUtils.isEmpty(n)) {
                break;
            }
            else {
                // Each card gets its own params object, with a bottom margin equal to the padding
                // as spacing before the next card.
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 0, padding);
                container.addView(createNoticeView(n, i), layoutParams);
            }
        }

        // layoutParams still refers to the last card's params, so zeroing it removes the spacing
        // below the final card only; it stays null when no notice was found.
        if (layoutParams != null) {
            layoutParams.setMargins(0, 0, 0, 0);
        }
        // Styling runs after all cards exist, so the recursive walk reaches every text view.
        applyPaddingRecursive(container);

        // i is 0 only when index 0 has no name, meaning nothing was rendered; the placeholder is
        // added only to an empty container, and when notices exist its visibility is not changed
        // here.
        if (i == 0) {
            if (container.getChildCount() <= 0) {
                container.addView(emptyPlaceholder);
            }
            emptyPlaceholder.setVisibility(View.VISIBLE);
        }
        // Posting defers the scroll until after the current pass, once the new cards can have been
        // laid out.
        scrollView.post(new ScrollToBottomRunnable(this));
    }

    /**
     * 为所有的TextView设置字体和间距
     */
    private void applyPaddingRecursive(LinearLayout layout) {
        if (layout == null) {
            return;
        }
        int highlightColor = getResources().getColor(R.color.text_light);
        int darkColor = getResources().getColor(R.color.text_dark);
        TextView textView;
        // Padding is twice the scaled value of 4; for example, a scaled 5 gives 10 pixels.
        int padding = ScreenAdapter.getInstanceCached().scaleInt(4) * 2;
        View childAt;
        for (int i = 0; i < layout.getChildCount(); i++) {
            childAt = layout.getChildAt(i);
            // Nested LinearLayouts, such as the notice cards, are walked recursively, so text
            // views inside them are styled too.
            if (childAt instanceof LinearLayout) {
                applyPaddingRecursive((LinearLayout) childAt);
            }
            else if (childAt instanceof TextView) {
                textView = (TextView) childAt;
                if (textView == null) {
                    continue;
                }
                // Tags set in createNoticeView select the style. The time line gets no bottom
                // padding, fake-bold paint and the light color; the message gets full padding, the
                // bold typeface and the dark color. Untagged text views only get the text size
                // below.
                if (textView.getTag() != null && textView.getTag().equals("time")) {
                    textView.setPadding(padding, padding, padding, 0);
                    textView.getPaint().setFakeBoldText(true);
                    textView.setTextColor(highlightColor);
                }
                else if (textView.getTag() != null && textView.getTag().equals("message")) {
                    textView.getPaint().setFakeBoldText(false);

                    textView.setPadding(padding, padding, padding, padding);
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                    textView.setTextColor(darkColor);
                }
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
            }
        }
    }

    /**
     * 创建一条系统通知的View
     */
    private LinearLayout createNoticeView(String name, int i) {
		// Each card uses the 16 padding inside its bordered background and is tagged with its
		// index i.
		int padding = ConfigIds.getPadding16();

		LinearLayout l = new LinearLayout(this);
		l.setOrientation(LinearLayout.VERTICAL);
        l.setTag(Integer.valueOf(i));
        l.setBackgroundResource(R.drawable.lt_common_border_bg_all_corners);
        l.setPadding(padding, padding, padding, padding);

        TextView tv = new TextView(this);
        tv.setText(name);
        //linkify
        tv.setAutoLinkMask(Linkify.ALL);
        // Extra line spacing is half of scaleInt(4) under integer division; for example, 5 becomes
        // 2 pixels.
        tv.setLineSpacing(ScreenAdapter.getInstanceCached().scaleInt(4) / 2, 1f);
        // The auto-link mask set above marks recognised links, and LinkMovementMethod is what
        // makes those spans respond to taps.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setTag("message");
        l.addView(tv);
        // There may be no date time info
        String d = Prefs.getString("pelrimex_notice_Key_time" + i, "");
        // A missing time falls back to the current date-time, which is then converted to the
        // notice_format_date pattern just like a stored value.
        if (StringUtils.isEmpty(d)) {
            d = FormatUtil.formatNowDateTime();
        }
        d = FormatUtil.convertDateTime(d, getResources().getString(R.string.notice_format_date), new String[0]);
        tv = new TextView(this);
        tv.setText(d);
        tv.setTag("time");
        // Full width is needed for Gravity.RIGHT to place the time at the card's right edge.
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setGravity(Gravity.RIGHT);
        l.addView(tv);

        return l;
    }

    private void setupViews() {
        // The fragment is created here, so setupViews must run before setupTitle and
        // bindTitleListener use it.
        titleFragment = new TitleFragment();
        addFragment(R.id.system_notification_titleContainer, titleFragment);

        scrollView = (ScrollView) findViewById(R.id.system_notification_scrollview);
        container = (LinearLayout) findViewById(R.id.system_notification_container);
        emptyPlaceholder = (LinearLayout) findViewById(R.id.system_notification_empty_placeholder);
    }

    private void setupTitle() {
        titleFragment.setTitle(getString(R.string.system_notification_title));
        titleFragment.setRightButtonVisible(true);
        // The placeholder gets its no-data text once, at creation; renderNotices only adds it and
        // makes it visible.
        LotteryViewStyler.fillLinearLayout(this, emptyPlaceholder, getResources().getString(R.string.system_notification_nodata));
    }

    private void bindTitleListener() {
        titleFragment.setRightButtonListener(new ClearNotificationTitleCallback(this));
    }

    /**
     * 删除全部通知
     */
    class ClearNotificationsListener implements View.OnClickListener, Serializable {
        private static final long VERSION_ID = 1L;
        private String name = "";

        @Override
        public void onClick(View v) {
            // Blanks each name key from index 0 up to the first one already empty, the same stop
            // rule renderNotices uses.
            for (int i = 0; ; i++) {
                name = Prefs.getString("pelrimex_notice_Key_name" + i, "");
                if (StringUtils.isEmpty(name)) {
                    break;
                }
                else {
                    Prefs.putString("pelrimex_notice_Key_name" + i, "");
                }
            }
            container.removeAllViews();
            // Re-rendering now finds no name at index 0, so the placeholder path runs.
            renderNotices();
        }
    }

}
