/*
 * Custom View that draws a grid of rowCount by colCount fixed-size cells taken from a ChartConfig,
 * fills the rows with cycling colors, and asks a CellAdapter for each cell's icon and label. When
 * setAdapter runs, it collects the centre points of highlighted cells in row-major order, and
 * onDraw joins them with straight lines. Drawing goes in layers: row bands and horizontal lines,
 * then vertical lines, plain cells, the path, and finally the highlighted cells on top. Only rows
 * and columns inside the canvas clip bounds are drawn, and onMeasure sizes the view from the
 * config alone.
 */
package com.os.soft.osssq.trendchart.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.google.common.base.Preconditions;

import com.os.soft.osssq.trendchart.widghts.TrendChartDimens;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 网格图表，高亮的单元格之间以折线相连.
 */
public class GridChart extends View {
	
	/**
	 * Null until setAdapter runs; the drawing methods check it, so a chart without an adapter
	 * draws only the grid.
	 */
	private CellAdapter adapter;
	private TextPaint labelPaint, highlightLabelPaint;
	private Paint gridPaint, pathPaint, fillPaint;
	/**
	 * Centres of highlighted cells; an empty immutable list until setAdapter replaces it.
	 */
	private List<Point> points;
	private Rect clipBounds;
	private DrawTimer timer;
	/**
	 * Reused by drawCellLabel to read font metrics without allocating on every draw.
	 */
	Paint.FontMetricsInt fontMetrics;

	protected ChartConfig config;
	
	public GridChart(Context context) {
		super(context);
		// Every constructor installs the same default config and applies it to the paints through
		// initAttributes, which does not read attrs or defStyle.
		this.config = new ChartConfig(new ChartConfig.ChartConfigBuilder(30, 30));
		this.gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.highlightLabelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		this.points = Collections.emptyList();
		this.timer = new DrawTimer();
		this.clipBounds = new Rect();
		this.fontMetrics = new Paint.FontMetricsInt();
		initAttributes(null, 0);
	}

