/*
 * Lists the purchase records behind an expert forecast and lets the user delete them in edit mode.
 * onCreate requires an ExpertInfo extra and finishes at once without one. Otherwise it adds the
 * title with an edit button, requests the first 20 records, binds views through Butter Knife,
 * styles them and attaches listeners. Paging requests start from the adapter's current count. A
 * login result with request code 1 either reloads the records or closes the screen.
 */
package com.os.soft.osssq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.adapters.ExpertConsumeRecordAdapter;
import com.os.soft.osssq.components.JudgeListView;
import com.os.soft.osssq.components.PullToRefreshView;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.pojo.ConsumptionRecord;
import com.os.soft.osssq.pojo.ExpertInfo;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.SsqApi;
import app.common2.ScreenAdapter;

import java.util.List;

public class ContentExpertForecastConsumeRecordActivity extends OSSsqBaseActivity {

  /**
   * Key for the ExpertInfo extra; it is static but not final, so it can be reassigned.
   */
  public static String EXPERT_INFO_EXTRA = "expertInfo";

  private ExpertInfo expert;

  @Override
  protected View createContentView() {
    return inflateView(R.layout.lt_page_expert_consume_list);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle bundle = getIntent().getExtras();

    if (bundle != null && bundle.containsKey(EXPERT_INFO_EXTRA)) {
      expert = (ExpertInfo) bundle.getSerializable(EXPERT_INFO_EXTRA);
    }
    // Covers both a missing key and a null value; returning after finish stops the title, the
    // request and the binding from running.
    if (expert == null) {
      finish();
      return;
    }

    initTitle();
    loadRecords();

    ButterKnife.bind(this);
    setupViews();
    bindListeners();
  }

  private TitleFragment titleFragment;

  private void initTitle() {
    titleFragment = new TitleFragment();
    titleFragment.setTitle(getResources().getString(R.string.page_expert_forecast_bought_record));

    addFragment(R.id.expert_consume_list_title_container, titleFragment);

    titleFragment.setRightButtonVisible(true);
    titleFragment.setRightButtonListener(new ConsumeRecordEditButtonBinder(this));

  }

  @Bind(R.id.expert_consume_list_listview)
  JudgeListView listView;

  @Bind(R.id.expert_consume_list_button_container)
  LinearLayout buttonContainer;

  @Bind(R.id.expert_consume_list_button)
  Button deleteButton;

  @Bind(R.id.expert_consume_list_progressbar)
  ProgressBar progressBar;

  @Bind(R.id.expert_consume_refreshview)
  PullToRefreshView refreshView;

  Button editButton;

  ExpertConsumeRecordAdapter recordAdapter;

  @Bind(R.id.expert_consume_list_empty_placeholder)
  LinearLayout emptyPlaceholder;

  List<ConsumptionRecord> records;

  boolean editMode = false;

  /**
   * Compared in onActivityResult; only results carrying this code trigger a reload or finish.
   */
  int loginRequestCode = 1;

  /**
   * Leaving edit mode hides buttonContainer, while entering it only switches the adapter and
   * button text and leaves the container's visibility unchanged.
   */
  final void toggleEditMode() {
    if (editMode) {
      editMode = false;
      editButton.setText(R.string.my_expert_consume_edit);
      recordAdapter.setEditMode(false);
      buttonContainer.setVisibility(View.GONE);
    } else {
      editMode = true;
      editButton.setText(R.string.my_expert_consume_cancel);
      recordAdapter.setEditMode(true);
    }
  }

  private void setupViews() {

    recordAdapter = new ExpertConsumeRecordAdapter(this);
    listView.setAdapter(recordAdapter);


    LotteryViewStyler.styleHighlightButton(this, deleteButton);
    LotteryViewStyler.styleLargeProgressBar(progressBar);
    int paddingSize = ScreenAdapter.getInstanceCached().scaleInt(26);
    // Same scaled 26 padding on all four sides of the delete-button container.
    buttonContainer.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);

    LotteryViewStyler.fillLinearLayout(this, emptyPlaceholder, getResources().getString(R.string
            .expert_forecast_noData));
    listView.setEmptyView(emptyPlaceholder);
    // setEmptyView may make the placeholder visible while the adapter is still empty; hiding it
    // here keeps it off screen until the list updates its empty state.
    emptyPlaceholder.setVisibility(View.GONE);
  }

  private void bindListeners() {
    recordAdapter.addSelectionListener(new ConsumeRecordEditModeListener(this));
    deleteButton.setOnClickListener(new ConsumeRecordDeleteClickListener(this));
    // The header pull goes to ConsumeRecordLoadMoreListener and the footer pull to
    // ConsumeRecordRefreshListener.
    refreshView.setOnHeaderRefreshListener(new ConsumeRecordLoadMoreListener(this));
    refreshView.setOnFooterRefreshListener(new ConsumeRecordRefreshListener(this));
    listView.setOnScrollListener(new ConsumeRecordScrollListener(this));
  }

  final void loadMoreRecords() {
    // The offset is the number of records already shown, so with 40 loaded the next request asks
    // for 20 starting at 40.
    SsqApi.requestConsumeNumbersList(recordAdapter.getCount(), 20,
            new ConsumeRecordLoadListener(this), new ConsumeRecordErrorListener2(this));
  }

  final void loadRecords() {
    // Always restarts at offset 0 with 20 records, and uses different listeners from
    // loadMoreRecords.
    SsqApi.requestConsumeNumbersList(0, 20, new ConsumeRecordDataListener(this),
            new ConsumeRecordErrorListener(this));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // RESULT_OK reloads the first page and RESULT_CANCELED closes the screen; any other result
    // code is ignored.
    if (requestCode == loginRequestCode && resultCode == RESULT_OK) {
      loadRecords();
    } else if (requestCode == loginRequestCode && resultCode == RESULT_CANCELED) {
      finish();
    }
  }
}
