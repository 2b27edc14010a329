/*
 * Shows a list of strings, each in a fixed-width text view inside a padded row built in code
 * rather than inflated. setItems swaps the backing list, and getItem and getItemText read from it
 * by position. getView reuses rows through StringItemViewHolder, building the views once and
 * refilling the text on each call.
 */
package com.os.soft.osssq.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.config2.ConfigIds;
import app.common2.ScreenAdapter;

import java.util.ArrayList;
import java.util.List;

public class StringListAdapter extends BaseAdapter {
	private List<String> items;
	private Context context;

	@Override
	public Object getItem(int position) {
		return getItemText(position);
	}

	public StringListAdapter(Context context) {
		this.items = new ArrayList<String>();
		this.context = context;
	}

	public void setItems(List<String> items) {
		// Does not call notifyDataSetChanged, so a list already on screen shows the new items only
		// after the caller refreshes it. Null becomes an empty list.
		this.items = (items == null) ? new ArrayList<String>() : items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public String getItemText(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StringItemViewHolder holder;
		if (convertView == null) {
			holder = new StringItemViewHolder();
			convertView = holder.createView();
			convertView.setTag(holder);
		} else {
			holder = (StringItemViewHolder) convertView.getTag();
		}

		holder.bind(position);
		return convertView;
	}

	public class StringItemViewHolder {
		private LinearLayout container;
		private TextView textView;

		private View createView() {
			container = new LinearLayout(context);
			int padding = ConfigIds.getPadding16();
			container.setPadding(padding, padding, padding, padding);
			container.setGravity(1);

			textView = new TextView(context);
			// Text width is fixed at a scaled 180, so longer strings wrap within it.
			textView.setLayoutParams(new LinearLayout.LayoutParams(ScreenAdapter.getInstanceCached().scaleInt(180),
					LinearLayout.LayoutParams.WRAP_CONTENT));
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
			container.addView(textView);

			return container;
		}

		private void bind(int position) {
			String text = items.get(position);
			this.textView.setText(text);
		}
	}
}