	public GridChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.config = new ChartConfig(new ChartConfig.ChartConfigBuilder(30, 30));
		this.gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.highlightLabelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		this.points = Collections.emptyList();
		this.timer = new DrawTimer();
		this.clipBounds = new Rect();
		this.fontMetrics = new Paint.FontMetricsInt();
		initAttributes(attrs, 0);
	}

	public GridChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.config = new ChartConfig(new ChartConfig.ChartConfigBuilder(30, 30));
		this.gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.highlightLabelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		this.points = Collections.emptyList();
		this.timer = new DrawTimer();
		this.clipBounds = new Rect();
		this.fontMetrics = new Paint.FontMetricsInt();
		initAttributes(attrs, defStyle);
	}

	private void initAttributes(AttributeSet attrs, int defStyle) {
		applyConfig(config);
	}

	/**
	 * Replaces the config and reapplies it to the paints. The highlight points are not recomputed,
	 * so call setAdapter again after changing the row count, column count or cell size.
	 */
	public void setConfiguration(ChartConfig config) {
		this.config = config;
		applyConfig(config);
	}
	
	/**
	 * Labels are centred horizontally on the x they are drawn at; the path is stroked with width
	 * config.pointRadius, and fillPaint gets its color per row in drawRows.
	 */
	private void applyConfig(ChartConfig config) {
		labelPaint.setTextSize(config.textSize);
		labelPaint.setColor(config.axisColor);
		labelPaint.setTextAlign(Paint.Align.CENTER);
		
		highlightLabelPaint.setTextSize(config.textSize);
		highlightLabelPaint.setColor(config.ballCount);
		highlightLabelPaint.setTextAlign(Paint.Align.CENTER);
		
		pathPaint.setColor(config.backgroundColor);
		pathPaint.setStrokeWidth(config.pointRadius);
		pathPaint.setStyle(Paint.Style.STROKE);
		
		gridPaint.setStyle(Paint.Style.STROKE);
		gridPaint.setStrokeWidth(config.borderWidth);
		gridPaint.setColor(config.gridColor);
		
		fillPaint.setStyle(Paint.Style.FILL);
	}
	
	public void setAdapter(CellAdapter adapter) {
		// Highlight points are computed once here from the current config; later changes in what
		// the adapter highlights are not seen until setAdapter is called again.
		this.adapter = Preconditions.checkNotNull(adapter);
		this.points = new ArrayList<Point>(config.rowCount);
		for(int row = 0; row < config.rowCount; row++){
			for(int col = 0; col < config.colCount; col++){
				if(this.adapter.isHighlighted(col, row)){
					// Centre of the cell: with cellWidth 30 and col 2, x = 60 + 15 = 75.
					int x = config.cellWidth * col + config.cellWidth/2;
					int y = config.cellHeight * row + config.cellHeight/2;
					this.points.add(new Point(x, y));
				}
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (config == null) throw new IllegalStateException("Configuration == null");
		// The clip bounds let each loop below skip rows and columns outside the area being
		// redrawn.
		canvas.getClipBounds(clipBounds);
		Rect bounds = clipBounds;
		if(TrendChartDimens.initialized) Log.d("View", getClass().getSimpleName() + ":bounds->" + bounds.flattenToString());
		
		int rowCount = config.rowCount;
		int colCount = config.colCount;
		int cellWidth = config.cellWidth;
		int cellHeight = config.cellHeight;
		int heightSpace = rowCount * cellHeight;
		
		//先绘制间隔色和横向分割线
		timer.reset();
		timer.start();
			// The width passed is the full grid width, colCount * cellWidth.
			drawRows(canvas, bounds, rowCount, cellHeight, colCount * cellWidth);
		timer.split();
		long colorTime = timer.getSplitTime();
		timer.restart();
		
		//绘制纵向分割线
		for (int col = 0; col <= colCount; col ++) {
			// drawColumnLine is expected to call restore for this save.
			canvas.save();
			// Lines are drawn for col 0 through colCount inclusive, so the right border is closed;
			// the loop stops at the first line past the right clip edge.
			int x = col * cellWidth;
			if(x >= bounds.left){
				if(x > bounds.right) break;
				drawColumnLine(canvas, heightSpace, x, col);
			}
		}
		timer.split();
		long columnLineTime = timer.getSplitTime();
		timer.restart();
		
		//绘制单元
		for (int row = 0; row < rowCount; row ++) {
			int y = row * cellHeight;
			// Rows and columns are tested by their top-left corner against the clip bounds.
			if(y < bounds.top) continue;
			if(y > bounds.bottom) break;
			for (int col = 0; col < colCount; col ++) {
				int x = col * cellWidth;
				if(x < bounds.left) continue;
				if(x > bounds.right) break;
				//高亮之外的单元格在此绘制
				if(adapter == null || !adapter.isHighlighted(col, row)){
					// Plain cells are drawn before the path, so the lines pass over them.
					drawCellAt(canvas, cellWidth, cellHeight, row, y, col, x);
				}
			}
		}
		timer.split();
		long cellTime = timer.getSplitTime();
		timer.restart();
		
		//绘制路径线
		if(!points.isEmpty()){
			// Consecutive points are joined, so the polyline goes row by row and left to right
			// within a row.
			Point fromPoint = points.get(0);
			for (int i = 1, size = points.size(); i < size; i++) {
				Point toPoint = points.get(i);
				canvas.drawLine(
					fromPoint.x, 
					fromPoint.y, 
					toPoint.x, 
					toPoint.y, 
					pathPaint
				);
				fromPoint = toPoint;
			}
		}
		
		//对于高亮的单元格要等到路径线绘制后再行绘制背景和标签
		for (int row = 0; row < rowCount && !points.isEmpty(); row ++) {
			// This loop runs only when setAdapter found at least one highlighted cell.
			int y = row * cellHeight;
			if(y < bounds.top) continue;
			if(y > bounds.bottom) break;
			for (int col = 0; col < colCount; col ++) {
				int x = col * cellWidth;
				if(x < bounds.left) continue;
				if(x > bounds.right) break;
				if(adapter != null && adapter.isHighlighted(col, row)){
					// Highlighted cells are drawn after the path, so their icons and labels cover
					// the line ends at the cell centres.
					drawCellAt(canvas, cellWidth, cellHeight, row, y, col, x);
				}
			}
		}
		
		timer.stop();
		long polylineTime = timer.getTime();
		// Timing details go to the log only when TrendChartDimens.initialized is true.
		if(TrendChartDimens.initialized) Log.d("View", getClass().getSimpleName() + "->" + "间隔色和横向分割线：" + colorTime + " 纵向分割线： " + columnLineTime + " cell: " + cellTime + " path: " + polylineTime + " total: " + (polylineTime + colorTime + columnLineTime + cellTime));
	}
	
	private void drawRows(Canvas canvas, Rect bounds, int rowCount, int cellHeight, int width){
		Integer[] colors = config.balls;
		// The row index runs to rowCount inclusive, so the bottom grid line is drawn as well.
		for(int row = 0; row <= rowCount; row++){
			canvas.save();
			int y = row * cellHeight;
			if(y < bounds.top) continue;
			if(y > bounds.bottom) break;
			// Translating to the row's top edge lets drawCell and the horizontal line use
			// coordinates relative to the row.
			canvas.translate(0, y);
			if(colors != null && colors.length != 0){
				// Colors cycle by row: with two colors, rows 0, 1 and 2 use colors[0], colors[1]
				// and colors[0]. With a null or empty array no band is filled, but the line is
				// still drawn.
				int indexColor = colors[row % colors.length];
				fillPaint.setColor(indexColor);
				drawCell(canvas, cellHeight, width, row);
			}
			canvas.drawLine(0, 0, width, 0, gridPaint);
			canvas.restore();
		}
	}
	
	/**
	 * Subclass hook; the canvas is already translated to the row's top edge and fillPaint holds
	 * the row color.
	 */
	protected void drawCell(Canvas canvas, int cellHeight, int width, int row){
		canvas.drawRect(0, 0, width, cellHeight, fillPaint);
	}
	
	/**
	 * Subclass hook; an override must keep the restore call, since onDraw saves the canvas before
	 * calling it.
	 */
	protected void drawColumnLine(Canvas canvas, int height, int x, int col){
		canvas.translate(x, 0);
		canvas.drawLine(0, 0, 0, height, gridPaint);
		canvas.restore();
	}

	private void drawCellAt(Canvas canvas, int cellWidth, int cellHeight, int row, int y, int col, int x) {
		canvas.save();
		// The translation puts the cell's top-left corner at the origin, so icon and label use
		// cell-relative coordinates; the restore below undoes it.
		canvas.translate(x, y);
		drawCellIcon(canvas, cellWidth, cellHeight, row, col);
		drawCellLabel(canvas, cellWidth, cellHeight, row, col);
		canvas.restore();
	}

	private void drawCellIcon(Canvas canvas, int cellWidth, int cellHeight, int row, int col) {
		if(adapter != null){
			Drawable drawable = adapter.getIcon(col, row);
			if(drawable != null){
				int off = config.lineWidth;
				// The icon is inset by config.lineWidth on each side: a 30-pixel cell with
				// lineWidth 2 gets bounds from 2 to 28.
				drawable.setBounds(off, off, cellWidth - off, cellHeight - off);
				drawable.draw(canvas);
			}
		}
	}

	private void drawCellLabel(Canvas canvas, int cellWidth, int cellHeight, int row, int col) {
		if(adapter != null){
			TextPaint usePaint = labelPaint;
			// Cells that have an icon use highlightLabelPaint instead of labelPaint.
			if(adapter.getIcon(col, row) != null){
				usePaint = highlightLabelPaint;
			}
			String label = adapter.getLabel(col, row);
			if(!TextUtils.isEmpty(label)){
				//确保文本在垂直方向上居中
				usePaint.getFontMetricsInt(fontMetrics);
				// Baseline that centres the text box vertically; fontMetrics.top is negative. With
				// cellHeight 30, top -20 and bottom 5: (30 - 25) / 2 + 20 = 22, so the text spans
				// from 2 to 27.
				int y = (config.cellHeight - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
				drawLabel(canvas, usePaint, label, cellWidth / 2, y, col, row);
			}
		}
	}
	
	/**
	 * Subclass hook; x is the cell's horizontal centre and y the baseline, both relative to the
	 * cell.
	 */
	protected void drawLabel(Canvas canvas, TextPaint usePaint, String label, int x, int y, int col, int row){
		canvas.drawText(label, x, y, usePaint);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if(config == null){
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}else{
			// With a config present, the measure specs are ignored and the size comes from the
			// config's total width and height.
			int height = config.getTotalHeight();
			setMeasuredDimension(
				config.getTotalWidth(),
				height
			);
		}
	}

}
