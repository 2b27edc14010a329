/*
 * Shows a vertical panel with a semicircular progress bar and a percent label, and one news item
 * below them. The news item appears either as a large image or as a title, a thumbnail and a
 * summary. Three setters store separate progress parts under keys 1 to 3, and each call sums all
 * stored parts and updates the bar, the stage label and the percentage. During updates the
 * registered listener is handed progressTag only when more than five seconds have passed since its
 * last notice. init inflates the layout, then binds, styles and wires the child views in that
 * order.
 */
package com.os.soft.osssq.components;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.roundedimageview.RoundedImageView;
import com.os.soft.osssq.utils.ImageLoaderUtils;

import app.common2.BitmapUtils;
import app.common2.ScreenAdapter;
import config.NewsConfig;
import material.Material;
import app.config2.ConfigIds;

public class ForecastingView extends LinearLayout {

    private SemicircleProgressBar progressBar;
    private LinearLayout updateContainer;
    private RoundedImageView newsImage;
    private TextView progressText;
    private LinearLayout newsContainer;
    private TextView newsTitle;
    private TextView newsContent;
    private NetworkImageView newsThumb;

    public ForecastingView(Context context) {
        super(context);
        init();
    }

    public ForecastingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void bindViews(View rootView) {
        progressBar = (SemicircleProgressBar) rootView.findViewById(R.id.forecast_evolve_doing_progress);
        updateContainer = (LinearLayout) rootView.findViewById(R.id.forecast_evolve_doing_progress_update);
        newsImage = (RoundedImageView) rootView.findViewById(R.id.forecast_evolve_doing_news_img);
        progressText = (TextView) rootView.findViewById(R.id.forecast_doing_txtProgress);

        newsContainer = (LinearLayout) rootView.findViewById(R.id.forecast_evolve_doing_message_news_Container);
        newsTitle = (TextView) rootView.findViewById(R.id.forecast_evolve_doing_message_news_title);
        newsThumb = (NetworkImageView) rootView.findViewById(R.id.forecast_evolve_doing_message_news_img);
        newsContent = (TextView) rootView.findViewById(R.id.forecast_evolve_doing_message_news_content);
    }

    private void styleViews() {

        // The value from ConfigIds.getMargin32() is used as the side margin throughout this
        // method.
        int padding = ConfigIds.getMargin32();

        updateContainer.getLayoutParams().height = (int) ScreenAdapter.getInstanceCached().scaleInt(70);
        ((MarginLayoutParams) updateContainer.getLayoutParams()).setMargins(padding, padding, padding, padding);

        newsImage.getLayoutParams().height = (int) ScreenAdapter.getInstanceCached().scaleInt(496);
        ((MarginLayoutParams) newsImage.getLayoutParams()).setMargins(padding, 0, padding, 0);
        newsImage.setCornerRadius((int) ScreenAdapter.getInstanceCached().scaleInt(12));

        newsImage.setDefaultImageResId(R.drawable.forecast_news_img_placeholder);
        newsImage.setErrorImageResId(R.drawable.forecast_news_img_placeholder);

        progressText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
        progressBar.setTextColor(getResources().getColor(R.color.text_navigation));
        // With a maximum of 300, a summed progress of 150 draws half the bar and shows 50%.
        progressBar.setMaxProgress(300);

        // paddingLeft pads both the left and right sides of the news container below.
        int paddingLeft = (int) ScreenAdapter.getInstanceCached().scaleInt(30);
        int paddingVer = ConfigIds.getPadding24();
        newsTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize36());
        newsTitle.setPadding(0, paddingVer, 0, paddingVer);
        newsThumb.getLayoutParams().height = (int) ScreenAdapter.getInstanceCached().scaleInt(208);
        newsThumb.setDefaultImageResId(R.drawable.forecast_news_img_placeholder);
        newsContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
        ((MarginLayoutParams) newsContent.getLayoutParams()).topMargin = padding;

