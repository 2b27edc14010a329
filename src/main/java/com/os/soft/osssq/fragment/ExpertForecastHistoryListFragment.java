/*
 * Shows one expert's forecast history for a single ranking type in a list. newInstance packs the
 * type's ordinal and the expert name into the arguments. onCreateView binds the views, reads the
 * arguments back and registers the header and footer refresh listeners. When both values are
 * present it starts loading the first page, then builds the adapter and styles the views.
 * loadForecasts keeps at most one request in forecastRequest, and onDestroyView cancels it so no
 * response is awaited once the views are gone.
 */
package com.os.soft.osssq.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.adapters.ExpertForecastHistoryAdapter;
import com.os.soft.osssq.components.JudgeListView;
import com.os.soft.osssq.components.PullToRefreshView;
import com.os.soft.osssq.pojo.ExpertForecast;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.SsqApi;

import app.common2.ScreenAdapter;
import app.common2.StringUtils;
import app.config2.LotteryEnums;
import app.net.FastJsonRequest;

public class ExpertForecastHistoryListFragment extends OSSsqBaseFragment {


    /**
     * Number of records asked for per request; passed together with pageStart to the history
     * request.
     */
    private final int pageSize = 20;
    ExpertForecastHistoryAdapter adapter;
    LotteryEnums.RankingType selectedType;
    private FastJsonRequest<ExpertForecast> forecastRequest;
    private String expertName;
    @Bind(R.id.expert_ranking_refreshView)
    PullToRefreshView refreshView;
    @Bind(R.id.expert_ranking_empty_placeholder)
    LinearLayout emptyPlaceHolder;
    @Bind(R.id.expert_ranking_container_list)
    JudgeListView listView;
    @Bind(R.id.expert_ranking_progressBar)
    ProgressBar progressBar;
    @Bind(R.id.expert_ranking_progressBar_container)
    LinearLayout progressBarContainer;
    private final String typeArgKey = "typeKey";
    private final String expertNameArgKey = "expertNameKey";

    /**
     * The type is stored as its ordinal, so reading it back with values()[ordinal] only works
     * while the enum order stays the same. A null or empty expertName makes onCreateView skip
     * loading.
     */
    public static final ExpertForecastHistoryListFragment newInstance(LotteryEnums.RankingType type, String expertName) {

        ExpertForecastHistoryListFragment fragment = new ExpertForecastHistoryListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(fragment.typeArgKey, type.ordinal());
        bundle.putString(fragment.expertNameArgKey, expertName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lt_fragment_list_common, container, false);
        // Must run before any use of refreshView, listView or the other bound fields below.
        ButterKnife.bind(this, view);
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(typeArgKey)) {
                int ordinal = args.getInt(typeArgKey);
                selectedType = LotteryEnums.RankingType.values()[ordinal];
            }
            if (args.containsKey(expertNameArgKey)) {
                expertName = args.getString(expertNameArgKey);
            }
        }
        bindRefreshListeners();
        // Loading needs both a type and a non-empty expert name; otherwise only a warning is
        // logged and the list stays unloaded. Header pull-to-refresh is switched off here, while
        // the listeners registered just above stay attached.
        if (selectedType != null && !StringUtils.isEmpty(expertName)) {
            refreshView.setEnablePullTorefresh(false);
            loadForecasts(selectedType, 0);
        } else {
            Log.w(ExpertForecastHistoryListFragment.class.getName(), "数据错误");
        }
        setupViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        if (forecastRequest != null) {
            forecastRequest.cancel();
            forecastRequest = null;
        }
        super.onDestroyView();
    }

    /**
     * Cancels any pending request before issuing a new one, so only the latest request is kept in
     * forecastRequest. pageStart is the offset handed to the API, 0 for the first page, and is
     * also passed to the response listener.
     */
    void loadForecasts(LotteryEnums.RankingType selectedType, int pageStart) {
        if (forecastRequest != null) {
            forecastRequest.cancel();
            forecastRequest = null;
        }
        forecastRequest = SsqApi.requestExpertForecastHistory(expertName, selectedType, pageStart,
                pageSize, new ExpertForecastResponseListener(this, pageStart),
                new Response.ErrorListener[]{new ExpertForecastErrorListener2(this)});
    }


    private void bindRefreshListeners() {
        refreshView.setOnHeaderRefreshListener(new ExpertHistoryRefreshListener(this));
        refreshView.setOnFooterRefreshListener(new ExpertHistoryLoadMoreListener(this));
    }


    private void setupViews() {
        adapter = new ExpertForecastHistoryAdapter(getActivity(), expertName);
        listView.setAdapter(adapter);
        LotteryViewStyler.fillLinearLayout(getActivity(), emptyPlaceHolder, getResources().getString(R.string.expert_history_empty));
        ((ViewGroup.MarginLayoutParams) emptyPlaceHolder.getLayoutParams()).topMargin = ScreenAdapter.getInstanceCached().scaleInt(-100);
        LotteryViewStyler.styleLargeProgressBar(progressBar);
    }

}
