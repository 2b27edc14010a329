/*
 * Lists the user's bought plans with pull-to-refresh, a progress bar, a hint row and an empty
 * placeholder that has a click action. onCreate looks up and styles the views, then calls
 * loadData, which hands this activity to the response and error listener objects for
 * SsqApi.requestBoughtPlans. showData reads the plans from BoughtPlanCache rather than from a
 * parameter, so the cache must already hold the new list when it runs. showData creates the
 * adapter on its first call and updates it later. setupListeners dereferences the adapter, so it
 * can only run after that first showData.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import app.common2.ScreenAdapter;
import app.config2.ConfigIds;
import com.os.soft.osssq.adapters.BoughtRecordAdapter;
import com.os.soft.osssq.business.BoughtPlanCache;
import com.os.soft.osssq.components.PullToRefreshView;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.pojo.BoughtPlan;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.SsqApi;

import java.util.List;

public class ContentBoughtRecordActivity extends OSSsqBaseActivity {

    private TitleFragment titleFragment;

    private LinearLayout emptyView;
    private ProgressBar progressBar;
    private PullToRefreshView refreshView;
    /**
     * Stays null until the first showData call creates it.
     */
    BoughtRecordAdapter adapter;
    private ListView listView;

    private LinearLayout promptContainer;
    private ImageView promptImage;
    private TextView promptText;

    @Override
    protected View createContentView() {
        return inflateView(R.layout.lt_page_boughtrecord);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Init views
        bindViews();

        // Setup view styles
        setupViews();

        // Data load
        this.loadData();
    }

    private void bindViews() {
        this.titleFragment = new TitleFragment();
        addFragment(R.id.boughtRecord_titleContainer, this.titleFragment);
        this.emptyView = (LinearLayout) findViewById(R.id.boughtRecord_empty_placeholder);
        this.progressBar = (ProgressBar) findViewById(R.id.boughtRecord_progressBar);
        this.refreshView = (PullToRefreshView) this.findViewById(R.id.boughtRecord_scrollview);
        this.listView = (ListView) this.findViewById(R.id.list_list_list);

        this.promptContainer = (LinearLayout) findViewById(R.id.boughtRecord_promptContainer);
        this.promptImage = (ImageView) findViewById(R.id.boughtRecord_imgPrompt);
        this.promptText = (TextView) findViewById(R.id.boughtRecord_txtPrompt);
    }

    private void setupViews() {
        titleFragment.setTitle(getResources().getString(R.string.page_boughtRecord));

        // Shown from the start and hidden again in showData.
        progressBar.setVisibility(View.VISIBLE);
        LotteryViewStyler.styleLargeProgressBar(progressBar);

        this.promptContainer.setPadding(ConfigIds.getPadding24(), ConfigIds.getPadding24(), 0, ConfigIds.getPadding24());
        this.promptImage.setLayoutParams(new LinearLayout.LayoutParams(ScreenAdapter.getInstanceCached().scaleInt(22), ScreenAdapter.getInstanceCached().scaleInt(22)));
        ((ViewGroup.MarginLayoutParams) this.promptImage.getLayoutParams()).rightMargin = ScreenAdapter.getInstanceCached().scaleInt(8);
        this.promptText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());

        // The placeholder gets its message and one click listener built with this activity.
        LotteryViewStyler.fillLinearLayout(this, emptyView,
                getResources().getString(R.string.page_boughtRecord_nodata),
                new View.OnClickListener[]{new BoughtRecordOpenTabListener(this)});
    }

    final void loadData() {
        SsqApi.requestBoughtPlans(
                new BoughtRecordResponseListener(this),
				new BoughtRecordErrorListener(this));
    }

    /**
     * Hides the progress bar, attaches the empty view, ends any header refresh, then fills the
     * list.
     */
    final void showData() {
        if (this.progressBar.isShown()) {
            this.progressBar.setVisibility(View.GONE);
        }
        // The empty view is attached only when data is shown, not during setup.
        this.listView.setEmptyView(emptyView);
        this.refreshView.onHeaderRefreshComplete();
        List<BoughtPlan> plans = BoughtPlanCache.getBoughtPlans();
        // The first call creates and attaches the adapter, and later calls update that same
        // instance, so listeners set on it stay in place.
        if (adapter == null){
            adapter = new BoughtRecordAdapter(this,plans);
            listView.setAdapter(adapter);
        } else{
            adapter.updatePlans(plans);
        }
    }


    /**
     * Must run after showData has created the adapter, since it sets the long-click listener on
     * it.
     */
    final void setupListeners() {
        refreshView.setOnHeaderRefreshListener(new BoughtRecordRefreshListener(this));
        adapter.setOnItemLongClickListener(new BoughtRecordItemMenuListener(this));
    }

}
