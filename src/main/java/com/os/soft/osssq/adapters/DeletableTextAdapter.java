/*
 * Shows a list of titled items, each row a horizontal strip with a delete icon before the title,
 * and switches every row between normal and delete mode. The item list and the mode live in the
 * adapter. getView builds one holder per new row view, keeps it in the view's tag, and rebinds it
 * to the row's item on every call. Binding sets the title, shows or hides the icon by the mode,
 * and attaches fresh click handlers for the row and the icon that carry that row's item.
 */
package com.os.soft.osssq.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrimex.lottery.R;

import java.util.ArrayList;
import java.util.List;
import app.common2.BitmapUtils;
import app.common2.ScreenAdapter;
import app.config2.ConfigIds;

public class DeletableTextAdapter extends BaseAdapter {
	private boolean deleteMode;
	private Context context;
	OnItemActionListener itemActionListener;
	OnItemActionListener deleteListener;
	/**
	 * Never null: setItems swaps a null argument for an empty list, so getCount can read the size
	 * directly.
	 */
	private List<ItemData> items = new ArrayList<ItemData>();

	public DeletableTextAdapter(Context context) {
		this.context = context;
	}

	public void setItems(List<ItemData> items) {
		// The given list is kept as is, not copied, so later changes to it show up after the next
		// redraw.
		this.items = items == null ? new ArrayList<ItemData>() : items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		DeletableItemViewHolder holder;
		if (view == null) {
			holder = new DeletableItemViewHolder();
			view = holder.createView();
			view.setTag(holder);
		} else {
			holder = (DeletableItemViewHolder) view.getTag();
		}
		if (items != null && !items.isEmpty()) {
			holder.bindItem(position);
		}

		return view;
	}

	public void setItemActionListener(OnItemActionListener itemActionListener) {
		this.itemActionListener = itemActionListener;
	}

	public void setDeleteListener(OnItemActionListener listener) {
		this.deleteListener = listener;
	}

	public void setDeleteMode(boolean deleteMode) {
		// The redraw rebinds every visible row, which is what shows or hides their delete icons.
		this.deleteMode = deleteMode;
		notifyDataSetChanged();
	}

	public boolean isDeleteMode() {
		return this.deleteMode;
	}

	public interface OnItemActionListener {
		void onItemAction(View view, ItemData itemData);
	}

	public static class ItemData {
		private String title;
		private Object payload;

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public Object getPayload() {
			return payload;
		}

		public void setPayload(Object payload) {
			this.payload = payload;
		}
	}

	class DeletableItemViewHolder {
		final DeletableTextAdapter adapter = DeletableTextAdapter.this;
		private LinearLayout container;
		private TextView titleView;
		private ImageView deleteIcon;

		private DeletableItemViewHolder() {
		}

		private View createView() {
			this.container = new LinearLayout(context);
			this.container.setOrientation(LinearLayout.HORIZONTAL);
			this.container.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			this.titleView = new TextView(context);
			this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
			this.titleView.setTextColor(context.getResources().getColor(R.color.text_dark));
			int padding = ScreenAdapter.getInstanceCached().scaleInt(20);
			this.titleView.setPadding(0, padding, 0, padding);

			this.deleteIcon = new ImageView(context);
			int width = ScreenAdapter.getInstanceCached().scaleInt(32);
			int height = width;
			// LinearLayout.LayoutParams extends MarginLayoutParams, so the margin casts below work
			// only because these params are set first.
			this.deleteIcon.setLayoutParams(new LinearLayout.LayoutParams(width, height));
			this.deleteIcon.setScaleType(ImageView.ScaleType.CENTER);
			this.deleteIcon.setImageDrawable(BitmapUtils.loadResourceScaled(context, R.drawable.forecast_record_item_delete, width, height));

			((ViewGroup.MarginLayoutParams) this.deleteIcon.getLayoutParams()).rightMargin = ScreenAdapter.getInstanceCached().scaleInt(8);
			((ViewGroup.MarginLayoutParams) this.deleteIcon.getLayoutParams()).leftMargin = ScreenAdapter.getInstanceCached().scaleInt(2);
			this.container.addView(this.deleteIcon);
			this.container.addView(this.titleView);
			return this.container;
		}

		private void bindItem(int position) {
			ItemData item = items.get(position);
			this.titleView.setText(item.getTitle());
			// Each bind in delete mode replays the slide-in animation; INVISIBLE rather than GONE
			// keeps the icon's width so titles don't shift when the mode changes.
			if (deleteMode) {
				this.deleteIcon.setVisibility(View.VISIBLE);
				this.deleteIcon.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_left));
			} else {
				this.deleteIcon.setVisibility(View.INVISIBLE);
			}
			// New listeners on every bind, so a recycled view reports the item it now shows, not
			// the one it held before.
			this.container.setOnClickListener(new HolderClickListener(this, item));
			this.deleteIcon.setOnClickListener(new HolderDetailClickListener(this, item));
		}
	}
}
