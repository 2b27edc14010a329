/*
 * Layout for a trend chart with four regions inflated from a layout resource: a corner tag area, a
 * vertically scrolling left header, a horizontally scrolling top header and an HVScrollView body,
 * each filled through addViewTo. While attached to a window, the view is registered on the default
 * ClientHolder event bus. Each ScrollEvent whose type matches this chart's tag scrolls the left
 * header to the event's y and the top header to its x, keeping both headers aligned with the body.
 * setType must run first, or no event matches.
 */
package com.os.soft.osssq.trendchart.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import app.args.ClientHolder;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.activity.ContentTrendChartActivity;
import com.os.soft.osssq.trendchart.widghts.TrendChartDimens;

import com.squareup.otto.Subscribe;

public class TrendChart2 extends RelativeLayout {

	//
	// View components
	//
	private LinearLayout tagLayout;
	private ScrollView leftScroll;
	private HorizontalScrollView topScroll;
	private HVScrollView bodyScroll;
	/**
	 * One listener instance, shared by the left and top headers.
	 */
	private OnTouchListener scrollTouchListener;
	
	public TrendChart2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// The listener must exist before initViews, which binds it to the headers.
		scrollTouchListener = new ChartTouchBlocker(this);
		initViews();
	}

	public TrendChart2(Context context, AttributeSet attrs) {
		super(context, attrs);
		scrollTouchListener = new ChartTouchBlocker(this);
		initViews();
	}

	public TrendChart2(Context context) {
		super(context);
		scrollTouchListener = new ChartTouchBlocker(this);
		initViews();
	}
	
	/**
	 * The type is stored as the tag of this view and of each direct child; onScrollChange compares
	 * events against this view's tag.
	 */
	void setType(ContentTrendChartActivity.ChartType type){
		setTag(type);
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			getChildAt(i).setTag(type);
		}
	}
	
	private void initViews() {
		inflate(getContext(), R.layout.lt_component_trend_chart, this);
		
		this.tagLayout = (LinearLayout) findViewById(R.id.trend_chart_tag);
		this.leftScroll = (ScrollView) findViewById(R.id.trend_chart_left);
		this.topScroll = (HorizontalScrollView) findViewById(R.id.trend_chart_top);
		this.bodyScroll = (HVScrollView) findViewById(R.id.trend_chart_body);
		
		applySizes();
		
		bindTouchListeners();
	}

	private void applySizes(){
		this.tagLayout.getLayoutParams().width = TrendChartDimens.gridWidth;
		// The corner's height equals the top header's height and its width equals the left
		// header's width, so the three header regions line up.
		this.tagLayout.getLayoutParams().height = TrendChartDimens.ballSpacing * 2;
		
		this.leftScroll.getLayoutParams().width = TrendChartDimens.gridWidth;
		this.topScroll.getLayoutParams().height = TrendChartDimens.ballSpacing * 2;
	}
	
	private void bindTouchListeners() {
		leftScroll.setOnTouchListener(scrollTouchListener);
		topScroll.setOnTouchListener(scrollTouchListener);
	}
	
	/**
	 * ScrollView and HorizontalScrollView accept only one direct child, so adding a second view to
	 * LeftIndicator or TopIndicator throws; Tag accepts any number of views.
	 */
	void addViewTo(View view, Region where){
		if(where == Region.Tag){
			tagLayout.addView(view);
		}
		if(where == Region.LeftIndicator){
			leftScroll.addView(view);
		}
		if(where == Region.TopIndicator){
			topScroll.addView(view);
		}
		if(where == Region.Body){
			bodyScroll.addView(view);
		}
	}
	
	@Subscribe
	public void onScrollChange(HVScrollView.ScrollEvent scrollEvent){
		// Enum values compare by identity; until setType runs the tag is null and no event
		// matches.
		if(scrollEvent.type == (ContentTrendChartActivity.ChartType)getTag()){
			leftScroll.scrollTo(0, scrollEvent.y);
			topScroll.scrollTo(scrollEvent.x, 0);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		ClientHolder.getDefaultClient().register(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Pairs with the register call in onAttachedToWindow, so a detached chart no longer
		// receives scroll events.
		ClientHolder.getDefaultClient().unregister(this);
	}
	
	public enum Region {Tag, TopIndicator, LeftIndicator, Body}
	
}
