package com.os.soft.osssq.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.pojo.ExpertForecast;
import com.os.soft.osssq.pojo.ExpertInfo;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.ViewFinders;

import app.common2.ScreenAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyExpertForecastHistoryAdapter extends BaseAdapter {

	private List<ExpertForecast> forecasts = new ArrayList<>();
	Context context;
	ExpertInfo expertInfo;

	public MyExpertForecastHistoryAdapter(Context context,ExpertInfo expertInfo) {
		super();
		this.context = context;
		this.expertInfo = expertInfo;
	}

	/**
	 * Appends to the current list, which may be the caller's list from setForecasts. Passing null
	 * throws from addAll.
	 */
	public void addForecasts(List<ExpertForecast> data) {
		forecasts.addAll(data);
		notifyDataSetChanged();
	}

	/**
	 * Null is ignored. The list is kept by reference.
	 */
	public void setForecasts(List<ExpertForecast> data) {
		if (data != null) {
			this.forecasts = data;
			notifyDataSetChanged();
		}
	}

	/**
	 * getView reads expertInfo for every row, so it must be set before the list shows rows.
	 */
	public boolean isExpertInfoMissing() {
		return this.expertInfo == null;
	}

	public void setExpertInfo(ExpertInfo expertInfo) {
		this.expertInfo = expertInfo;
	}


	@Override
	public int getCount() {
		return this.forecasts.size();
	}

	@Override
	public Object getItem(int position) {
		return this.forecasts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.lt_page_my_expert_forecast_history_item, null);
			holder = new ItemViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}
		// the first row of a published expert shows the forecast still in progress
		if(expertInfo.getIsPublished()&&position == 0){
			holder.bindPublishedHeader();
		} else{
			holder.bindForecast(position);
		}
		// Every row gets a listener, including the published header row.
		holder.bindClickListener(position);
		return convertView;
	}

	class ItemViewHolder {

		@Bind(R.id.history_item_going)
		TextView txtGoing;
		@Bind(R.id.history_item_issue)
		TextView txtIssue;
		@Bind(R.id.history_item_experience)
		TextView txtExpertence;
		@Bind(R.id.history_item_hit)
		TextView txtHit;
		@Bind(R.id.history_item_forecast_income)
		TextView txtForecastIncome;
		@Bind(R.id.history_item_reward_income)
		TextView txtRewardIncome;
		@Bind(R.id.history_item_charge)
		View viewCharge;
		@Bind(R.id.history_item_indicator)
		ImageView indicator;
		View itemView;

		public ItemViewHolder(View v) {
			ButterKnife.bind(this, v);
			this.itemView = v;
			setupViews(v);
		}

		/**
		 * The header always shows forecasts.get(0). It shows "--" for experience and hit, and also
		 * for incomes that are null or zero. The income setters treat "--" as non-numeric and grey
		 * it.
		 */
		private void bindPublishedHeader(){
			ExpertForecast forecast = forecasts.get(0);
			txtGoing.setVisibility(View.VISIBLE);
			viewCharge.setVisibility(View.GONE);
			txtIssue.setTextColor(context.getResources().getColor(R.color.text_red));
			txtIssue.setText(context.getString(R.string.lottery_issue,forecast.getIssue()));
			txtExpertence.setText(context.getString(R.string.my_expert_item_experience, "--"));
			txtHit.setText(context.getString(R.string.my_expert_item_hit, "--"));
			ViewFinders.textView().textColor(context.getResources().getColor(R.color.text_gray)).applyToAll(txtExpertence,txtHit);
			setForecastIncome(forecast.getConsumeIncome() == null || forecast.getConsumeIncome().intValue() == 0 ? "--" : String
					.valueOf(forecast.getConsumeIncome()));
			setRewardIncome(forecast.getBestowIncome() == null || forecast.getBestowIncome().intValue() == 0 ? "--" : String.valueOf(forecast.getBestowIncome()));
		}

		private void bindForecast(int position) {
			SpannableStringBuilder stb;
			ExpertForecast forecast = forecasts.get(position);
			if(forecast.isCharge()){
				viewCharge.setVisibility(View.VISIBLE);
			}else{
				viewCharge.setVisibility(View.GONE);
			}
			// Views are recycled, so state left by the header row (visible txtGoing, red issue,
			// grey texts) must be reset here.
			txtGoing.setVisibility(View.GONE);
			ViewFinders.textView().textColor(context.getResources().getColor(R.color.text_dark)).applyToAll(txtExpertence,txtHit,txtForecastIncome,txtRewardIncome);
			txtIssue.setTextColor(context.getResources().getColor(R.color.text_dark));
			txtIssue.setText(context.getString(R.string.lottery_issue, forecast.getIssue()));

			if (forecast.getExperience() > 0) {
				stb = new SpannableStringBuilder(context.getString(R.string.my_expert_item_experience, "+" + forecast.getExperience()));
				// The red span starts at index 2, so the first two characters of the formatted
				// experience string keep the default colour. Changing that string's prefix moves
				// the split.
				stb.setSpan(
						new ForegroundColorSpan(context.getResources().getColor(R.color.text_red)),
						2, stb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else {
				stb = new SpannableStringBuilder(context.getString(R.string.my_expert_item_experience, forecast.getExperience()));
				stb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_gray)), 0, stb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			txtExpertence.setText(stb);

			if (forecast.getHitCount() > 0) {
				stb = new SpannableStringBuilder(context.getString(R.string.my_expert_item_hit, "+" + forecast.getHitCount()));
				stb.setSpan(
						new ForegroundColorSpan(context.getResources().getColor(R.color.text_red)),
						2, stb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else {
				stb = new SpannableStringBuilder(context.getString(R.string.my_expert_item_hit, forecast.getHitCount()));
				stb.setSpan(
						new ForegroundColorSpan(context.getResources().getColor(R.color.text_gray)),
						0, stb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			txtHit.setText(stb);
			// A null income shows "0", which takes the grey branch because it is not above zero.
			setForecastIncome(forecast.getConsumeIncome() == null ? "0" : String.valueOf(forecast.getConsumeIncome()));
			setRewardIncome(forecast.getBestowIncome() == null ? "0" : String.valueOf(forecast.getBestowIncome()));


		}

		/**
		 * Expects a plain decimal such as "12.5", or a non-numeric marker like "--". Only digits
		 * and dots match the pattern. Anything else, including negatives, is shown grey after the
		 * label.
		 */
		private void setForecastIncome(String forecastIncome){
			int resource;
			String text;
			SpannableStringBuilder stb;
			Pattern pattern = Pattern.compile("[0-9.]*");
			Matcher matcher = pattern.matcher(forecastIncome);
			if(matcher.matches()){
				BigDecimal fi = new BigDecimal(forecastIncome);
				// Above 99999 the text is built inline with a line break. For example, 123456
				// gives "预测收入\n￥123456元". The label is four characters, so the red span from index
				// 4 covers the amount only.
				if(fi.intValue() > 99999){
					text = "预测收入\n\uffe5"+fi+"元";
					stb = new SpannableStringBuilder(text);
				}else{
					stb = new SpannableStringBuilder(context.getString(R.string.my_expert_item_forecast_income,fi));
				}
				// A zero value such as "0" or "0.00" greys the whole text.
				if(fi.floatValue() > 0){
					stb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_red)), 4, stb.length(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}else{
					stb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_gray)), 0, stb.length(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}else{
				resource = R.color.text_gray;
				text = "预测收入"+forecastIncome;
				stb = new SpannableStringBuilder(text);
				stb.setSpan(new ForegroundColorSpan(context.getResources().getColor(resource)), 0, stb.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

			this.txtForecastIncome.setText(stb);
		}

		/**
		 * Same rules as setForecastIncome, with the four-character label 打赏收入.
		 */
		private void setRewardIncome(String rewardIncome){
			int resource;
			String text;
			SpannableStringBuilder stb;
			Pattern pattern = Pattern.compile("[0-9.]*");
			Matcher matcher = pattern.matcher(rewardIncome);
			if(matcher.matches()){
				BigDecimal fi = new BigDecimal(rewardIncome);
				if(fi.intValue() > 99999){
					text = "打赏收入\n\uffe5"+fi+"元";
					stb = new SpannableStringBuilder(text);
				}else{
					stb = new SpannableStringBuilder(context.getString(R.string.my_expert_item_reward_income,fi));
				}
				if(fi.floatValue() > 0){
					stb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_red)), 4, stb.length(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}else{
					stb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_gray)), 0, stb.length(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}else{
				resource = R.color.text_gray;
				text = "打赏收入"+rewardIncome;
				stb = new SpannableStringBuilder(text);
				stb.setSpan(new ForegroundColorSpan(context.getResources().getColor(resource)), 0, stb.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

			this.txtRewardIncome.setText(stb);
		}

		private void bindClickListener(int position){
			final ExpertForecast forecast = forecasts.get(position);
			// A null entry gets no listener.
			if(forecast != null){
				itemView.setOnClickListener(new ForecastClickListener(this, position, forecast));
			}
		}

		private void setupViews(View v) {
			// Padding is scaled through ScreenScaler, unlike the raw values given to ViewFinders
			// below.
			v.setPadding(
					ScreenAdapter.getInstanceCached().scaleInt(26),
					ScreenAdapter.getInstanceCached().scaleInt(16),
					ScreenAdapter.getInstanceCached().scaleInt(26),
					ScreenAdapter.getInstanceCached().scaleInt(16));
			LotteryViewStyler.setSmallImageSize(indicator);
			ViewFinders.view().marginLeft(12).applyTo(indicator);
			ViewFinders.view().width(32).height(32).applyTo(viewCharge);
			Drawable drawable = context.getResources().getDrawable(R.drawable.icon_expert_forecast_history_new_lab);
			// The 55 by 22 bounds are scaled first, because setCompoundDrawables uses the
			// drawable's own bounds.
			drawable.setBounds(0, 0, ScreenAdapter.getInstanceCached().scaleInt(55), ScreenAdapter.getInstanceCached().scaleInt(22));
			txtGoing.setCompoundDrawables(drawable,null,null,null);
			txtGoing.setCompoundDrawablePadding(ScreenAdapter.getInstanceCached().scaleInt(16));
			ViewFinders.textView().textSize(28).marginRight(10).applyToAll(txtIssue,txtGoing);
			ViewFinders.textView().textSize(22).marginTop(35).applyToAll(txtExpertence,txtHit,txtForecastIncome,txtRewardIncome);
		}
	}
}
