/*
 * Lists withdrawal records, one row per WithdrewLine showing channel, date, amount, audit status
 * and an optional remark. replaceAll swaps in a new list and addAll appends pages to it, both
 * redrawing the list, while getLastId reports the number of the last record. Each row's view is
 * built and styled once by WithdrewRecordHolder.createView through the activity, then refilled by
 * bind on every getView call.
 */
package com.os.soft.osssq.adapters;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.pojo.WithdrewLine;
import com.os.soft.osssq.utils.ViewFinders;
import com.os.soft.rad.activity.AbstractBaseActivity;

import app.common2.FormatUtil;
import app.common2.ScreenAdapter;
import app.common2.StringUtils;
import app.config2.ConfigIds;
import app.config2.LotteryEnums;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class WithdrewRecordAdapter extends BaseAdapter {

	private List<WithdrewLine> records = new ArrayList<WithdrewLine>();

	private AbstractBaseActivity activity;

	public WithdrewRecordAdapter(AbstractBaseActivity mainActivity) {
		this.activity = mainActivity;
	}

	/**
	 * Keeps the given list itself, not a copy, so later addAll calls append into that same list;
	 * null becomes an empty list.
	 */
	public void replaceAll(List<WithdrewLine> list) {
		if (list == null)
			records = new ArrayList<WithdrewLine>();
		else
			records = list;

		notifyDataSetChanged();
	}

	public void addAll(List<WithdrewLine> list) {
		// Null or empty pages are ignored without redrawing.
		if (list != null && list.size() > 0) {
			records.addAll(list);
			notifyDataSetChanged();
		}
	}

	public long getLastId() {
		// Returns -1 when empty, otherwise the withdrawal number of the last record in list order,
		// e.g. records ending with number 42 give 42.
		return records.size() == 0 ? -1 : records.get(records.size() - 1).getWithdrewNo();
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WithdrewRecordHolder holder = null;
		if (convertView == null) {
			// The holder builds its own view, so the tag set here is how a recycled view finds its
			// holder again.
			holder = new WithdrewRecordHolder();
			convertView = holder.createView();
			convertView.setTag(holder);
		} else {
			holder = (WithdrewRecordHolder) convertView.getTag();
		}

		if (records != null && records.size() > 0) {
			holder.bind(position);
		}

		return convertView;
	}

	private class WithdrewRecordHolder {

		private LinearLayout itemContainer;
		private TextView typeView;
		private TextView dateView;
		private TextView amountView;
		private TextView statusView;

		private LinearLayout remarkContainer;
		private TextView remarkView;

		private ImageView imageView;

		private View createView() {
			itemContainer = (LinearLayout) activity
					.inflateView(R.layout.lt_page_cash_record_item);

			remarkContainer = (LinearLayout) itemContainer
					.findViewById(R.id.cashRecord_item_remark_container);

			final int lf = ConfigIds.getPadding24();
			final int tp = ConfigIds.getPadding16();
			final int rt = lf;
			// Left and right padding come from getPadding24(), and top and bottom padding from
			// getPadding16().
			itemContainer.setPadding(lf, tp, rt, ConfigIds.getPadding16());

			typeView = (TextView) itemContainer
					.findViewById(R.id.cashRecord_item_txtType);
			dateView = (TextView) itemContainer
					.findViewById(R.id.cashRecord_item_txtDate);
			amountView = (TextView) itemContainer
					.findViewById(R.id.cashRecord_item_txtAmount);
			statusView = (TextView) itemContainer
					.findViewById(R.id.cashRecord_item_txtStatus);

			remarkView = (TextView) itemContainer.findViewById(R.id.cashRecord_item_remarkTxt);

			// Type and amount use a scaled 32 unit size, while date, status and remark use the
			// shared 28 size.
			final int bigTextSize = ScreenAdapter
					.getInstanceCached().scaleInt(32);
			typeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, bigTextSize);
			dateView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
			amountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, bigTextSize);
			statusView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());

			remarkView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());

			imageView = (ImageView) itemContainer.findViewById(R.id.cashRecord_item_image);
			// 调整图片大小以适应屏幕放大或缩小的比例

			ViewFinders
					.view()
					.width(28)
					.height(28)
					.margins(10, 10, 10, 10)
					.apply(imageView);

			return itemContainer;
		}

		/**
		 * Every field is rewritten on each call, because row views are recycled between records.
		 */
		private void bind(int position) {
			WithdrewLine record = records.get(position);

			typeView.setText(LotteryEnums.WithdrawChannel.fromCode(
					record.getPayType()).getLabel());
			// Dates are normalized with the single pattern yyyy-MM-dd.
			dateView.setText(FormatUtil.normalizeDate(
					record.getCreatedDate(), new String[] { "yyyy-MM-dd" }));

			// Amounts always show two decimals, e.g. 12.5 becomes 12.50, and are inserted into the
			// amount string resource.
			DecimalFormat df = new DecimalFormat("0.00");
			amountView.setText(activity.getString(R.string.cashRecord_item_txt_amount, df.format(record.getWithdrewAmount())));
			
			statusView.setText(LotteryEnums.AuditStatus.fromCode(record.getStatus()).getLabel());

			// 有备注时显示备注面板
			if ( !StringUtils.isEmpty(record.getRemark()) ) {
				remarkContainer.setVisibility(View.VISIBLE);
				remarkView.setText(record.getRemark());
			} else {
				// GONE hides the remark and removes its space, and resetting it here keeps a
				// recycled row from showing an earlier record's remark.
				remarkContainer.setVisibility(View.GONE);
			}
		}
	}

}
