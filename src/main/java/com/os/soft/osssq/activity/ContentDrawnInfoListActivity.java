/*
 * Lists draw results with search, pull-to-refresh and load-more. onCreate adds the title, looks up
 * and styles the views, attaches the adapter and listeners, then asks the local "osssq" database
 * for the first list through DrawnInfoLoadCallback. Results reach showDrawnList from the callback
 * and listener classes, each of which is built with this activity. Network queries take three
 * paths: searchDrawnInfo and loadMoreDrawnInfo share the single request field, so each cancels the
 * other's pending request, while fetchDrawnInfo keeps no handle.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.adapters.DrawnInfoListAdapter;
import com.os.soft.osssq.components.JudgeListView;
import com.os.soft.osssq.components.PullToRefreshView;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.pojo.DrawnData;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.SsqApi;
import app.config2.ConfigIds;
import app.common2.ScreenAdapter;
import app.database.DatabaseManager;
import app.net.FastJsonRequest;

import java.util.List;

public class ContentDrawnInfoListActivity extends OSSsqBaseActivity {

  private static final String TAG = ContentDrawnInfoListActivity.class.getSimpleName();

  /**
   * Fields without private are reachable from the listener and callback classes in this package
   * that take the activity.
   */
  ProgressBar progressBar;
  JudgeListView listView;
  PullToRefreshView refreshView;
  private Button serachButton;
  private TitleFragment titleFragment;
  private Button deleteButton;
  EditText searchInput;
  DrawnInfoListAdapter adapter;
  LinearLayout emptyPlaceholder;
  private RelativeLayout searchContainer;
  RelativeLayout deleteContainer;

  @Override
  protected View createContentView() {
    return inflateView(R.layout.lt_fragment_draw_info_list);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initViews();
    setupViews();
    bindListeners();
    loadDrawnInfo();
  }

  private void initViews() {
    titleFragment = new TitleFragment();
    titleFragment.setTitle(getString(R.string.page_drawnInfoList));
    addFragment(R.id.drawinfo_container_title, titleFragment);

    searchInput = (EditText) findViewById(R.id.drawinfo_container_top_search_into);
    progressBar = (ProgressBar) findViewById(R.id.drawinfo_container_bottom_progress);
    listView = (JudgeListView) findViewById(R.id.drawinfo_container_list);
    refreshView = (PullToRefreshView) findViewById(R.id.drawninfo_refreshView);
    serachButton = (Button) findViewById(R.id.drawinfo_container_top_search_btn);
    searchContainer = (RelativeLayout) findViewById(R.id.drawinfo_container_top_search);
    deleteButton = (Button) findViewById(R.id.drawinfo_container_top_delete_btn);
    deleteContainer = (RelativeLayout) findViewById(R.id.drawinfo_container_top_delete_btnContener);
    emptyPlaceholder = (LinearLayout) findViewById(R.id.drawninfo_empty_placeholder);
  }

  private int margin;
  private int padding;

  private void setupViews() {

    // margin is kept in a field because adjustSearchMargin reapplies it later; btn is the shared
    // square size of the search and delete buttons.
    margin = ScreenAdapter.getInstanceCached().scaleInt(13);
    int btn = ScreenAdapter.getInstanceCached().scaleInt(38);
    padding = ConfigIds.getPadding16();

    Log.d(getClass().getSimpleName(), "margin : " + margin + " padding : " + padding);

    int textSize = ConfigIds.getTextSize28();

    searchInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    searchInput.clearFocus();

    searchContainer.getLayoutParams().height = ScreenAdapter.getInstanceCached().scaleInt(73);

    ((ViewGroup.MarginLayoutParams) searchContainer.getLayoutParams()).setMargins(margin, margin,
            margin, margin);

    serachButton.getLayoutParams().height = btn;
    serachButton.getLayoutParams().width = btn;
    deleteButton.getLayoutParams().height = btn;
    deleteButton.getLayoutParams().width = btn;

    ((ViewGroup.MarginLayoutParams) searchInput.getLayoutParams()).leftMargin = margin;

    searchContainer.setPadding(padding, 0, 0, 0);

    deleteContainer.getLayoutParams().width = ScreenAdapter.getInstanceCached().scaleInt(73);

    LotteryViewStyler.styleLargeProgressBar(progressBar);

    adapter = new DrawnInfoListAdapter(this);
    listView.setAdapter(adapter);

    // The ListView shows emptyPlaceholder whenever the adapter holds no items, so it is filled
    // with its message text right after.
    listView.setEmptyView(emptyPlaceholder);
    LotteryViewStyler.fillLinearLayout(this, emptyPlaceholder,
            getString(R.string.drwaninfo_txt_empty_placeholder));
    setupPlaceholder();
    refreshView.setEnablePullLoadMoreDataStatus(true);
    refreshView.setEnablePullTorefresh(true);

  }

  private void setupPlaceholder() {
  }

  final void loadDrawnInfo() {
    // First content comes from the local database through submitAction, not from the network;
    // DrawnInfoLoadCallback gets this activity to deliver its results.
    DatabaseManager.getInstance("osssq").submitAction(new DrawnInfoLoadCallback(this));
  }

  /**
   * Returns early while the progress bar, list or adapter is still unset; otherwise it swaps the
   * spinner for the refresh view, replaces every adapter item and scrolls to the top only when the
   * list is not empty.
   */
  void showDrawnList(List<DrawnData> drawnDatas) {
    if (this.progressBar == null || this.listView == null || this.adapter == null) {
      return;
    }
    progressBar.setVisibility(View.GONE);
    refreshView.setVisibility(View.VISIBLE);
    this.adapter.setItems(drawnDatas);
    if (!this.adapter.isEmpty()) {
      this.listView.setSelection(0);
    }
  }

  private void bindListeners() {
    deleteContainer.setOnClickListener(new DrawnInfoSearchClearListener(this));
    searchInput.addTextChangedListener(new SearchTextWatcher(this));
    refreshView.setOnHeaderRefreshListener(new DrawnInfoRefreshListener(this));
    refreshView.setOnFooterRefreshListener(new DrawnInfoLoadMoreListener(this));
    searchInput.setOnKeyListener(new DrawnInfoSearchKeyListener(this));
    listView.setOnScrollListener(new DrawnInfoScrollListener(this));
  }

  /**
   * Keeps animating true between start and end of an animation, and after the hide animation
   * resets the search box's extra top offset to 0.
   */
  private class AnimationStateListener implements Animation.AnimationListener {

    private Animation animation;

    public AnimationStateListener(Animation animation) {
      this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
      animating = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
      animating = false;
      // Matches by reference against the two Animation fields to tell which one finished.
      if (animation == hideAnimation) { // hide animation
        adjustSearchMargin(0);
      }
      if (animation == showAnimation) { // show animation
      }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
  }

  private Animation showAnimation;
  private Animation hideAnimation;

  private boolean animating = false;

  /**
   * With base margin m and offset top, the top margin becomes m + top and the other sides stay m;
   * passing 0 gives back uniform margins.
   */
  private void adjustSearchMargin(int top) {
    ((ViewGroup.MarginLayoutParams) searchContainer.getLayoutParams()).setMargins(margin, margin +
            top, margin, margin);
    searchContainer.invalidate();
  }

  /**
   * At most one search or load-more request is tracked here. Each new one cancels the previous.
   */
  FastJsonRequest<DrawnData> request;
  /**
   * Default query and page size; the query default is the same "0" that fetchDrawnInfo always
   * sends.
   */
  String query = "0";
  int pageSize = 30;

  /**
   * Shows the spinner, cancels any tracked request and completes the header refresh so its
   * indicator stops, then stores the new request so the next search or load-more can cancel it.
   */
  void searchDrawnInfo(String query, int page, int pageSize) {
    progressBar.setVisibility(View.VISIBLE);
    if (request != null) {
      request.cancel();
      request = null;
      refreshView.onHeaderRefreshComplete();
    }
    request = SsqApi.searchDrawnDatas(query, page, pageSize,
            new DrawnInfoFirstResponseListener(this), new DrawnInfoFirstErrorListener(this));
  }

  /**
   * This request is not stored in request, so later searches or load-more requests cannot cancel
   * it.
   */
  void fetchDrawnInfo(int page, int pageSize) {
    SsqApi.searchDrawnDatas("0", page, pageSize, new DrawnInfoListResponseListener(this),
            new DrawnInfoErrorListener(this));
  }

  /**
   * Unlike searchDrawnInfo, cancelling here hides the progress bar. beginIssue is passed in the
   * page position of searchDrawnDatas.
   */
  final void loadMoreDrawnInfo(String query, int beginIssue, int pageSize) {
    if (request != null) {
      request.cancel();
      request = null;
      progressBar.setVisibility(View.GONE);
    }
    request = SsqApi.searchDrawnDatas(query, beginIssue, pageSize, new DrawnInfoMoreResponseListener(
            this), new DrawnInfoMoreErrorListener(this));
  }
}
