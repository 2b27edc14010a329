/*
 * Shows one draw's sales, prize pool, drawn numbers and per-level prize table, using a DrawnData
 * taken from the intent. onCreate adds the title, looks up the views, applies screen-scaled sizes
 * and only then loads data, because both later steps dereference the fields that bindViews sets.
 * When the passed DrawnData already has details they are shown at once. When it has none but a
 * positive issue, a one-item search is sent and DrawnDetailResponseListener gets this activity so
 * it can call showDrawnData later.
 */
package com.os.soft.osssq.activity;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.DrawnNumbersPanel;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.pojo.DrawnData;
import com.os.soft.osssq.pojo.DrawnDetail;
import com.os.soft.osssq.utils.LotteryPlanUtils;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.SsqApi;
import app.view.LinearLayoutBuilder;
import app.common2.ScreenAdapter;
import app.config2.ConfigIds;

import java.text.NumberFormat;
import java.util.Collections;

public class ContentDrawnDetailActivity extends OSSsqBaseActivity {

  /**
   * Key under which callers must put a Serializable DrawnData; loadDrawnData reads it back with
   * the same key.
   */
  public static final String DRAWN_DATA_EXTRA = "drawnData";

  private LinearLayout infoContainer;
  private LinearLayout poolContainer;

  @Override
  protected View createContentView() {
    View v = inflateView(R.layout.lt_page_drawn_detail);
    return v;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The order matters: bindViews fills the fields that setupLayout and loadDrawnData use, so
    // calling either of them first would hit null views.
    initTitle();
    bindViews();
    setupLayout();

    loadDrawnData();
  }

  /**
   * Set in loadDrawnData from the intent; package-private, so classes in this package that hold
   * the activity can read it.
   */
  DrawnData drawnData;

  private void initTitle() {
    TitleFragment drawnTitle = new TitleFragment();
    drawnTitle.setTitle(getResources().getString(R.string.page_drawnDetail));
    drawnTitle.setRightButtonVisible(true);
    // The right title button is made visible and tied to a share binder that keeps a reference to
    // this activity.
    drawnTitle.setRightButtonListener(new DrawnShareButtonBinder(this));
    addFragment(R.id.drawnDetail_title, drawnTitle);
  }

  private TextView salesView;
  private TextView poolView;
  private DrawnNumbersPanel numbersPanel;
  private LinearLayout tableContainer;

  private LinearLayout salesLabContainer;
  private LinearLayout poolLabContainer;

  /**
   * Every lookup assumes the layout from createContentView has these ids; a missing id leaves the
   * field null and the next step that touches it throws.
   */
  private void bindViews() {
    salesView = (TextView) findViewById(R.id.drawnDetail_sales);
    poolView = (TextView) findViewById(R.id.drawnDetail_pool);
    numbersPanel = (DrawnNumbersPanel) findViewById(R.id.drawnDetail_drawnNumberPanel);
    tableContainer = (LinearLayout) findViewById(R.id.drawnDetail_table_container);
    infoContainer = (LinearLayout) findViewById(R.id.drawnDetail_infoContainer);

    poolContainer = (LinearLayout) findViewById(R.id.drawnDetail_pool_container);
    poolLabContainer = (LinearLayout) findViewById(R.id.drawnDetail_pool_lab_container);
    salesLabContainer = (LinearLayout) findViewById(R.id.drawnDetail_sales_lab_container);
  }

  private void setupLayout() {
    styleTextView(salesView);

    // The line width doubles as the right and bottom margin between the info cells and as the
    // margins of the label containers below.
    int margin = ConfigIds.getLineWidth();

    ((ViewGroup.MarginLayoutParams) infoContainer.getLayoutParams()).bottomMargin =
            ConfigIds.getPadding16();
    ((ViewGroup.MarginLayoutParams) numbersPanel.getLayoutParams()).leftMargin =
            ConfigIds.getMargin32();
    ((ViewGroup.MarginLayoutParams) numbersPanel.getLayoutParams()).topMargin =
            ConfigIds.getPadding24();
    ((ViewGroup.MarginLayoutParams) numbersPanel.getLayoutParams()).rightMargin =
            ConfigIds.getMargin32();
    ((ViewGroup.MarginLayoutParams) numbersPanel.getLayoutParams()).bottomMargin =
            ConfigIds.getPadding24();

    poolView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getCellTextSize());

    // Uses the same scaled 96 height that styleTextView gives the sales value and labels, so the
    // pool row lines up with them.
    poolContainer.getLayoutParams().height = ScreenAdapter.getInstanceCached().scaleInt(96);
    ((ViewGroup.MarginLayoutParams) poolContainer.getLayoutParams()).setMargins(0, 0, margin,
            margin);
    ((ViewGroup.MarginLayoutParams) poolLabContainer.getLayoutParams()).setMargins(0, margin,
            margin, margin);
    ((ViewGroup.MarginLayoutParams) salesLabContainer.getLayoutParams()).setMargins(0, margin,
            margin, margin);


    TextView salesLab = (TextView) findViewById(R.id.drawnDetail_sales_lab);
    TextView poolLab = (TextView) findViewById(R.id.drawnDetail_pool_lab);

    styleTextView(salesLab);
    styleTextView(poolLab);


    // setCompoundDrawables draws nothing for a drawable without bounds, so each icon gets explicit
    // scaled bounds (50x46 for sales, 33x46 for pool) before it is attached.
    Drawable draw = getResources().getDrawable(R.drawable.lt_page_drawableddetail_labsale);
    draw.setBounds(0, 0, ScreenAdapter.getInstanceCached().scaleInt(50), ScreenAdapter
            .getInstanceCached().scaleInt(46));
    salesLab.setCompoundDrawables(draw, null, null, null);
    salesLab.setCompoundDrawablePadding(ScreenAdapter.getInstanceCached().scaleInt(10));

