/*
 * Lists point records, one row per record with its memo, creation date and a signed amount.
 * Records arrive through setItems, which replaces the list, or addItems, which appends to it.
 * getView reuses a holder kept in each row view's tag and rebinds it by position, and getLastId
 * returns the id of the final record, or -1 when there are none.
 */
package com.os.soft.osssq.adapters;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.pojo.IntegralRecord;
import com.os.soft.rad.activity.AbstractBaseActivity;

import java.util.ArrayList;
import java.util.List;
import app.common2.FormatUtil;
import app.common2.ScreenAdapter;
import app.config2.ConfigIds;
import app.config2.LotteryEnums;

public class IntegralRecordAdapter extends BaseAdapter {
	private AbstractBaseActivity activity;
	private List<IntegralRecord> records = new ArrayList<IntegralRecord>();

	public IntegralRecordAdapter(AbstractBaseActivity activity) {
		this.activity = activity;
	}

	public void setItems(List<IntegralRecord> integralRecords) {
		// Stored without copying, so addItems later appends into the caller's list.
		this.records = integralRecords == null ? new ArrayList<IntegralRecord>() : integralRecords;
		notifyDataSetChanged();
	}

	public void addItems(List<IntegralRecord> integralRecords) {
		// Null or empty input is ignored, so no redraw is triggered.
		if (integralRecords != null && integralRecords.size() > 0) {
			this.records.addAll(integralRecords);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return this.records.size();
	}

	@Override
	public Object getItem(int i) {
		return records.get(i);
	}

	@Override
	public long getItemId(int i) {
		// Ids are list positions, not record ids.
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		IntegralViewHolder holder;
		if (view == null) {
			holder = new IntegralViewHolder();
			view = holder.createView();
			view.setTag(holder);
		} else {
			holder = (IntegralViewHolder) view.getTag();
		}
		if (records != null && records.size() > 0) {
			holder.bindRecord(i);
		}

		return view;
	}

	public long getLastId() {
		// Example: with records whose ids are 40, 39, 38 in that order this returns 38; an empty
		// list gives -1.
		return this.records.size() == 0 ?
				-1 : this.records.get(this.records.size() - 1).getId();
	}

	private class IntegralViewHolder {
		private LinearLayout container;
		private TextView memoView;
		private TextView dateView;
		private TextView integralView;

		private View createView() {
			this.container = (LinearLayout) IntegralRecordAdapter.this.activity.inflateView(R.layout.lt_page_integral_record_item);
			int padding = ConfigIds.getPadding24();
			this.container.setPadding(padding, ConfigIds.getPadding16(), padding, ConfigIds.getPadding16());
			this.memoView = (TextView) this.container.findViewById(R.id.integralRecord_item_txtIntegralMeno);
			this.dateView = (TextView) this.container.findViewById(R.id.integralRecord_item_txtDate);
			this.integralView = (TextView) this.container.findViewById(R.id.integralRecord_item_txtIntegral);
			// Memo and amount share one size scaled from 32 units, while the date uses the shared
			// size-28 text.
			int textorgScale = ScreenAdapter.getInstanceCached().scaleInt(32);
			memoView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textorgScale);
			dateView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
			integralView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textorgScale);
			return this.container;
		}

		private void bindRecord(int position) {

			IntegralRecord record = IntegralRecordAdapter.this.records.get(position);
			this.memoView.setText(record.getMemo());

			dateView.setText(FormatUtil.formatDate(record.getCreatedDate(),
					new String[]{"yyyy-MM-dd"}));
			// Any type other than Income is shown as a deduction: an amount of 15 becomes "-15" in
			// red, while Income gives "+15" in green.
			if (record.getType() == LotteryEnums.BalanceDirection.Income) {
				this.integralView.setText("+" + String.valueOf(record.getIntegral()));
				this.integralView.setTextColor(activity.getResources().getColor(R.color.text_green));
			} else {
				this.integralView.setText("-" + String.valueOf(record.getIntegral()));
				this.integralView.setTextColor(activity.getResources().getColor(R.color.text_red));
			}
		}
	}
}