        ((MarginLayoutParams) newsContainer.getLayoutParams()).setMargins(padding, 0, padding, 0);
        newsContainer.getLayoutParams().height = (int) ScreenAdapter.getInstanceCached().scaleInt(496);
        newsContainer.setPadding(paddingLeft, 0, paddingLeft, paddingVer);
        newsThumb.setErrorImageResId(R.drawable.forecast_news_img_placeholder);

    }

    private void init() {

        setOrientation(LinearLayout.VERTICAL);
        inflate(getContext(), R.layout.lt_fragment_forecast_evolve_doing, this);

        bindViews(this);
        styleViews();
        bindListeners();

    }

    private void bindListeners() {
        newsImage.setOnClickListener(new ForecastingPrimaryClickListener(this));
        newsContainer.setOnClickListener(new ForecastingSecondaryClickListener(this));
    }

    /**
     * Starts at 0, so the first progress update after construction always notifies the listener.
     */
    private long lastNotifyTime = 0;

    /**
     * Passed to the listener by reference: every notice hands over this same buffer object.
     */
    StringBuffer progressTag = new StringBuffer("0");

    /**
     * The stage label splits the range into below 60 for start, 60 to 119 for in progress, 120 to
     * 239 for ending, and 240 and up for complete, which includes totals above the maximum.
     */
    private void setProgress(int progress) {

        if (newsListener != null && System.currentTimeMillis() - lastNotifyTime > 5000) {
            newsListener.onProgressSave(progressTag);
            lastNotifyTime = System.currentTimeMillis();
        }

        if (progress < 60) {
            progressBar.setText(getResources().getString(R.string.forecast_evolve_progress_start));
        } else if (progress >= 60 && progress < 120) {
            progressBar.setText(getResources().getString(R.string.forecast_evolve_progress_ing));
        } else if (progress >= 120 && progress < 240) {
            progressBar.setText(getResources().getString(R.string.forecast_evolve_progress_ending));
        } else {
            progressBar.setText(getResources().getString(R.string.forecast_evolve_progress_complete));
        }

        progressBar.setProgress(progress);
        // The percent is truncated toward zero: 299 of 300 is 99.67 and shows 99%, and totals
        // above 300 show more than 100%.
        progressText.setText((int) ((float) progress / progressBar.getMaxProgress() * 100) + "%");
    }

    /**
     * Keyed by part number, so setting the same part again replaces its value rather than adding
     * to it.
     */
    private SparseIntArray progressParts = new SparseIntArray(3);

    // 自然规律
    public void setNatureProgress(int progress) {
        progressParts.put(1, progress);
        if (progressBar != null) {
            setProgress(getProgress());
        }
    }

    // 结论
    public void setConcludeProgress(int progress) {
        progressParts.put(2, progress);
        if (progressBar != null) {
            setProgress(getProgress());
        }
    }

    // 综合
    public void setCompositeProgress(int progress) {
        progressParts.put(3, progress);
        if (progressBar != null) {
            setProgress(getProgress());
        }
    }

    /**
     * Sums every stored part; with nature at 100, conclude at 50 and composite never set, the
     * total is 150.
     */
    private int getProgress() {

        int result = 0;

        for (int i = 0; i < progressParts.size(); i++) {
            result += progressParts.valueAt(i);
        }

        return result;
    }

    /**
     * Only the first entry of the news list is read, so the list must hold at least one item. Its
     * type alone chooses between the text layout and the image layout.
     */
    public void showNews(Material material) {
        if (material.getNewsList().get(0).getType() == NewsConfig.NewsKind.MessageNews) {
            showTextNews(material);
        } else {
            showImageNews(material);
        }
    }

    // 图片新闻
    private void showImageNews(Material material) {

        newsContainer.setVisibility(View.GONE);
        newsImage.setVisibility(View.VISIBLE);

        // Without a cover URL no new image is requested, and the view keeps what it already shows.
        if (!TextUtils.isEmpty(material.getNewsList().get(0).getCover())) {
            newsImage.setImageUrl(material.getNewsList().get(0).getCover(), ImageLoaderUtils.getLoader(getContext()));
        }
    }

    // 文字新闻
    private void showTextNews(Material material) {

        newsImage.setVisibility(View.GONE);
        newsContainer.setVisibility(View.VISIBLE);

        newsContent.setMaxLines(3);

        newsTitle.setText(TextUtils.isEmpty(material.getNewsList().get(0).getTitle()) ? "" : material.getNewsList().get(0).getTitle());
        // 内容使用全角空格开头
        newsContent.setText("　　" + (TextUtils.isEmpty(material.getNewsList().get(0).getSummary()) ? "" : material.getNewsList().get(0).getSummary()));

        // Without a cover, the placeholder is decoded sampled to about 657 by 208 scaled units
        // instead of being loaded through the network loader.
        if (TextUtils.isEmpty(material.getNewsList().get(0).getCover())) {
            newsThumb.setImageDrawable(BitmapUtils.loadResourceSampled(getContext(), R.drawable.forecast_news_img_placeholder, (int) ScreenAdapter.getInstanceCached().scaleInt(657), (int) ScreenAdapter.getInstanceCached().scaleInt(208)));
        } else {
            newsThumb.setImageUrl(material.getNewsList().get(0).getCover(), ImageLoaderUtils.getLoader(getContext()));
        }
    }

    ForecastingViewListener newsListener;

    public void setOnNewsOperationListener(ForecastingViewListener listener) {
        newsListener = listener;
    }

    public interface ForecastingViewListener {
        public void onProgressSave(StringBuffer progress);

        void onReset();
    }

    /**
     * Clears every stored part so the next setter starts the sum from zero. The stage label,
     * lastNotifyTime and progressTag are left unchanged.
     */
    public void reset() {
        if (progressBar != null) {
            progressBar.setProgress(0.0F);
            progressParts.clear();
            progressText.setText("0%");
        }
    }
}