    draw = getResources().getDrawable(R.drawable.lt_page_drawableddetail_labpool);
    draw.setBounds(0, 0, ScreenAdapter.getInstanceCached().scaleInt(33), ScreenAdapter
            .getInstanceCached().scaleInt(46));
    poolLab.setCompoundDrawables(draw, null, null, null);
    poolLab.setCompoundDrawablePadding(ScreenAdapter.getInstanceCached().scaleInt(10));

    // Sizes the pool animation image; it keeps the layout's visibility until showDrawnData reveals
    // it for a large pool.
    View gif = findViewById(R.id.drawn_detail_pool_anim);
    gif.getLayoutParams().width = ScreenAdapter.getInstanceCached().scaleInt(78);
    gif.getLayoutParams().height = ScreenAdapter.getInstanceCached().scaleInt(82);
    // Applies a spacing of 10 through LinearLayoutBuilder to the same pool container that was
    // sized above.
    new LinearLayoutBuilder<>().spacing(10).applyChecked((LinearLayout) findViewById(R.id
            .drawnDetail_pool_container));
  }

  /**
   * Gives a cell a scaled 96 height, 16-step horizontal padding, the cell text size and line-width
   * right and bottom margins; the cast needs the parent's LayoutParams to be MarginLayoutParams.
   */
  private void styleTextView(TextView textView) {
    textView.getLayoutParams().height = ScreenAdapter.getInstanceCached().scaleInt(96);
    textView.setPadding(ConfigIds.getPadding16(), 0, ConfigIds.getPadding16(), 0);
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getCellTextSize());
    ((ViewGroup.MarginLayoutParams) textView.getLayoutParams()).setMargins(0, 0, ConfigIds
            .getLineWidth(), ConfigIds.getLineWidth());
  }

  private void loadDrawnData() {
    // Precondition: the intent must carry extras holding a DrawnData under DRAWN_DATA_EXTRA, since
    // neither the extras nor the value is checked for null before use.
    drawnData = (DrawnData) getIntent().getExtras().getSerializable(DRAWN_DATA_EXTRA);
    numbersPanel.bind(drawnData, true, true, false);

    // "0" stays on screen when there are no details and the issue is not positive, because then
    // neither branch below fills these fields.
    salesView.setText("0");
    poolView.setText("0");

    // Three cases: details present, shown at once; no details but issue > 0, a search for that
    // issue with page 0 and size 1; otherwise only the numbers panel is filled.
    if (drawnData.getDetails() != null) {
      showDrawnData(drawnData);
    } else if (drawnData.getIssue() > 0) {
      SsqApi.searchDrawnDatas(String.valueOf(drawnData.getIssue()), 0, 1,
              new DrawnDetailResponseListener(this));
    }
  }

  /**
   * Amounts go through the default-locale NumberFormat, so in a US locale a pool of 123456789
   * shows as "123,456,789".
   */
  void showDrawnData(DrawnData drawnData) {
    salesView.setText(NumberFormat.getInstance().format(drawnData.getSales()));
    poolView.setText(NumberFormat.getInstance().format(drawnData.getPool()));
    // The animation appears only from 100000000 upward: 99999999 leaves it hidden, 100000000 shows
    // it.
    if (drawnData.getPool() >= 100000000) {
      ImageView poolGif = (ImageView) findViewById(R.id.drawn_detail_pool_anim);
      poolGif.setVisibility(View.VISIBLE);

      final AnimationDrawable frameAnim = (AnimationDrawable) poolGif.getDrawable();
      // Starting the frame animation from a Runnable posted 80 ms later, rather than right away,
      // gives the view time to be attached first.
      new Handler().postDelayed(new AnimationStartRunnable(this, frameAnim), 80);
    }
    // Sorts the DrawnData's own detail list in place, in the order DrawnDetailLevelComparator
    // defines, so the rows come out in that order.
    Collections.sort(drawnData.getDetails(), new DrawnDetailLevelComparator(this));

    // The table is built in code on every call, with all three columns stretched to share the
    // width.
    TableLayout table = new TableLayout(this);
    LotteryViewStyler.styleTableLayout(this, table);
    table.setStretchAllColumns(true);

    TableRow header = new TableRow(this);

    header.addView(LotteryViewStyler.createTableCell(this,
            getText(R.string.page_drawDetail_Awards), R.color.table_title_text, R.color
                    .table_title_bg));
    header.addView(LotteryViewStyler.createTableCell(this,
            getText(R.string.page_drawDetail_AwardCount), R.color.table_title_text, R.color
                    .table_title_bg));
    header.addView(LotteryViewStyler.createTableCell(this,
            getText(R.string.page_drawDetail_AwardEvery), R.color.table_title_text, R.color
                    .table_title_bg));
    table.addView(header);

    if (drawnData.getDetails() != null) {
      // Each detail becomes one row: award name for its level, winner count, and the per-winner
      // amount formatted like the totals.
      for (DrawnDetail detail : drawnData.getDetails()) {
        String award = LotteryPlanUtils.getAwardName(this, detail.getLevel());
        int count = detail.getCount();
        String every = NumberFormat.getInstance().format(detail.getAmount());

        TableRow row = new TableRow(this);
        row.addView(LotteryViewStyler.createTableCell(this, award, R.color.table_title_text));
        row.addView(LotteryViewStyler.createTableCell(this, String.valueOf(count),
                R.color.tab_text));
        row.addView(LotteryViewStyler.createTableCell(this, every, R.color.text_red));
        table.addView(row);
      }
    }

    // Each call appends another table, because the container is not cleared first.
    tableContainer.addView(table);
  }

}
