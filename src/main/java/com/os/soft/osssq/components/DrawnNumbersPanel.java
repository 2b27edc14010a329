/*
 * A compound view showing one draw. It inflates its layout, looks up the issue, date, ball and
 * in-progress views, and sizes their text from ConfigIds. bind fills them from a DrawnData: it
 * shows the ball panel when numbers exist and the in-progress text when they don't. It can also
 * make the number area open ContentDrawnDetailActivity with the data in a Bundle.
 */
package com.os.soft.osssq.components;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.activity.ContentDrawnDetailActivity;
import com.os.soft.osssq.pojo.DrawnData;
import com.os.soft.osssq.utils.LotteryViewStyler;
import app.config2.AppContext;
import app.config2.ConfigIds;
import app.common2.ActivityUtils;

/***
 * 组件,统一了彩票机器选球号码展示
 * 
 * */
public class DrawnNumbersPanel extends LinearLayout {
	private TextView issueText;
	private TextView dateText;
	private SimpleBallPanel numbersPanel;
	private TextView progressText;
	private LinearLayout numbersContainer;

	public DrawnNumbersPanel(Context context, AttributeSet set) {
		super(context, set);
		initView(context);
	}

	public DrawnNumbersPanel(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		// inflate attaches the layout under this view, so bindViews has to run after it.
		inflate(context, R.layout.lt_component_drawn_numbers_panel, this);
		bindViews();
		applyDimensions();
	}

	private void bindViews() {
		this.issueText = (TextView) findViewById(R.id.drawnNumbersPanel_period);
		this.dateText = (TextView) findViewById(R.id.drawnNumbersPanel_drawDate);
		this.numbersContainer = (LinearLayout) findViewById(R.id.drawnNumbersPanel_numbersContainer);
		this.numbersPanel = (SimpleBallPanel) findViewById(R.id.drawnNumbersPanel_numbers);
		this.progressText = (TextView) findViewById(R.id.drawnNumbersPanel_inProgress);
	}

	private void applyDimensions() {
		int screenScale = ConfigIds.getPadding24();
		numbersContainer.setPadding(0, screenScale, 0, 0);
		issueText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				ConfigIds.getTextSize28());
		dateText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				ConfigIds.getTextSize28());
		progressText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				ConfigIds.getTextSize28());

	}

	public void bind(DrawnData data, boolean inProgress, boolean showDate,
			boolean canClicked) {
		// Null data leaves every view as it was.
		if (data == null)
			return;
		// Hiding is one-way here: passing true does not make a date hidden by an earlier call
		// visible again.
		if (!showDate) {
			dateText.setVisibility(View.GONE);
		}
		issueText.setText(getContext().getString(
				R.string.drawnNumberPanel_issue, data.getIssue()));
		String d = LotteryViewStyler.formatDateWithWeekday(data.getDate());
		dateText.setText(d);
		// Null or empty numbers count as a draw still in progress.
		if (data.getNumbers() == null || data.getNumbers().isEmpty()) {
			numbersPanel.setVisibility(GONE);
			progressText.setVisibility(VISIBLE);
		} else {
			progressText.setVisibility(GONE);
			numbersPanel.setVisibility(VISIBLE);
			numbersPanel.setDrawnData(data);
		}
		// Each call with canClicked set installs a new listener, which replaces the old one. With
		// canClicked false, an earlier listener and background stay in place.
		if (canClicked) {
			DrawnDataClickListener dcl=new DrawnDataClickListener();
			dcl.setDrawnData(data);
			numbersContainer.setOnClickListener(dcl);
			numbersContainer
					.setBackgroundResource(R.drawable.lt_common_list_item_selector);
		}
	}
	
	/**
	 * Opens the detail screen for the bound data from AppContext.currentActivity.
	 */
	private final class DrawnDataClickListener implements View.OnClickListener{
		private DrawnData drawnData;
		
		private long lastClickTime=0;
		@Override
		public void onClick(View v) {
			// Clicks within 800 ms of the last accepted click are ignored. For example, clicks at
			// 1000 and 1500 ms open one screen, and a click at 1900 ms opens another.
			if((System.currentTimeMillis()-lastClickTime)<800){
				return;
			}
			lastClickTime=System.currentTimeMillis();
			Bundle bundle=new Bundle();
			// The detail screen has to read the data back under this same "drawnData" key.
			bundle.putSerializable("drawnData", drawnData);
			ActivityUtils.startActivity(AppContext.currentActivity, ContentDrawnDetailActivity.class, bundle, new int[]{});
		}
		
		public void setDrawnData(DrawnData drawnData){
			this.drawnData=drawnData;
		}
	}

}
