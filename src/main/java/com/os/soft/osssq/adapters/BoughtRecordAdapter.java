/*
 * List adapter for bought betting plans. The plan list is sorted by ascending issue when the
 * adapter is built and on every update. Each row is built by an ItemViewHolder, which inflates a
 * fresh item layout into its reusable root, styles it from configured sizes, and fills in the
 * creation date, the numbers and the award status. Award status comes from drawn data that is
 * looked up by issue in BoughtPlanCache. Row clicks open the plan detail screen, and long presses
 * go to the listener set through setOnItemLongClickListener.
 */
package com.os.soft.osssq.adapters;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common2.FormatUtil;
import app.config2.ConfigIds;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.business.BoughtPlanCache;
import com.os.soft.osssq.pojo.BoughtPlan;
import com.os.soft.osssq.pojo.BoughtPlanAward;
import com.os.soft.osssq.pojo.DrawnData;
import com.os.soft.osssq.utils.LotteryPlanUtils;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.rad.activity.AbstractBaseActivity;

import java.util.Collections;
import java.util.List;

/**
 * 已购买的投注计划列表适配器.
 */
public class BoughtRecordAdapter extends BaseAdapter {

	/**
	 * Collections.sort sorts the caller's list in place, so the caller also sees the new order.
	 * The list must be non-null and mutable.
	 */
	public BoughtRecordAdapter(AbstractBaseActivity activity, List<BoughtPlan> plans) {
		this.activity = activity;
		this.plans = plans;
		
		Collections.sort(this.plans, new BoughtPlanIssueAscComparator(this));
	}

	/**
	 * Replaces the held list reference, sorts the new list in place by issue, and redraws every
	 * visible row.
	 */
	public void updatePlans(List<BoughtPlan> plans) {
		this.plans = plans;
		
		Collections.sort(this.plans, new BoughtPlanIssueComparator(this));
		
		this.notifyDataSetChanged();
	}

	/**
	 * Redraws without resorting, so the rows show whatever the plans and the drawn-data cache hold
	 * at that moment.
	 */
	public void refresh() {
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return plans.size();
	}

	@Override
	public Object getItem(int arg0) {
		return plans.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// The position doubles as the id, so ids do not follow a plan when updatePlans reorders
		// the list.
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder viewHolder;

		// A new holder owns an empty LinearLayout root that is tagged on the view for reuse.
		// Recycled rows recover their holder from that tag.
		if (convertView == null) {
			viewHolder = new ItemViewHolder(position);
			convertView = viewHolder.getRoot();
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ItemViewHolder) convertView.getTag();
		}

		// New rows and recycled rows are both bound on every call, so no content is carried over
		// from the previous position.
		viewHolder.bind(position);

