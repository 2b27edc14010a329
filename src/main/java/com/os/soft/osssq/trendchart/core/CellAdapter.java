/*
 * Supplies a GridChart with each cell's label and icon by column and row, and says which cells are
 * highlighted.
 */
package com.os.soft.osssq.trendchart.core;

import android.graphics.drawable.Drawable;

public abstract class CellAdapter {

	public abstract String getLabel(int col, int row);
	
	public abstract Drawable getIcon(int col, int row);
	
	/**
	 * By default no cell is highlighted, so the chart draws no connecting path.
	 */
	public boolean isHighlighted(int col, int row){
		return false;
	}
	
}
