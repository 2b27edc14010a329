/*
 * Shows a list of forecast details as stacked rows, each a title above a panel of numbered balls.
 * newInstance stores the list in the fragment arguments, and onCreateView reads it back and builds
 * one row per detail into baseContainer. addDetail, showDetails and clearDetails let a parent
 * change the rows later. Every row is built by createDetailView, so all entry points share one
 * look. The public methods need onCreateView to have bound baseContainer first.
 */
package com.os.soft.osssq.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.ResultBallPanel;
import com.os.soft.osssq.pojo.MarsorbotForecastDetail;
import com.os.soft.osssq.utils.ViewFinders;
import app.config2.LotteryEnums;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExpertForecastDataPanelFragment extends OSSsqBaseFragment {
    @Bind(R.id.expert_forecast_result_baseContainer)
    LinearLayout baseContainer;

    /**
     * Starts as an empty list so that onCreateView still works, adding no rows, when no arguments
     * were supplied.
     */
    private List<? extends MarsorbotForecastDetail> forecastDetails = new ArrayList<>();

    private final String detailsKeyName = "forecastDetailsKey";

    public ExpertForecastDataPanelFragment() {
    }

    public static ExpertForecastDataPanelFragment newInstance(List<? extends MarsorbotForecastDetail> forecastDetails) {
        ExpertForecastDataPanelFragment fragment = new ExpertForecastDataPanelFragment();
        Bundle args = new Bundle();
        // The list is stored as a Serializable, so the list the caller passes must itself be
        // serializable for this cast to succeed.
        args.putSerializable(fragment.detailsKeyName, (Serializable) forecastDetails);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lt_fragment_expert_forecast_result_panel, container, false);
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey(detailsKeyName)) {
                forecastDetails = (List<? extends MarsorbotForecastDetail>) bundle.getSerializable(detailsKeyName);
            }
        }

        addDetailViews(forecastDetails);

        return view;
    }

    public void addDetail(MarsorbotForecastDetail detail) {
        baseContainer.addView(createDetailView(detail));
    }

    /**
     * Appends rows after any already present; call clearDetails first to replace the rows rather
     * than add to them.
     */
    public void showDetails(List<? extends MarsorbotForecastDetail> details) {
        addDetailViews(details);
    }

    public void clearDetails() {
        baseContainer.removeAllViews();
    }

    private void addDetailViews(List<? extends MarsorbotForecastDetail> forecastDetails) {
        // With no attached activity no row is built, because createDetailView inflates layouts and
        // reads resources through the activity.
        if (getActivity() != null) {
            for (MarsorbotForecastDetail forecastDetail : forecastDetails) {
                baseContainer.addView(createDetailView(forecastDetail));
            }
        }
    }

    private View createDetailView(MarsorbotForecastDetail forecastDetail) {
        View forecastDetailView = View.inflate(getActivity(), R.layout.lt_fragment_expert_forecast_data_panel_item, null);

        TextView expertForecastResultPanelTitle = (TextView) forecastDetailView.findViewById(R.id.expert_forecast_result_panel_title);
        expertForecastResultPanelTitle.setText(forecastDetail.getRankingType().getDescription());
        expertForecastResultPanelTitle.setBackgroundColor(getResources().getColor(R.color.bg_base));

        ResultBallPanel expertForecastResultPanel = (ResultBallPanel) forecastDetailView.findViewById(R.id.expert_forecast_result_panel);
        expertForecastResultPanel.clearBalls();
        expertForecastResultPanel.setMultiMode(true);
        expertForecastResultPanel.setHollowMode(true, false);
        // With eight balls per row, ten numbers wrap into a row of eight and a row of two.
        expertForecastResultPanel.setBallsCountPerRow(8);

        // forecastNumbers is split on commas, so "03,11,27" gives three balls numbered 3, 11 and
        // 27; an entry parseInt cannot read, such as " 11" with a leading space, throws
        // NumberFormatException.
        List<String> numbers = Arrays.asList(forecastDetail.getForecastNumbers().split(","));
        // The five red ranking types draw red balls; every other ranking type, Expert included,
        // draws blue ones.
        LotteryEnums.ColorType ballsColorType = forecastDetail.getRankingType() == LotteryEnums.RankingType.Red12 ||
                forecastDetail.getRankingType() == LotteryEnums.RankingType.Red20 ||
                forecastDetail.getRankingType() == LotteryEnums.RankingType.RedDan1 ||
                forecastDetail.getRankingType() == LotteryEnums.RankingType.RedDan2 ||
                forecastDetail.getRankingType() == LotteryEnums.RankingType.RedDan3 ?
                LotteryEnums.ColorType.Red : LotteryEnums.ColorType.Blue;
        for (String number : numbers) {
            expertForecastResultPanel.addBall(ballsColorType.getCode(), Integer.parseInt(number));
        }

        ViewFinders.textView()
                .textSize(28)
                .padding(20, 20, 20, 20)
                .apply(expertForecastResultPanelTitle);
        ViewFinders.view()
                .margins(36, 28, 36, 28)
                .apply(expertForecastResultPanel);

        return forecastDetailView;
    }
}
