/*
 * Lays out a thanks list four names per row: getCount groups the entries into rows and
 * ThanksRowHolder.populate fills a row's four text views from the matching slice. Each name cell
 * gets a random background from colorBackgrounds when its holder is built, and clicking a name
 * opens ThanksItemClickListener for that entry.
 */
package com.os.soft.osssq.adapters;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.pojo.SpecialThanks;

import app.common2.ScreenAdapter;
import app.config2.ConfigIds;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 功 能: 感谢名单列表的适配器，每行显示4个名字.<br>
 */
public class ThanksAdapter extends BaseAdapter {

	private List<SpecialThanks> thanks = new ArrayList<SpecialThanks>();
	Context context;
	private int[] colorBackgrounds;

	public ThanksAdapter(Context context, List<SpecialThanks> thanks,
			int[] colorBackgrounds) {
		this.context = context;
		// Replaces the empty default with the caller's list as is; it must not be null, since
		// getCount calls size on it.
		this.thanks = thanks;
		this.colorBackgrounds = colorBackgrounds;
	}

	@Override
	public int getCount() {
		int size = thanks.size();
		// Rounds up so a partial last row still shows, e.g. 9 names give 2 + 1 = 3 rows and 8
		// names give 2; an empty list gives 0.
		return size % 4 == 0 ? size / 4 : size / 4 + 1;
	}

	@Override
	public Object getItem(int position) {
		// A row has no single backing item, so getItem returns null and every id is 0.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Log.d(getClass().getSimpleName(), "getView position : " + position);
		Log.d(getClass().getSimpleName(), "getCount : " + getCount());

		ThanksRowHolder holder;
		if (convertView == null) {

			convertView = View.inflate(context,
					R.layout.lt_page_thanks_item, null);
			holder = new ThanksRowHolder(convertView);

			convertView.setTag(holder);
		} else {
			holder = (ThanksRowHolder) convertView.getTag();
		}

		holder.populate(position);
		return convertView;
	}

	class ThanksRowHolder {

		private LinearLayout container;

		private TextView[] textViews = new TextView[4];

		public ThanksRowHolder(View view) {
			bindViews(view);
			applyStyle();
		}

		/** 所属的适配器 */
		ThanksAdapter getAdapter() {
			return ThanksAdapter.this;
		}

		private void bindViews(View view) {
			container = (LinearLayout) view.findViewById(R.id.thanks_item_linear);
			textViews[0] = (TextView) view.findViewById(R.id.thanks_item_text1);
			textViews[1] = (TextView) view.findViewById(R.id.thanks_item_text2);
			textViews[2] = (TextView) view.findViewById(R.id.thanks_item_text3);
			textViews[3] = (TextView) view.findViewById(R.id.thanks_item_text4);
		}

		private void applyStyle() {
			Log.d(getClass().getSimpleName(), "textContainer getLayoutParams(): " + container.getLayoutParams());
			
			final int padding = ScreenAdapter.getInstanceCached()
					.scaleInt(8);

			final int margin = ScreenAdapter.getInstanceCached()
					.scaleInt(10);
			
			for (TextView textView : textViews) {
				// Colors are picked once per new holder, so a recycled row keeps its colors;
				// colorBackgrounds must not be empty, because Random.nextInt rejects a bound of 0.
				textView.setBackgroundResource(colorBackgrounds[new Random().nextInt(colorBackgrounds.length)]);
				textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						ConfigIds.getTextSize28());
				textView.setPadding(padding, padding, padding, padding);
				textView.getLayoutParams().height = ScreenAdapter
						.getInstanceCached().scaleInt(36 * 3);
				((MarginLayoutParams) textView.getLayoutParams()).setMargins(
						margin, padding, margin, padding);
			}

		}

		public void populate(int position) {

			SpecialThanks tmp = null;
			SpecialThanks[] ts = new SpecialThanks[] { null, null, null, null };

			int pos = 0;
			// Copies at most 4 entries starting at position * 4, e.g. row 2 of 9 names reads only
			// index 8 and leaves the other three slots null.
			for (int i = position * 4; pos < 4 && i < thanks.size(); i++, pos++) {

				tmp = thanks.get(i);
				ts[pos] = tmp;
			}

			for (int i = 0; i < ts.length; i++) {
				if (ts[i] != null) {
					tmp = ts[i];
					textViews[i].setVisibility(View.VISIBLE);
					StringBuilder sb = new StringBuilder(tmp.getUserName());

					// Names longer than 3 characters are cut to their first 3 plus "...", e.g. a 6
					// character name shows 3 characters and the dots.
					if (sb.length() > 3) {
						sb.delete(3, sb.length());
						sb.append("...");
					}

					textViews[i].setText(sb);
					// The listener is replaced on each populate so a recycled row opens the entry
					// it now shows.
					textViews[i].setOnClickListener(new ThanksItemClickListener(
							this, tmp));
				} else {
					// INVISIBLE rather than GONE keeps the space of empty cells, so names in a
					// short last row stay in their columns.
					textViews[i].setVisibility(View.INVISIBLE);
				}
			}
			Log.d(getClass().getSimpleName(), "populate position : " + position);
		}
	}
}
