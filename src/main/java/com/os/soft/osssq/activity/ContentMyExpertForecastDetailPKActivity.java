/*
 * Shows a single ExpertForecast passed in the intent extras under EXPERT_FORECAST_KEY. The screen
 * has a title, a data panel fragment built from the forecast's details and drawn numbers, and an
 * issue label. Views are bound first and the forecast is read afterwards. If StringUtils.isEmpty
 * reports the forecast as empty, the activity logs a warning and finishes; otherwise setupViews
 * fills the screen.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.ResultBallPanel;
import com.os.soft.osssq.fragment.MyExpertForecastDataPanelFragment;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.pojo.ExpertForecast;
import com.os.soft.osssq.utils.ViewFinders;

import app.common2.StringUtils;

public class ContentMyExpertForecastDetailPKActivity extends OSSsqBaseActivity {
    @Bind(R.id.my_expert_forecast_number_lab)
    TextView txtNumberLab;
    @Bind(R.id.my_expert_forecast_income_detail_lab)
    TextView inComeLab;
    @Bind(R.id.my_expert_forecast_drawnumber)
    ResultBallPanel drawnNumber;
    @Bind(R.id.expert_plan_explain_container)
    LinearLayout explainContainer;
    @Bind(R.id.drawnNumber_lab_line)
    View numberLabLine;
    @Bind(R.id.issue_lab_line)
    View issueLabLine;


    public static final String EXPERT_FORECAST_KEY = "expertForecastKey";

    private TitleFragment titleFragment;
    private MyExpertForecastDataPanelFragment dataPanelFragment;
    private ExpertForecast expertForecast;


    @Override
    protected View createContentView() {
        return inflateView(R.layout.lt_page_my_expert_forecast_pk);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes before the extras check, so the views are bound even when the activity
        // then finishes.
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey(EXPERT_FORECAST_KEY)) {
            expertForecast = (ExpertForecast) extras.getSerializable(EXPERT_FORECAST_KEY);
        }
        if (StringUtils.isEmpty(expertForecast)) {
            Log.w(ContentMyExpertForecastDetailPKActivity.class.getName(), "传入信息错误");
            finish();
        } else {
            setupViews();
        }
    }

    private void setupViews(){
        // The drawn-number panel, income label, number divider and explanation block are hidden
        // here. Only the issue label and its divider stay visible.
        drawnNumber.setVisibility(View.GONE);
        inComeLab.setVisibility(View.GONE);
        numberLabLine.setVisibility(View.GONE);
        titleFragment = new TitleFragment();
        titleFragment.setTitle(getResources().getString(R.string.page_my_expert_forecast_pk));
        addFragment(R.id.my_expert_forecast_pk_title_container, titleFragment);
        // The fragment receives the forecast's details and drawn numbers through newInstance,
        // whereas the detail screen adds a plain instance.
        dataPanelFragment = MyExpertForecastDataPanelFragment.newInstance(expertForecast.getMarsorbotForecastDetails(), expertForecast.getDrawnNumbers());
        addFragment(R.id.my_expert_forecast_number_panel,dataPanelFragment);

        explainContainer.setVisibility(View.GONE);

        // The label text is formatted with the forecast's issue, and it gets the same size 28 and
        // padding as the detail screen's header labels.
        ViewFinders.textView()
                .text(getString(R.string.my_expert_forecast_detail_pk_number_lab, expertForecast.getIssue()))
                .textSize(28)
                .padding(36,18,0,18)
                .applyChecked(txtNumberLab);

    }
}
