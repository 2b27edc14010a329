/*
 * Shows a list of lucky plans fetched from the server into a LuckyPlanAdapter. The screen has
 * pull-to-refresh, a no-data placeholder and a network-error placeholder. onAttach reads a button
 * label from the host activity's intent before the view exists, and setupViews applies it to the
 * operation bar. The add button opens a choice page for a result, and a RESULT_OK return redraws
 * the list from LuckyPlanCache. Selected plans can be handed back to the calling activity as a
 * result or saved to the cart.
 */
package com.os.soft.osssq.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.activity.ContentLuckyChoiceActivity;
import com.os.soft.osssq.adapters.LuckyPlanAdapter;
import com.os.soft.osssq.business.LuckyPlanCache;
import com.os.soft.osssq.components.OperationBar;
import com.os.soft.osssq.components.PullToRefreshView;
import com.os.soft.osssq.dialogs.LuckyNumberDialog;
import com.os.soft.osssq.pojo.LuckyPlan;
import com.os.soft.osssq.utils.CartUtils;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.SsqApi;

import app.common2.CommonUtils2;
import app.config2.AppContext;
import app.config2.ConfigIds;

import java.util.ArrayList;
import java.util.List;

public class ContentLuckyListFragment extends OSSsqBaseFragment {
    /**
     * Created lazily in loadList and kept across later calls.
     */
    LuckyPlanAdapter adapter;
    private ListView listView;
    private LinearLayout emptyPlaceholder;
    private LinearLayout netWrongPlaceholder;

    OperationBar operationBar;
    PullToRefreshView refreshView;
    ProgressBar progressBar;
    private Button addButton;
    /**
     * Used by openChoice and checked in onActivityResult.
     */
    private int requestCode = 1;
    String planName;

    /**
     * loadList must come before bindListeners because it creates the adapter that receives the
     * selection listener.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lt_page_luckyfavorite_container, container, false);

        initViews(view);
        setupViews();
        loadList();
        bindListeners();

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Runs after super.onAttach, so getActivity is already available to read the intent.
        readIntentExtras();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with any other code or status are ignored.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            // 刷新方案列表
            showList(LuckyPlanCache.getLuckyPlans());
        }
    }

    private void readIntentExtras() {
        // 读取Extra
        if (getActivity().getIntent() != null) {
            planName = getActivity().getIntent().getStringExtra("ExtraBetBtnName");
        }
    }

    private void initViews(View view) {
        listView = (ListView) view.findViewById(R.id.luckyFavorite_listView);
        emptyPlaceholder = (LinearLayout) view.findViewById(R.id.luckyFavorite_empty_placeholder);
        operationBar = (OperationBar) view.findViewById(R.id.luckylist_item_operationBar);
        progressBar = (ProgressBar) view.findViewById(R.id.luckylist_item_progressBar);
        addButton = (Button) view.findViewById(R.id.luckyFavorite_add);
        refreshView = (PullToRefreshView) view.findViewById(R.id.luckyFavorite_refreshView);
        netWrongPlaceholder = (LinearLayout) view.findViewById(R.id.luckyFavorite_netWrong_placeHolder);
    }

    private void setupViews() {
        // Used as the add button's margin on all four sides.
        int cfgNoteUnselTxtsize20 = ConfigIds.getPadding16();

        // 设置底栏按钮文字
        operationBar.setButtonNames(getResources().getString(R.string.fragment_luckyFavorite_delete), getResources().getString(R.string.fragment_luckyFavorite_bought));

        // A null or empty name keeps the default positive button label.
        if (!TextUtils.isEmpty(planName)) {
            operationBar.setPositiveBtnName(planName);
        }

        // 只能下拉刷新
        refreshView.setEnablePullLoadMoreDataStatus(false);
        // 增加选号按钮
        LotteryViewStyler.styleHighlightButton(getActivity(), addButton);
        ((ViewGroup.MarginLayoutParams) addButton.getLayoutParams()).setMargins(cfgNoteUnselTxtsize20, cfgNoteUnselTxtsize20, cfgNoteUnselTxtsize20, cfgNoteUnselTxtsize20);
        // 空列表与网络错误占位
        LotteryViewStyler.fillLinearLayout(getActivity(), emptyPlaceholder, getResources().getString(R.string.fragment_lucky_nodata), new View.OnClickListener[] { new LuckyRefreshClickListener(this) });
        LotteryViewStyler.styleLargeProgressBar(progressBar);
        // The error placeholder is prepared here but becomes the list's empty view only when
        // loadList finds no network.
        LotteryViewStyler.showNetworkErrorPlaceholder(getActivity(), netWrongPlaceholder);
    }

    /**
     * When online, it shows the spinner and requests plans. When offline, it shows a toast and
     * uses the network-error placeholder as the empty view, and the adapter keeps whatever plans
     * it already has.
     */
    private void loadList() {
        if (adapter == null) {
            adapter = new LuckyPlanAdapter(getActivity());
        }

        listView.setAdapter(adapter);

        if (AppContext.isNetworkAvailable()) {
            progressBar.setVisibility(View.VISIBLE);
            SsqApi.requestLuckyPlans(new LuckyListSuccessListener(this), new LuckyListErrorListener(this));
        } else {
            CommonUtils2.showToast(R.string.common_msg_netwrong);
            listView.setEmptyView(netWrongPlaceholder);
        }
    }

    void showList(List<LuckyPlan> plans) {
        // The empty view is switched back to the no-data placeholder, so an empty result no longer
        // shows the network-error view.
        listView.setEmptyView(emptyPlaceholder);

        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }

        // 使用最新数据列表
        adapter.setPlans(plans);
    }

    private void bindListeners() {
        // 删除选中
        operationBar.setOnNegativeBtnClickListener(new LuckySaveClickListener(this));

        operationBar.setOnPositiveBtnClickListener(new LuckyToggleClickListener(this));

        adapter.setSelectionListener(new LuckySelectionListener(this));

        // 下拉刷新方案列表
        refreshView.setOnHeaderRefreshListener(new LuckyListRefreshListener(this));

        // The add button's listener is a debounced variant.
        addButton.setOnClickListener(new DebouncedLuckyListClickListener(this));
    }

    // 打开选号页面
    final void openChoice() {
        Bundle extras = new Bundle();
        // These extras tell the choice page where it was opened from.
        extras.putBoolean("titleEnbled", false);
        extras.putSerializable("comeInActivityKey", LuckyNumberDialog.ComeInSource.LuckyFavorite);

        Intent intent = new Intent();
        intent.setClass(getActivity(), ContentLuckyChoiceActivity.class);
        intent.putExtras(extras);
        startActivityForResult(intent, this.requestCode);
    }

    // 返回选中的方案
    final void finishWithSelection() {
        // Copies the selection into an ArrayList, sized to the selection count, so it can travel
        // as a Serializable extra.
        ArrayList<LuckyPlan> selectedCustoms = new ArrayList<LuckyPlan>(adapter.getSelectedPlans().size());

        for (LuckyPlan item : adapter.getSelectedPlans()) {
            selectedCustoms.add(item);
        }

        Bundle extras = new Bundle();
        extras.putSerializable("Extra_Curstrom_Favorite", selectedCustoms);
        Intent intent = new Intent();
        intent.putExtras(extras);
        // The result is set before finish so the caller receives RESULT_OK with the plans.
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    final void shareList() {
        // Stores the currently selected plans in the cart through CartUtils.
        CartUtils.saveToCart(getActivity(), adapter.getSelectedPlans());
    }
}
