/*
 * Shows a list of integers as text rows of a pull-down popup, one row per number in the order
 * given. The constructor stores the list through setNumbers, and getView reuses a view holder
 * whose label is sized from scaled screen units.
 */
package com.os.soft.osssq.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelrimex.lottery.R;

import app.common2.ScreenAdapter;
import app.config2.ConfigIds;

import java.util.ArrayList;

/**
 * 功 能: 整数型下拉菜单适配器.<br>
 */
public class IntegerListAdapter extends BaseAdapter {

	/**
	 * 下拉菜单中显示的数字
	 */
	private ArrayList<Integer> numbers = null;

	private Context context = null;

	public IntegerListAdapter(Context context, ArrayList<Integer> numbers) {
		this.context = context;
		setNumbers(numbers);
	}

	/**
	 * 功 能: 设置下拉菜单的数字列表，为null时使用空列表.<br>
	 * 
	 * @param numbers <br>
	 */
	private void setNumbers(ArrayList<Integer> numbers) {
		// Keeps the caller's list itself, not a copy, so later changes to it appear once the
		// adapter is notified; null becomes an empty list so getCount returns 0.
		if (numbers == null) {
			this.numbers = new ArrayList<Integer>();
		} else
			this.numbers = numbers;
	}

	@Override
	public int getCount() {
		return numbers.size();
	}

	@Override
	public Object getItem(int position) {
		return numbers.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions serve as ids because the same number may appear more than once.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PopupItemViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.lt_common_pull_popup_item, null);
			holder = new PopupItemViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (PopupItemViewHolder) convertView.getTag();
		}
		Integer key = numbers.get(position);
		// String.valueOf on the boxed value prints "null" for a null element.
		holder.label.setText(String.valueOf(key));
		return convertView;
	}

	private class PopupItemViewHolder {
		TextView label;

		public PopupItemViewHolder(View view) {
			bindViews(view);
			applyStyle();
		}

		private void applyStyle() {
			// Top and bottom padding are 24 design units scaled to the screen, and the text size
			// is the shared cell size in pixels.
			final int sixteen = ScreenAdapter
					.getInstanceCached().scaleInt(24);
			final int keyTextSize = ConfigIds.getCellTextSize();
			label.setPadding(0, sixteen, 0, sixteen);
			label.setTextSize(TypedValue.COMPLEX_UNIT_PX, keyTextSize);
		}

		private void bindViews(View view) {
			label = (TextView) view.findViewById(R.id.popup_item_show);
		}
	}
}
