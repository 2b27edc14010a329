/*
 * List adapter for history rows. Each row shows an issue number in red and then the unlocked and
 * locked counts, and opens a detail view on click through HistoryDetailClickListener. Items come
 * from setItems (replace) or addItems (append); getView reuses rows through a tagged
 * ItemViewWrapper that styles once and rebinds per position.
 */
package com.os.soft.osssq.adapters;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.pojo.NumberDistribute;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.ViewFinders;
import com.os.soft.rad.activity.AbstractBaseActivity;

import app.common2.ScreenAdapter;
import app.common2.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 方案-风景线-历史分布列表适配器
 * @ClassName:My1772HistoryAdapter
 */
public class My1772HistoryAdapter extends BaseAdapter {
	
    private List<NumberDistribute> distributes;
    Context context;
    
	public My1772HistoryAdapter(Context context) {
		super();
		this.distributes = new ArrayList<NumberDistribute>();
		this.context = context;
	} 
	
	/**
	 * Keeps the caller's list itself rather than a copy, so later changes to it show up here. A
	 * null list is ignored, while an empty list clears the rows.
	 */
	public void setItems(List<NumberDistribute> data){
		if(data != null){
			this.distributes = data;
			notifyDataSetChanged();
		}
	}
	
	/**
	 * Appends into whatever list is current, which after setItems is the caller's list. Empty
	 * input is skipped without a refresh.
	 */
	public void addItems(List<NumberDistribute> data){
		if(!StringUtils.isEmpty(data)){
			this.distributes.addAll(data);
			notifyDataSetChanged();
		}
	}
	@Override
	public int getCount() {
		return this.distributes.size();
	}

	@Override
	public Object getItem(int position) {
		return this.distributes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewWrapper viewWrapper = null;
    	if(convertView == null){
    		convertView = ((AbstractBaseActivity)context).inflateView(R.layout.lt_page_history_star_item);
    		viewWrapper = new ItemViewWrapper(convertView);
    		convertView.setTag(viewWrapper);
    	}else{
    		viewWrapper = (ItemViewWrapper) convertView.getTag();
    	}
    	viewWrapper.bindData(position);
		return convertView;
	}

	class ItemViewWrapper{
		final My1772HistoryAdapter adapter = My1772HistoryAdapter.this;
		View itemView;
		@Bind(R.id.history_star_item_arrow)
		ImageView array;
		@Bind(R.id.history_star_item_txt)
		TextView txtDesc;
		
		public ItemViewWrapper(View itemView) {
			ButterKnife.bind(this, itemView);
			this.itemView = itemView;
			this.setupViews();
		}

		/**
		 * Only the issue span is red, over its full length; the counts are appended after it with
		 * no span, so they keep the view's default colour. The click listener is created anew on
		 * every bind because a reused row must point to its current item.
		 */
		private void bindData(int position){
			final NumberDistribute distribute = distributes.get(position);
			SpannableStringBuilder sb = new SpannableStringBuilder();
			SpannableString span_issue = new SpannableString(context.getString(R.string.lottery_issue, distribute.getIssue()));
			span_issue.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_red)), 0, span_issue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			sb.append(span_issue);
			sb.append("  解锁号码：" + distribute.getUnlockedCount() + "\u3000\u3000\u3000未解锁号码：" + distribute.getLockCount());
			this.txtDesc.setText(sb);
			this.itemView.setOnClickListener(new HistoryDetailClickListener(this, distribute));
		}

		private void setupViews() {
			// One scaled value is used for all four sides, so the padding grows or shrinks with
			// the screen.
			int padding = ScreenAdapter.getInstanceCached().scaleInt(36);
			this.itemView.setPadding(padding, padding, padding, padding);
        	LotteryViewStyler.setSmallImageSize(this.array);
        	ViewFinders.textView().textSize(28).apply(this.txtDesc);
		}
	}
}
