/*
 * Summary page of the post-forecast flow. This LinearLayout does all its setup in the constructor:
 * it inflates its layout, binds its widgets by id, finds the forecast data panel fragment, styles
 * and sizes the widgets, and attaches the free-plan and points-help listeners. Callers then read
 * the user's choices through the is and get accessors, push forecast details into the data panel,
 * and supply the submit action. ForecastFreeCheckListener shares the price field and points-unlock
 * widgets with this class, so free-plan toggling and setDefaultPrice both change what getPrice and
 * isPublic return.
 */
package com.os.soft.osssq.components.post_expert_forecast;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import app.common2.ScreenAdapter;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.fragment.ExpertForecastDataPanelFragment;
import com.os.soft.osssq.pojo.ExpertForecastDetail;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.ViewFinders;

import java.math.BigDecimal;
import java.util.List;

/**
 * 发布预测中的总结页面.
 *
 */
public class ForecastSummaryView extends LinearLayout {
    /**
     * Found in init through the activity's fragment manager. If no fragment with that id exists it
     * stays null, and showForecastDetails and refreshDataPanel then throw.
     */
    ExpertForecastDataPanelFragment dataPanelFragment;

    /**
     * Widget fields are package-visible so the binder and the listeners in this package can assign
     * and read them.
     */
    @Bind(R.id.post_forecast_summary_pk_checkbox)
    CheckBox pkCheckBox;
    @Bind(R.id.post_forecast_summary_post_feed_checkbox)
    CheckBox postFeedCheckBox;
    @Bind(R.id.post_forecast_summary_free_checkbox)
    CheckBox freeCheckBox;
    @Bind(R.id.post_forecast_summary_integral_checkbox)
    CheckBox integralUnlockCheckBox;

    @Bind(R.id.post_forecast_summary_price_text)
    EditText priceEditText;
    @Bind(R.id.post_forecast_summary_button)
    Button submitButton;
    @Bind(R.id.post_forecast_summary_info_container)
    LinearLayout infoContainer;
    @Bind(R.id.post_forecast_summary_price_container)
    LinearLayout priceContainer;
    @Bind(R.id.post_forecast_summary_divid_line)
    LinearLayout dividLine;
    @Bind(R.id.post_forecast_summary_integral_container)
    LinearLayout integralContainer;

    @Bind(R.id.post_forecast_summary_text_pk)                   TextView pkTextView;
    @Bind(R.id.post_forecast_summary_text_feed)                 TextView feedTextView;
    @Bind(R.id.post_forecast_summary_text_price)                TextView priceTextView;
    @Bind(R.id.post_forecast_summary_text_yuan)                 TextView yuanTextView;
    @Bind(R.id.post_forecast_summary_text_free)                 TextView freeTextView;
    @Bind(R.id.post_forecast_summary_text_integral)             TextView integralTextView;
    @Bind(R.id.post_forecast_summary_help_integral)             View     helpIntegral;

    @Bind(R.id.post_forecast_summary_scroll)
    ScrollView scrollView;

    @Bind(R.id.post_forecast_summary_explain_edit)              EditText planExplainEdit;
    @Bind(R.id.post_forecast_summary_explain_indicator)         TextView planExplainIndicator;

    /**
     * The context must be a FragmentActivity, because init casts it to reach the support fragment
     * manager.
     */
    public ForecastSummaryView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Order matters: the layout must be inflated before bind searches it, and the widgets must
        // be bound before configureViews and bindListeners touch them.
        inflateLayout();
        ButterKnife.bind(this);

        FragmentActivity activity = (FragmentActivity) getContext();
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        // The lookup goes by id through the activity's fragment manager, not by a search inside
        // this view.
        Fragment fragmentById = supportFragmentManager.findFragmentById(R.id.post_forecast_summary_forecast_data);
        dataPanelFragment = (ExpertForecastDataPanelFragment) fragmentById;