		return convertView;
	}

	/** 列表项视图(已购买记录) */
	class ItemViewHolder {
		private LinearLayout container; // 容器
		private TextView createdDateView; // 创建时间
		private TextView boughtNumberView; // 投注号码文本
		private TextView awardInfoView; // 中奖信息
		private ImageView detailView; // 到购买详情页面
		private View itemView;
		
		private ViewGroup root;

		/** 所属的适配器,供列表项的监听器使用 */
		final BoughtRecordAdapter adapter = BoughtRecordAdapter.this;

		/**
		 * The constructor only creates the empty root; the item content is added later, on each
		 * bind.
		 */
		private ItemViewHolder(int position) {
			super();
			
			root = new LinearLayout(activity);
		}

		private ViewGroup getRoot() {
			return root;
		}

		private void bindViews(View root) {
			container = (LinearLayout)root.findViewById(R.id.boughtRecord_item_container);
			createdDateView = (TextView) root.findViewById(R.id.boughtRecord_item_createdDate);
			boughtNumberView = (TextView) root.findViewById(R.id.boughtRecord_item_boughtNumber);
			awardInfoView = (TextView) root.findViewById(R.id.boughtRecord_item_awardInfo);
			detailView = (ImageView) root.findViewById(R.id.boughtRecord_item_detail);
		}

		/**
		 * Each bind inflates a new item view and replaces the root's single child. Because of
		 * this, fields such as container refer to the latest inflation before fillData uses them.
		 */
		private void bind(int position) {
			View view = createItemView();
			
			root.removeAllViews();
			root.addView(view);
			
			fillData(position);
		}

		private View createItemView() {
			itemView = activity.inflateView(R.layout.lt_page_boughtrecord_item);
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			itemView.setLayoutParams(params);

			bindViews(itemView);
			// 添加距离
			int gutterWidth = ConfigIds.getPadding24();
			container.setPadding(0, gutterWidth, 0, gutterWidth);
			
			// The children's existing layout params are mutated before the item view is added to
			// the root, so the new margins apply at the first layout.
			for (int i = 0; i < container.getChildCount(); i++) {
				ViewGroup.MarginLayoutParams tempParams = (MarginLayoutParams) container.getChildAt(i).getLayoutParams();
				tempParams.rightMargin = gutterWidth;
			}

			applyTextSize(createdDateView);
			applyTextSize(awardInfoView);

			// The bought numbers use the larger size-36 text, while the date and award text use
			// size 28 through applyTextSize.
			boughtNumberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize36());

			ViewGroup.MarginLayoutParams createdDateLayoutParams = (MarginLayoutParams) createdDateView.getLayoutParams();

			createdDateLayoutParams.leftMargin = gutterWidth;
			createdDateLayoutParams.bottomMargin = gutterWidth;

			ViewGroup.MarginLayoutParams boughtNumberLayoutParams = (MarginLayoutParams) boughtNumberView.getLayoutParams();
			boughtNumberLayoutParams.leftMargin = gutterWidth;

			LotteryViewStyler.setSmallImageSize(detailView);

			ViewGroup.MarginLayoutParams detailLayoutParams = (MarginLayoutParams) detailView.getLayoutParams();
			detailLayoutParams.leftMargin = ConfigIds.getPadding24();
			
			return itemView;
		}
		
		private void applyTextSize(TextView view) {
			view.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
		}
		
		private void fillData(int position) {
			BoughtPlan plan = plans.get(position);
			// The cache lookup can return null, for example when no drawn data is held for this
			// issue; the branch below handles that case.
			DrawnData drawnData = BoughtPlanCache.getDrawnDataByIssue(plan.getIssue());
			
			String dateTime = FormatUtil.convertDateTime(plan.getCreatedDate(), activity.getResources().getString(R.string.format_date_time_long));
			createdDateView.setText(dateTime);

			boughtNumberView.setText(LotteryViewStyler.formatLotteryNumbers(plan.getPlanNumbers()));

			// Drawn data that is null, or that has null or empty numbers, means the draw is still
			// pending, so the row shows the in-progress text in dark color.
			if (drawnData == null || drawnData.getNumbers() == null || (drawnData.getNumbers()).isEmpty()) {
				awardInfoView.setText(activity.getString(R.string.lottery_inprogress));
				awardInfoView.setTextColor(activity.getResources().getColor(R.color.text_dark));
			} else {
				List<BoughtPlanAward> planAwards = plan.getBoughtPlanAwards();

				if (planAwards != null && planAwards.size() > 0) {
					// Sorts the plan's own award list in place, highest level value first. For
					// example, a plan with award levels 2 and 4 shows the award name for level 4,
					// in yellow.
					Collections.sort(planAwards, new BoughtPlanAwardLevelComparator(this));

					awardInfoView.setText(LotteryPlanUtils.getAwardName(activity, (planAwards.get(0)).getLevel()));
					awardInfoView.setTextColor(activity.getResources().getColor(R.color.text_yellow));
				} else {
					// Drawn data exists but the plan has a null or empty award list, so the row
					// shows the no-award text in light color.
					awardInfoView.setText(activity.getString(R.string.lottery_noaward));
					awardInfoView.setTextColor(activity.getResources().getColor(R.color.text_light));
				}
			}

			// Listeners are recreated on each bind so that they capture the current plan, drawn
			// data and position of a recycled row.
			container.setOnClickListener(new BoughtPlanClickListener(this, plan, drawnData));
			container.setOnLongClickListener(new BoughtPlanLongClickListener(this, position));
		}
		
	}

	/**
	 * Stores the receiver for row long presses; passing null stops delivery, and the long press is
	 * then not consumed.
	 */
	public void setOnItemLongClickListener(OnItemLongClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Package-visible so the row click listener can reach the activity through the holder's
	 * adapter.
	 */
	AbstractBaseActivity activity;
	private List<BoughtPlan> plans;
	/**
	 * May be null; the long-press listener checks it before calling onItemLongClick.
	 */
	OnItemLongClickListener listener;

	public interface OnItemLongClickListener {
		public abstract void onItemLongClick(int position);
	}
}
