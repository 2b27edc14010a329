/*
 * Shows a member's charge records as list rows with type, date, amount and status. setLines
 * replaces the whole list and addLines appends a further batch, and both notify the list.
 * getLastChargeNo exposes the last loaded record's number. Rows are built once per created view by
 * ChargeRecordViewHolder.createView and refilled by bind.
 */
package com.os.soft.osssq.adapters;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.pojo.MemberChargeLine;
import com.os.soft.rad.activity.AbstractBaseActivity;

import app.config2.ConfigIds;
import app.config2.LotteryEnums.ChargeStatus;
import app.config2.LotteryEnums.ChargeType;
import app.common2.FormatUtil;
import app.common2.ScreenAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 充值记录列表
 */
public class ChargeRecordAdapter extends BaseAdapter {
	private AbstractBaseActivity activity;
	private List<MemberChargeLine> lines;

	public ChargeRecordAdapter(AbstractBaseActivity activity) {
		this.lines = new ArrayList<MemberChargeLine>();
		this.activity = activity;
	}

	public void setLines(List<MemberChargeLine> lines) {
		// Keeps the caller's list object, so later addLines calls append into it. Null becomes a
		// fresh empty list.
		this.lines = (lines == null) ? new ArrayList<MemberChargeLine>() : lines;
		this.notifyDataSetChanged();
	}

	public void addLines(List<MemberChargeLine> lines) {
		// A null or empty batch changes nothing and triggers no refresh.
		if (lines != null && lines.size() > 0) {
			this.lines.addAll(lines);
			this.notifyDataSetChanged();
		}
	}

	public String getLastChargeNo() {
		// Returns "-1" when nothing is loaded, otherwise the charge number of the last line in
		// list order.
		return lines.size() == 0 ? "-1" : lines.get(lines.size() - 1)
				.getChargeNo();
	}

	@Override
	public int getCount() {
		return this.lines.size();
	}

	@Override
	public Object getItem(int position) {
		return this.lines.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they shift when lines are replaced.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChargeRecordViewHolder holder;
		if (convertView == null) {
			holder = new ChargeRecordViewHolder();
			convertView = holder.createView();
			convertView.setTag(holder);
		} else {
			holder = (ChargeRecordViewHolder) convertView.getTag();
		}

		if (this.lines != null && this.lines.size() > 0) {
			holder.bind(position);
		}
		return convertView;
	}

	private class ChargeRecordViewHolder {
		private LinearLayout itemLayout;
		private TextView typeText;
		private TextView dateText;
		private TextView amountText;
		private TextView statusText;

		/**
		 * Inflates the row and fixes paddings and text sizes once per created view; bind only
		 * changes the text.
		 */
		private View createView() {
			itemLayout = (LinearLayout) activity
					.inflateView(R.layout.lt_page_cash_record_item);
			int padding = ConfigIds.getPadding24();
			itemLayout.setPadding(padding, ConfigIds.getPadding16(), padding, ConfigIds.getPadding16());
			this.typeText = (TextView) itemLayout
					.findViewById(R.id.cashRecord_item_txtType);
			this.dateText = (TextView) itemLayout
					.findViewById(R.id.cashRecord_item_txtDate);
			this.amountText = (TextView) itemLayout
					.findViewById(R.id.cashRecord_item_txtAmount);
			this.statusText = (TextView) itemLayout
					.findViewById(R.id.cashRecord_item_txtStatus);

			// padding is reused here as a scaled text size of 32 for the type and amount texts.
			padding = ScreenAdapter.getInstanceCached().scaleInt(
					32);
			this.typeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, padding);
			this.dateText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					ConfigIds.getTextSize28());
			this.amountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, padding);
			this.statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					ConfigIds.getTextSize28());
			return itemLayout;
		}

		private void bind(int position) {
			MemberChargeLine cashRecord = lines.get(position);

			this.typeText.setText(ChargeType.fromCode(
					cashRecord.getChargeType()).getDescription());
			// Status 0 shows the success time, and any other status shows the creation time, both
			// formatted as yyyy-MM-dd.
			if (cashRecord.getStatus() == 0)
				this.dateText.setText(FormatUtil.formatDate(
						cashRecord.getSuccessDateTime(),
						new String[] { "yyyy-MM-dd" }));
			else
				this.dateText.setText(FormatUtil.formatDate(
						cashRecord.getCreateDateTime(),
						new String[] { "yyyy-MM-dd" }));
			// Formats with two fixed decimals, e.g. 12.5 becomes "12.50", and inserts the result
			// into the amount string resource.
			DecimalFormat format = new DecimalFormat("0.00");
			this.amountText.setText(activity.getString(
					R.string.cashRecord_item_txt_amount,
					format.format(cashRecord.getAmount())));

			ChargeStatus status = ChargeStatus.fromCode(cashRecord.getStatus());
			String statusDesp;
			// A code that maps to ChargeStatus.Default shows the generic error string instead of
			// that status's description.
			if (status == ChargeStatus.Default)
				statusDesp = activity.getString(R.string.chargeRecord_item_txt_error);
			else
				statusDesp = status.getDescription();
			this.statusText.setText(statusDesp);
		}

	}
}