        configureViews();
        bindListeners();
    }
    /**
     * Protected so a subclass can supply a different layout; that layout must still contain every
     * id the binder requires.
     */
    protected void inflateLayout () {
        inflate(getContext(), R.layout.lt_page_post_forecast_summary, this);
    }

    private void configureViews() {
        // 自定义按钮样式
        LotteryViewStyler.styleCheckBoxWithSize(getContext(), pkCheckBox      , 32);
        LotteryViewStyler.styleCheckBoxWithSize(getContext(), postFeedCheckBox, 32);
        LotteryViewStyler.styleCheckBoxWithSize(getContext(), freeCheckBox    , 32);
        LotteryViewStyler.styleCheckBoxWithSize(getContext(), integralUnlockCheckBox    , 32);

        // 改变布局，利于显示
        int dividLineTop = ScreenAdapter.getInstanceCached().scaleInt(96);
        // Casting to LinearLayout.LayoutParams requires infoContainer's parent to be a
        // LinearLayout.
        LinearLayout.LayoutParams lineLp = (LayoutParams) infoContainer.getLayoutParams();
        lineLp.height = dividLineTop;
        infoContainer.setLayoutParams(lineLp);

        int dividLineLeft = ScreenAdapter.getInstanceCached().scaleInt(29);
        infoContainer.setPadding(dividLineLeft, 0, 0, 0);
        // The same scaled value serves as both the left and the top padding of the price row.
        priceContainer.setPadding(dividLineLeft, dividLineLeft, 0, 0);

        // This margin and the ones below are written into the existing params without
        // setLayoutParams. They take effect at layout, and each parent must supply
        // MarginLayoutParams or the cast fails.
        int dividLineMarginBottom = ScreenAdapter.getInstanceCached().scaleInt(12);
        ((MarginLayoutParams)dividLine.getLayoutParams()).bottomMargin = dividLineMarginBottom;

        // priceEditText is included because EditText is a TextView, so it gets the same text size
        // as the labels.
        ViewFinders
                .textView()
                .textSize(28)
                .applyToAll(new TextView[]{pkTextView, feedTextView, priceTextView, yuanTextView, freeTextView,
                        priceEditText, integralTextView});

        // 价钱输入框的处理
        ViewGroup.LayoutParams editTextLp = priceEditText.getLayoutParams();
        editTextLp.width = ScreenAdapter.getInstanceCached().scaleInt(100);
        editTextLp.height = ScreenAdapter.getInstanceCached().scaleInt(46);
        priceEditText.setLayoutParams(editTextLp);

        int price_margin = ScreenAdapter.getInstanceCached().scaleInt(10);
        ((MarginLayoutParams)priceEditText.getLayoutParams()).leftMargin = price_margin;
        ((MarginLayoutParams) priceEditText.getLayoutParams()).rightMargin = price_margin;

        // 确认按钮
        LotteryViewStyler.styleHighlightButton(getContext(), submitButton);
        ((MarginLayoutParams)submitButton.getLayoutParams()).leftMargin = ScreenAdapter.getInstanceCached().scaleInt(27);
        ((MarginLayoutParams)submitButton.getLayoutParams()).rightMargin = ScreenAdapter.getInstanceCached().scaleInt(27);
        ((MarginLayoutParams)submitButton.getLayoutParams()).topMargin = ScreenAdapter.getInstanceCached().scaleInt(27);
        ((MarginLayoutParams)submitButton.getLayoutParams()).bottomMargin = ScreenAdapter.getInstanceCached().scaleInt(27);

        ((MarginLayoutParams)scrollView.getLayoutParams()).bottomMargin = ScreenAdapter.getInstanceCached().scaleInt(150);

        ViewFinders.textView().textSize(28).padding(20, 20, 20, 20).marginTop(30).apply(planExplainIndicator);
        ViewFinders.textView().textSize(28).margins(14, 14, 14, 14).padding(20, 20, 20, 20).apply(planExplainEdit);

        ViewFinders.view().height(32).width(32).marginLeft(10).apply(helpIntegral);
        ViewFinders.view().marginTop(20).marginBottom(10).apply(integralContainer);
    }

    private void bindListeners() {
        // The free-box listener is attached inside the constructor, so any later setChecked,
        // including the one in setDefaultPrice, runs its save-and-disable logic.
        freeCheckBox.setOnCheckedChangeListener(new ForecastFreeCheckListener(this));
        helpIntegral.setOnClickListener(new IntegralHelpClickListener(this));
    }

    public boolean isPkChecked() {
        return pkCheckBox.isChecked();
    }

    public boolean isShareToFeed() {
        return postFeedCheckBox.isChecked();
    }

    public boolean isFreeChecked() {
        return freeCheckBox.isChecked();
    }

    /**
     * True only when points unlock is checked and the free plan is not; for example, free checked
     * with unlock checked gives false.
     */
    public boolean isPublic() {
        return !freeCheckBox.isChecked() && integralUnlockCheckBox.isChecked();
    }

    /**
     * Parses the field through a double into a BigDecimal, so text 12.5 gives 12.5. Empty or
     * non-numeric text, which is what the field holds while free is checked, throws
     * NumberFormatException.
     */
    public BigDecimal getPrice() {
        return BigDecimal.valueOf(Double.valueOf(priceEditText.getText().toString()));
    }

    public void showForecastDetails(List<ExpertForecastDetail> details) {
        dataPanelFragment.showDetails(details);
    }

    /**
     * Only clears the details shown in the data panel; nothing is loaded here.
     */
    public void refreshDataPanel() {
        dataPanelFragment.clearDetails();
    }

    public void setSubmitButtonOnClickListener(OnClickListener onClickListener) {
        submitButton.setOnClickListener(onClickListener);
    }

    /**
     * GONE removes the row's space from the layout as well, and nothing in this class shows the
     * row again.
     */
    public void hidePriceContainer(){
        priceContainer.setVisibility(View.GONE);
    }

    /**
     * Leading and trailing whitespace is removed, so input made only of whitespace yields an empty
     * string.
     */
    public CharSequence getPlanExplain() {
        return planExplainEdit.getText().toString().trim();
    }

    /**
     * The price is truncated to an int before the check. A value of 0 or 0.9 checks the free box,
     * and the free-plan listener then clears and disables the price field. A value of 12.8 writes
     * 12 into the field. A nonzero price does not uncheck a free box that is already checked.
     */
    public void setDefaultPrice(BigDecimal defaultPrice) {
        if(defaultPrice.intValue() == 0){
            freeCheckBox.setChecked(true);
        } else {
            priceEditText.setText(String.valueOf(defaultPrice.intValue()));
        }
    }
}
