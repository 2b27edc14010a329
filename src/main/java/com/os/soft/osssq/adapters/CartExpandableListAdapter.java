/*
 * Backs the lottery cart's expandable list: plain plans come first as childless groups, and
 * matrix-result groups follow, each with one child per plan of its result. Every entry pairs a
 * Plan with a mutable ItemState that holds its checked and waiting-for-edit flags. The view
 * holders and their listener classes write those flags, and each mutation ends in
 * notifySelectionChanged, which refreshes the list and reports the checked item count and bet
 * total. Editing a plan is a round trip: openPlanEditor flags the entry and starts an editor
 * activity, and the host passes the result back to onActivityResult. persistData hands both lists
 * to the disk cache.
 */
package com.os.soft.osssq.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.activity.ContentDanTuoActivity;
import com.os.soft.osssq.activity.ContentManualChoiceActivity;
import com.os.soft.osssq.business.PlanCartStore;
import com.os.soft.osssq.dialogs.ConfigurableDialog;
import com.os.soft.osssq.pojo.Plan;
import com.os.soft.osssq.pojo.RotationMatrixResult;
import com.os.soft.osssq.utils.ChromosomeScorer;
import com.os.soft.osssq.utils.ColoredNumberText;
import com.os.soft.osssq.utils.LotteryPlanUtils;
import com.os.soft.osssq.utils.LotteryViewStyler;

import com.google.common.collect.FluentIterable;
import com.google.common.base.Preconditions;
import app.config2.ConfigIds;
import app.database.DatabaseManager;
import app.common2.CommonUtils2;
import app.common2.FormatUtil;
import app.common2.ScreenAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 购彩车展示列表的数据Adapter
 * 
 */
public class CartExpandableListAdapter extends BaseExpandableListAdapter {

	private static final String LOG_TAG = "CartExpandableListAdapter";

	/**
	 * 普通选号组的类型
	 */
	private static final int GROUP_TYPE_PLAN = 0;

	/**
	 * Request code used by both editor launches in openPlanEditor; onActivityResult acts only on
	 * results that carry it.
	 */
	private static final int REQUEST_UPDATE_PLAN = 122;
	/**
	 * Intent extra key under which ReturnPlanListener returns the edited plan and onActivityResult
	 * reads it back.
	 */
	private static final String EXTRA_UPDATE_PLAN = "Update_Plan";

	/**
	 * Width cap, in ems, for the number text in both plan rows and child rows.
	 */
	private static final int MAX_EMS = 12;

	private final Context context;
	private final LayoutInflater inflater; 
	/**
	 * List searched by onActivityResult for the entry flagged waitingUpdate; if it is null when an
	 * edit result arrives, onActivityResult throws.
	 */
	List<Pair<Plan, ItemState>> waitingUpdatePlans;
	private OnSelectionChangedListener selectionListener;
	/**
	 * Plain plans, shown at group positions 0 to size-1 with no children; addPlan puts new single
	 * plans at the front.
	 */
	List<Pair<Plan, ItemState>> planItems = new LinkedList<Pair<Plan, ItemState>>();
	/**
	 * Matrix-result groups, shown after planItems; group position p maps to index p -
	 * planItems.size().
	 */
	private List<MatrixResultGroup> matrixResultItems = new LinkedList<CartExpandableListAdapter.MatrixResultGroup>(); 

	// 供同包的类调用私有方法的静态入口
	static void dispatchCheckedChanged(CartExpandableListAdapter adapter, int index, boolean checked) {
		adapter.notifyCheckedChanged(index, checked);
	}

	/**
	 * Lets same-package listener classes start the edit round trip for a plan and its state.
	 */
	static void startPlanEditor(CartExpandableListAdapter adapter, Plan plan, ItemState state) {
		adapter.openPlanEditor(plan, state);
	}

	public void setSelectionListener(OnSelectionChangedListener l) {
		this.selectionListener = l;
	}

	/**
	 * 通知数据已发生改变, 且计算出选中的注数+金额.
	 */
	final void notifySelectionChanged() {
		// Refreshes the list before reporting; the listener is optional and receives the two
		// halves of countSelected's pair.
		notifyDataSetChanged();
		if (selectionListener != null) {
			Pair<Integer, Integer> counts = countSelected();
			selectionListener.onSelectionChanged(counts.first,
					counts.second);
		}
	}

	/**
	 * 计算当前的选单个数和总金额
	 * 
	 * @return pair entry: (items, amount)
	 */
	public Pair<Integer, Integer> countSelected() {
		// Each checked plain plan adds one item and its getCount; matrix groups add only their
		// checked children. E.g. checked plans with counts 1 and 6, plus a group with two checked
		// children of count 1, give (4, 9).
		int count = 0;
		int amount = 0;

		for (Pair<Plan, ItemState> p : planItems) {
			if (p.second.checked) {
				count++;
				amount += p.first.getCount(); 
			}
		}
		for (MatrixResultGroup group : matrixResultItems) {
			int groupCount = group.countCheckedPlans();
			int planCount = group.sumCheckedCounts();
			count += groupCount;
			amount += planCount;
		} // for
		return new Pair<Integer, Integer>(count, amount);
	}

	public CartExpandableListAdapter(Context context) {
		this.context = context;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.planItems.clear();
		this.matrixResultItems.clear();
	}

	/**
	 * 保存当前的数据到磁盘上
	 */
	public void persistData() {
		// Entry point of the cart store, which receives the total number of plans before the lists
		// are handed over for saving.
		PlanCartStore store = PlanCartStore.getInstance(); 
		// The stored count covers every matrix child, checked or not, unlike getCounts.
		store.setPlanCount(planItems.size() + MatrixResultGroup.countAllPlans(matrixResultItems)); 

		Log.d(LOG_TAG, "persistentData: mPlanList " + planItems.size() + " mMatrixResults: " + matrixResultItems.size());
		// Only the Plan halves are saved; the checked and waitingUpdate flags are not part of what
		// is stored.
		List<Plan> plans =  new ArrayList<Plan>(planItems.size());
		for (Pair<Plan,ItemState> planP:planItems){
			plans.add(planP.first);
		}
		ArrayList<RotationMatrixResult> results = new ArrayList<RotationMatrixResult>(matrixResultItems.size());
		for (MatrixResultGroup group : matrixResultItems) {
			// Each group's current children, edits included, are written back into its
			// RotationMatrixResult, so the saved result matches what the list shows.
			ArrayList<Plan> resultPlans = new ArrayList<Plan>(group.plans.size());
			for (Pair<Plan, ItemState> pair : group.plans) {
				resultPlans.add(pair.first);
			}
			group.result.setResultPlans(resultPlans);
			results.add(group.result);
		}

		Log.d(LOG_TAG, "购彩车开始持久化数据: " + FormatUtil.formatNowDateTime()); 
		// The collected lists go to a CartSaveCallback submitted through the database manager
		// named diskcache.
		DatabaseManager.getInstance("diskcache").submitAction(new CartSaveCallback(this, plans, results));
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Every group id is 0, which is why hasStableIds returns false.
		return 0;
	}

	@Override
	public int getGroupType(int groupPosition) {
		// Type follows position: with 3 plain plans, positions 0-2 are PLAN and positions 3 onward
		// are MATRIX_RESULT. The ordinal is used as the view type, so recycled rows come back with
		// the matching layout.
		if (groupPosition < planItems.size()) {
			return GroupType.PLAN.ordinal();
		} else {
			return GroupType.MATRIX_RESULT.ordinal();
		} 
	}

	@Override
	public int getGroupTypeCount() {
		// Two view types keep plan rows and matrix rows in separate recycling pools, which the tag
		// casts in getPlanGroupView and getMatrixGroupView depend on.
		return GroupType.values().length;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	/**
	 * 根据groupPosition获取View并进行初始化
	 */
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// getGroup splits positions the same way as getGroupType, so the cast in each branch
		// matches the object returned.
		GroupType type = GroupType.values()[getGroupType(groupPosition)];
		Object obj = getGroup(groupPosition);
		switch (type) {
		case PLAN:
			return getPlanGroupView(groupPosition, isExpanded, convertView,
					parent, (Pair<Plan, ItemState>) obj);
		case MATRIX_RESULT:
			return getMatrixGroupView(groupPosition, isExpanded, convertView,
					parent, (MatrixResultGroup) obj);
		default:
			throw new AssertionError("impossible");
		}
	}

	private View getPlanGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent, Pair<Plan, ItemState> pair) {
		final GroupPlanViewHolder holder;
		View view;

		// A new row gets a holder stored as its tag, while a recycled row reuses its tag, so all
		// per-item content must be bound again below.
		if (convertView == null) {
			view = inflater.inflate(
					R.layout.lt_page_cart_expandablelist_plan_group_item,
					parent, false);
			holder = new GroupPlanViewHolder(view);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (GroupPlanViewHolder) view.getTag();
		}

		final Plan plan = pair.first;
		final ItemState state = pair.second;
		holder.bindPlan(plan, state, isExpanded);
		
		// A fresh listener on every bind, because a recycled row may now show a different plan.
		view.setOnClickListener(new CartPlanClickListener(this, plan, state));
		return view;
	}

	private View getMatrixGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent, MatrixResultGroup groupItem) {
		final GroupMatrixResultViewHolder groupHolder;
		View view;

		if (convertView == null) {
			view = inflater.inflate(
					R.layout.lt_page_cart_expandablelist_matrix_group_item,
					parent, false);
			groupHolder = new GroupMatrixResultViewHolder(view);
			view.setTag(groupHolder);
		} else {
			view = convertView;
			groupHolder = (GroupMatrixResultViewHolder) view.getTag();
		}

		groupHolder.bindMatrix(groupItem, groupPosition, isExpanded);
		// The listener captures isExpanded as of this bind; the next bind after an expand or
		// collapse replaces it.
		view.setOnClickListener(new CartGroupClickListener(this,
				groupPosition, isExpanded));
		return view;
	}

	/**
	 * 负责根据组id和孩子的组id进行孩子的View的初始化
	 */
	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		final View view;
		final ChildItemViewHolder holder;

		if (convertView == null) {
			view = inflater.inflate(
					R.layout.lt_page_cart_expandablelist_child_item, parent,
					false);
			holder = new ChildItemViewHolder(view);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ChildItemViewHolder) view.getTag();
		}

		view.setBackgroundResource(R.drawable.lt_cart_list_item_selector);
		{
			Object obj = getGroup(groupPosition);
			// Only matrix groups have children, because getChildrenCount returns 0 for plain
			// plans, so the else branch only logs.
			if (obj instanceof MatrixResultGroup) {
				final MatrixResultGroup group = (MatrixResultGroup) obj;
				Pair<Plan, ItemState> pair = (Pair<Plan, ItemState>) getChild(
						groupPosition, childPosition);
				Plan plan = pair.first;
				ItemState state = pair.second;
				holder.bindChild(plan, state, group);
				// Child rows become clickable only while their group is in modified mode;
				// otherwise clicks are switched off.
				if (group.modified) {
					view.setClickable(true);
					view.setOnClickListener(new CartChildClickListener(
							this, group, plan, state));
				} else {
					view.setClickable(false);
				}
			} else {
				Log.d(LOG_TAG,
						"object instanceof MatrixresultGroupItem not statified . object: "
								+ obj);
			}
		}
		return view;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public int getGroupCount() {
		return planItems.size() + matrixResultItems.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		int planSize = planItems.size();
		// Plain plans have no children; a matrix group has one child for each plan in its list.
		return (groupPosition < planSize ? 0 : matrixResultItems.get(
				groupPosition - planSize).plans.size());
	}

	@Override
	public boolean areAllItemsEnabled() {
		super.areAllItemsEnabled();
		return true;
	}

	@Override
	public Object getGroup(int groupPosition) {
		int planSize = planItems.size();
		// Returns a Pair<Plan, ItemState> for plain positions and a MatrixResultGroup for later
		// ones; callers decide which by getGroupType or instanceof.
		return groupPosition < planSize ? planItems.get(groupPosition)
				: matrixResultItems.get(groupPosition - planSize);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Valid only for matrix positions; the cast would fail for a plain plan, whose child count
		// is 0.
		MatrixResultGroup group = (MatrixResultGroup) getGroup(groupPosition);
		return group.plans.get(childPosition);
	}

	/**
	 * The ordinals serve as the adapter's group view types, so the order of the constants matters.
	 */
	static enum GroupType {
		PLAN, MATRIX_RESULT
	}

	class GroupPlanViewHolder {
		/**
		 * Outer adapter reference reachable through the holder, which is passed to
		 * PlanCheckListener.
		 */
		final CartExpandableListAdapter adapter = CartExpandableListAdapter.this;
		@Bind(R.id.cartlist_group1_checkbox)
		CheckBox checkBox;

		@Bind(R.id.cartlist_group1_number)
		TextView numberTxt;

		@Bind(R.id.cartlis_group1_sourceAndbetInfo)
		TextView betInfoTxt;

		@Bind(R.id.cartlist_group1_indicator)
		ImageView indicatorImg;

		public GroupPlanViewHolder(View v) {
			// Views must be bound before styling, because applyPlanStyle reads their layout
			// params.
			ButterKnife.bind(this, v);
			applyPlanStyle();
		}

		/**
		 * Sizes and margins come from ConfigIds and ScreenAdapter scaling, applied once per
		 * inflated row. The final cast to LinearLayout.LayoutParams requires the indicator's
		 * parent to be a LinearLayout.
		 */
		private void applyPlanStyle() {
			LotteryViewStyler.styleCheckBox(context, this.checkBox);
			((MarginLayoutParams) this.checkBox.getLayoutParams()).leftMargin = ConfigIds.getPadding24();
			((MarginLayoutParams) this.checkBox.getLayoutParams()).topMargin = ConfigIds.getPadding24();
			((MarginLayoutParams) this.checkBox.getLayoutParams()).bottomMargin = ConfigIds.getPadding24();

			this.numberTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					ConfigIds.getTextSize36());
			this.numberTxt.setMaxEms(MAX_EMS);
			this.betInfoTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					ConfigIds.getTextSize28());

			((MarginLayoutParams) this.betInfoTxt.getLayoutParams()).bottomMargin = ConfigIds.getPadding24();
			((MarginLayoutParams) this.numberTxt.getLayoutParams()).topMargin = ConfigIds.getPadding24();
			((MarginLayoutParams) this.numberTxt.getLayoutParams()).bottomMargin = ConfigIds.getPadding24();

			((MarginLayoutParams) this.indicatorImg.getLayoutParams()).rightMargin = ConfigIds.getMargin32();
			((MarginLayoutParams) this.indicatorImg.getLayoutParams()).width = ScreenAdapter.getInstanceCached(
					).scaleInt(19);
			((MarginLayoutParams) this.indicatorImg.getLayoutParams()).height = ScreenAdapter.getInstanceCached(
					).scaleInt(36);
			((LinearLayout.LayoutParams) this.indicatorImg.getLayoutParams()).gravity = Gravity.CENTER_VERTICAL;
		}

		public void bindPlan(final Plan plan, final ItemState state, boolean isExpanded) {
			int count = plan.getCount();
			// Shows the source description, the bet count and an amount of 2 per bet; a plan with
			// count 6 reads "<source> 6注 12元".
			betInfoTxt.setText(String.format("%1$s %2$s注 %3$s元", plan.getSourceType().getDescription() , count, count * 2));
			numberTxt.setText(ColoredNumberText.buildPlanText(context, plan.getPlanNumbers()));

			// Detaching first keeps setChecked on a recycled row from firing a listener tied to
			// another item's state; a listener for this item is attached afterwards.
			checkBox.setOnCheckedChangeListener(null);
			checkBox.setChecked(state.checked);
			checkBox.setOnCheckedChangeListener(new PlanCheckListener(this, state));
		}
	} // class GroupPlanViewHolder

	/**
	 * Serializable callback carried to the editor activity; on confirm it finishes that activity
	 * with the edited plan as its result, which onActivityResult later picks up.
	 */
	private static class ReturnPlanListener implements ContentManualChoiceActivity.SureBtnClickListener {
		private static final long serialVersionUID = 1L;
		private long lastClickTime = 0;

		/**
		 * 当选定号码编辑结束时:
		 * 
		 */
		@Override
		public void onSure(Plan plan, Context context) {
			// Ignores a confirm that comes within 500 ms of the last accepted one. lastClickTime
			// starts at 0, so the first confirm passes; taps at t and t+300 ms finish the activity
			// once.
			boolean debounce = System.currentTimeMillis() - lastClickTime >= 500L;
			if (debounce) {
				lastClickTime = System.currentTimeMillis();
				Intent data = new Intent();
				data.putExtra(EXTRA_UPDATE_PLAN, plan);

				// The context passed in is the editor activity itself, which is closed with
				// RESULT_OK.
				Activity self = (Activity) context;
				self.setResult(Activity.RESULT_OK, data);
				self.finish();
			}
		}
	} // class ReturnPlanListener

	void openPlanEditor(Plan plan, ItemState state) {
		// Clears every flag first so that at most one entry is flagged; findWaitingUpdateIndex
		// takes the first flagged one.
		clearWaitingUpdates();
		state.waitingUpdate = true;
		// A plan with a score of 10 or less is rescored with ChromosomeScorer before it goes to
		// the editor.
		if (plan.getScore() <= 10) {
			plan.setScore(ChromosomeScorer.scorePlan(plan));
		}

		boolean isDanNumberPlan = LotteryPlanUtils.hasDanNumbers(plan
				.getPlanNumbers());
		// Plans with dan numbers open ContentDanTuoActivity with the plan and listener in a
		// bundle; the others open the manual-choice editor. Both launches use REQUEST_UPDATE_PLAN
		// and need context to be an Activity.
		if (isDanNumberPlan) {
			Bundle args = new Bundle();
			args.putBoolean("extra_enble_title", false);
			args.putSerializable("extra_plan", plan);
			args.putSerializable("extra_bet_listener",
					new ReturnPlanListener());
			Intent intent = new Intent(context, ContentDanTuoActivity.class);
			intent.putExtras(args);
			Activity model = (Activity) context;
			model.startActivityForResult(intent, REQUEST_UPDATE_PLAN);
		} else {
			ContentManualChoiceActivity.startForResult((Activity) context,
					REQUEST_UPDATE_PLAN, plan, new ReturnPlanListener());
		}
	}

	public boolean onActivityResult(Intent data, int requestCode,
			int resultCode) {
		// Returns false for other request codes or canceled results, so the host can handle those
		// itself.
		if (requestCode == REQUEST_UPDATE_PLAN && resultCode == Activity.RESULT_OK) {
			if (this.waitingUpdatePlans == null) {
				throw new IllegalStateException(
						"waitingUpdatePlanLocation == null");
			}
			// If no entry is flagged, index 0 is replaced.
			int index = findWaitingUpdateIndex();

			Pair<Plan, ItemState> old = waitingUpdatePlans.get(index);
			// The new ItemState keeps the old checked flag and starts with waitingUpdate false;
			// the whole pair is replaced because Pair fields are final.
			ItemState state = new ItemState(old.second.checked);

			Bundle extras = data.getExtras();
			Plan alterPlan = (Plan) extras.getSerializable(EXTRA_UPDATE_PLAN);
			waitingUpdatePlans.set(index,
					new Pair<Plan, CartExpandableListAdapter.ItemState>(
							alterPlan, state));
			notifySelectionChanged();
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Walks both the plain plans and every child of every matrix group.
	 */
	private void clearWaitingUpdates() {
		for (Pair<Plan, ItemState> pair : planItems) {
			pair.second.waitingUpdate = false;
		}
		for (MatrixResultGroup group : matrixResultItems) {
			for (Pair<Plan, ItemState> pair : group.plans) {
				pair.second.waitingUpdate = false;
			}
		}
	}

	private int findWaitingUpdateIndex() {
		int index = 0;
		int size = waitingUpdatePlans.size();
		for (int i = 0; i < size; i++) {
			Pair<Plan, ItemState> item = this.waitingUpdatePlans.get(i);
			if (item.second.waitingUpdate) {
				index = i;
				break;
			}
		}
		return index;
	}

	/**
	 * 添加普通选号
	 * 
	 * @param newPlan newPlan
	 */
	public void addPlan(Plan newPlan) {
		// A null plan fails here with NullPointerException, before any duplicate check.
		Preconditions.checkNotNull(newPlan);

		// A new plan goes to the front, checked; a duplicate of an existing plain plan only shows
		// the already-exists toast, through showAddResultToast(1, 1).
		if (!containsPlan(newPlan)) {
			planItems.add(0, new Pair<Plan, ItemState>(newPlan, new ItemState(
					true)));
			notifySelectionChanged();
		} else {
			showAddResultToast(1, 1);
		}
	}

	/**
	 * 添加矩阵选号结果
	 * @param result result
	 */
	public void addMatrixResult(RotationMatrixResult result) {
		// The group is appended with all of its plans checked and outside modified mode.
		MatrixResultGroup group = createMatrixGroup(result);
		matrixResultItems.add(group);
		notifySelectionChanged();
	}

	private MatrixResultGroup createMatrixGroup(RotationMatrixResult result) {
		MatrixResultGroup group = new MatrixResultGroup();
		// Each child gets its own ItemState starting checked, so toggling one child never changes
		// another.
		group.plans = new ArrayList<Pair<Plan, ItemState>>();
		for (Plan plan : result.getResultPlans()) {
			Pair<Plan, ItemState> pair = new Pair<Plan, ItemState>(plan,
					new ItemState(true));
			group.plans.add(pair);
		}
		group.result = result;
		group.modified = false;
		return group;
	}

	/**
	 * 添加多个矩阵选号结果到购彩车 
	 * @param results list of results
	 */
	public void addMatrixResults(List<RotationMatrixResult> results) {
		// Adds every result first and notifies once at the end, not once per group.
		for (RotationMatrixResult result : results) {
			MatrixResultGroup group = createMatrixGroup(result);
			matrixResultItems.add(group);
		}
		notifySelectionChanged();
	}

	/**
	 * 添加多注普通选号,并且自动过滤重复项
	 * 
	 * @param plans 
	 */
	public void addPlans(List<Plan> plans) {
		// Unlike addPlan, the surviving plans are appended to the end; an empty list changes
		// nothing and sends no notification.
		if (!plans.isEmpty()) {
			List<Plan> filterNewPlans = filterNewPlans(plans);
			for (Plan plan : filterNewPlans) {
				planItems.add(new Pair<Plan, ItemState>(plan, new ItemState(true)));
			}
			notifySelectionChanged();
		}
	}

	/**
	 * Each plan is checked only against plain plans already in the cart, not against the other
	 * plans in the same input. Duplicates are counted and reported in a single toast: 5 plans with
	 * 2 already present add 3 and show the partially-exists message.
	 */
	private List<Plan> filterNewPlans(List<Plan> plans) {
		List<Plan> result = new ArrayList<Plan>();
		int duplicates = 0;
		for (Plan plan : plans) {
			if (!containsPlan(plan)) {
				result.add(plan);
			} else {
				duplicates++;
			}
		}
		if (duplicates != 0) {
			showAddResultToast(plans.size(), duplicates);
		}
		return result;
	}

	private void showAddResultToast(int counts, int duplicates) {
		// If all plans are duplicates, "already exists" is shown. If 1 up to counts-1 are
		// duplicates, "partially exists" is shown, e.g. 5 plans with 1 duplicate.
		if (duplicates == counts) {
			CommonUtils2.showToast(R.string.page_cart_plan_already_exists);
		} else if (duplicates > 0 && duplicates < counts) {
			CommonUtils2.showToast(R.string.page_cart_plans_partially_exists);
		}
	}

	/**
	 * 判断是否存在相同的号码, 只对普通选号有效
	 * 
	 * @param newPlan
	 * @return true if contains same plan
	 */
	private boolean containsPlan(Plan newPlan) {
		// Matrix children are never compared; equality is by plan numbers through
		// LotteryPlanUtils.isSameNumbers, not by object identity.
		boolean result = false;
		for (Pair<Plan, ItemState> pair : planItems) {
			if (LotteryPlanUtils.isSameNumbers(pair.first.getPlanNumbers(),
					newPlan.getPlanNumbers())) {
				result = true;
				break;
			}
		}
		return result;
	}

	public void clear() {
		// Empties both lists, so the listener is told (0, 0).
		planItems.clear();
		matrixResultItems.clear();
		notifySelectionChanged();
	}

	/**
	 * @return 获取用户所有已选中的单挑列表
	 */
	public ArrayList<Plan> getSelectedPlans() {
		// Checked plain plans come first in list order, then the checked children of each matrix
		// group in turn; a group's own checked flag is not consulted.
		ArrayList<Plan> selectedPlans = new ArrayList<Plan>();
		for (Pair<Plan, ItemState> pair : planItems) {
			if (pair.second.checked) {
				selectedPlans.add(pair.first);
			}
		}

		for (MatrixResultGroup mg : matrixResultItems) {
			for (Pair<Plan, ItemState> pair : mg.plans) {
				if (pair.second.checked) {
					selectedPlans.add(pair.first);
				}
			}
		}

		return selectedPlans;
	}

	public boolean isCartEmpty() {
		return planItems.isEmpty() && matrixResultItems.isEmpty();
	}

	/**
	 * 清扫掉两种结构中未选中的元素， 并清扫掉矩阵结果中未选中的组， 如果矩阵结果组没有子项的话
	 */
	public void reset() {
		// Both lists are replaced with new ArrayLists built through the filter objects' test
		// methods, and the adapter notifies only after both have been rebuilt.
		planItems = FluentIterable.from(planItems)
				.filter(new UnselectedGroupFilter(this)::test)
				.copyInto(new ArrayList<Pair<Plan, ItemState>>());

		matrixResultItems = FluentIterable.from(matrixResultItems)
				.filter(new EmptyChildFilter(this)::test)
				.copyInto(new ArrayList<CartExpandableListAdapter.MatrixResultGroup>());

		notifySelectionChanged();
	}

	private OnItemCheckedListener checkedListener;

	/**
	 * Forwards a checked change to the optional listener; dispatchCheckedChanged routes calls
	 * here.
	 */
	void notifyCheckedChanged(int indexOf, boolean checked) {
		if (checkedListener != null) {
			checkedListener.onItemCheckedChanged(indexOf, checked);
		}
	}

	public void setCheckedListener(OnItemCheckedListener checkedListener) {
		this.checkedListener = checkedListener;
	}

	public interface OnItemCheckedListener {
		public void onItemCheckedChanged(int indexOf, boolean checked);
	}

	class GroupMatrixResultViewHolder {
		/**
		 * Outer adapter reference reachable through the holder, which is handed to the matrix
		 * listener classes.
		 */
		final CartExpandableListAdapter adapter = CartExpandableListAdapter.this;
		@Bind(R.id.cartlist_group2_checkBox)
		CheckBox checkBox;

		@Bind(R.id.cartlist_group2_betInfo)
		TextView betInfo;

		@Bind(R.id.cartlist_group2_indicatorText)
		TextView indicatorText;

		@Bind(R.id.cartlist_group2_indicatorImg)
		ImageView indicatorImg;

		public GroupMatrixResultViewHolder(View view) {
			bindViews(view);
			applyMatrixStyle();
		}

		private void bindViews(View view) {
			// The group's static label is not a holder field, so it is found directly and sized
			// here.
			ButterKnife.bind(this, view);
			((TextView) view.findViewById(R.id.cartlist_group2_text))
					.setTextSize(TypedValue.COMPLEX_UNIT_PX,
							ConfigIds.getTextSize36());
		}

		/**
		 * Runs once per inflated row. The indicator gets new LinearLayout params before its margin
		 * is set, so the MarginLayoutParams cast applies to those; half of getPadding48 pads the
		 * image on the left and the text on the right.
		 */
		private void applyMatrixStyle() {
			betInfo.setPadding(ConfigIds.getSpacing24(), 0, 0, 0);
			betInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					ConfigIds.getTextSize28());

			LotteryViewStyler.styleCheckBox(context, checkBox);
			checkBox.setPadding(ConfigIds.getSpacing24(),
					ConfigIds.getSpacing24(), 0, ConfigIds.getSpacing24());

			int size = ConfigIds.getPadding48();
			int indicatorWidth = ScreenAdapter.getInstanceCached().scaleInt(36);
			int indicatorHeight = ScreenAdapter.getInstanceCached().scaleInt(21);

			indicatorImg.setLayoutParams(new LinearLayout.LayoutParams(indicatorWidth, indicatorHeight));
			indicatorImg.setPadding(size / 2, 0, 0, 0);
			((MarginLayoutParams) indicatorImg.getLayoutParams()).rightMargin = ConfigIds.getMargin32();
			indicatorText.setPadding(0, 0, size / 2, 0);
			indicatorText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					ConfigIds.getTextSize28());
		}

		public void bindMatrix(final MatrixResultGroup groupItem,
				final int groupPosition, boolean isExpanded) {
			// The bet line counts every child, checked or not, at 2 per bet; children with counts
			// 1, 1 and 6 show "8注 16元".
			int count = groupItem.countPlanItems();
			betInfo.setText(String.format("%1$s注 %2$s元", count, count * 2));

			/* 根据是否被选开标签 */
			int rsc = isExpanded ? R.drawable.arrow_up : R.drawable.arrow_down;
			indicatorImg.setBackgroundResource(rsc);

			// Same detach, set and attach order as in GroupPlanViewHolder, here driven by the
			// group's own checked flag.
			checkBox.setOnCheckedChangeListener(null);
			checkBox.setChecked(groupItem.checked);
			checkBox.setOnCheckedChangeListener(new MatrixCheckChangeListener(this, groupItem));

			// In modified mode the label shows the finish text with a MatrixSplitClickListener;
			// otherwise it shows the split text with a GroupActionClickListener.
			if (groupItem.modified) {
				indicatorText.setText(R.string.cart_modifyMatrixResult_finish);
				indicatorText.setOnClickListener(new MatrixSplitClickListener(
						this, groupItem, isExpanded));
			} else {
				indicatorText.setText(R.string.cart_modifyMatrixResult_split);
				indicatorText.setOnClickListener(new GroupActionClickListener(
						this, groupItem, groupPosition, isExpanded));
			}
		}

		final void showSplitDialog(final MatrixResultGroup groupItem,
				final int groupPosition, final boolean isExpanded) {
			// context must be an Activity; the positive button runs MatrixFinishClickListener with
			// the group, its position and its expanded state.
			new ConfigurableDialog.Builder((Activity) context)
					.setContentRes(R.string.cart_modifyMatrixResult_message)
					.setPositiveListener(
							new MatrixFinishClickListener(this, groupItem,
									isExpanded, groupPosition))
					.showDialog();
		}
	} // class GroupMatrixResultViewHolder

	class ChildItemViewHolder {
		final CartExpandableListAdapter adapter = CartExpandableListAdapter.this;
		private CheckBox checkBox;
		private TextView numberTxt;

		/**
		 * Views are found with findViewById, not through ButterKnife binding.
		 */
		public ChildItemViewHolder(View view) {
			bindChildViews(view);
		}

		private void bindChildViews(View view) {
			checkBox = (CheckBox) view
					.findViewById(R.id.shoppingCart_child_checkbox);
			numberTxt = (TextView) view
					.findViewById(R.id.shoppingCart_child_numbers);
		}

		/**
		 * Called on every bind, so recycled rows get their styling reapplied too.
		 */
		private void applyChildStyle() {
			numberTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					ConfigIds.getTextSize36());
			numberTxt.setMaxEms(MAX_EMS);
			((MarginLayoutParams) numberTxt.getLayoutParams()).topMargin = ConfigIds.getSpacing16();
			((MarginLayoutParams) numberTxt.getLayoutParams()).bottomMargin = ConfigIds.getSpacing16();

			LotteryViewStyler.styleCheckBox(context, checkBox);
			((MarginLayoutParams) checkBox.getLayoutParams()).leftMargin = ConfigIds.getPadding24();
			((MarginLayoutParams) checkBox.getLayoutParams()).topMargin  = ConfigIds.getPadding24();
			((MarginLayoutParams) checkBox.getLayoutParams()).bottomMargin  = ConfigIds.getPadding24();
		}

		public void bindChild(Plan plan, ItemState state, MatrixResultGroup groupItem) {
			applyChildStyle();

			numberTxt.setText(ColoredNumberText.buildPlanText(context, plan.getPlanNumbers()));
			// INVISIBLE keeps the checkbox's space, so the row layout does not shift when the
			// group enters or leaves modified mode.
			if (groupItem.modified) {
				checkBox.setVisibility(View.VISIBLE);
				checkBox.setOnCheckedChangeListener(null);
				checkBox.setChecked(state.checked);
				checkBox.setOnCheckedChangeListener(new PlanCheckChangeListener(this, state, groupItem));
			} else {
				checkBox.setVisibility(View.INVISIBLE);
			}
		}
	} // class ChildItemViewHolder

	/**
	 * Mutable flags shared by reference between a list entry and the listeners bound to its row,
	 * so a listener's write changes what the adapter counts.
	 */
	static class ItemState {
		public ItemState(boolean checked) {
			this.checked = checked;
			this.waitingUpdate = false;
		}

		boolean checked = true;
		/**
		 * 等待修改结果的标志
		 */
		boolean waitingUpdate = false;

		@Override
		public String toString() {
			return "State [checked=" + checked + ", waitingUpdate="
					+ waitingUpdate + "]";
		}

	}

	/**
	 * One matrix result and its children; modified switches on per-child editing, and checked
	 * holds the group checkbox's state.
	 */
	static class MatrixResultGroup {
		RotationMatrixResult result;
		List<Pair<Plan, ItemState>> plans;
		/**
		 * 该组是否被重新修改过
		 */
		boolean modified = false;

		boolean checked = true;

		/**
		 * Private; within the adapter, groups are built by createMatrixGroup.
		 */
		private MatrixResultGroup() {
		}

		/**
		 * 计算所有组里面选定号码总数
		 * 
		 * @param groups groups
		 * @return count
		 */
		public static int countAllPlans(List<MatrixResultGroup> groups) {
			// Counts child entries, not bets: groups with 3 and 2 children give 5, whatever each
			// plan's getCount is.
			int count = 0;
			for (MatrixResultGroup group : groups) {
				count += group.plans.size();
			}
			return count;
		}

		/**
		 * @return 统计这组中的购彩车中的选单个数
		 */
		public int countPlanItems() {
			// Sums getCount over all children, checked or not: counts 1, 1 and 6 give 8.
			int count = 0;
			for (Pair<Plan, ItemState> plan : plans) {
				count += plan.first.getCount();
			}
			return count;
		}

		public boolean isNoneChecked() {
			// An empty group also counts as none checked.
			for (Pair<Plan, ItemState> pair : plans) {
				if (pair.second.checked) {
					return false;
				}
			}
			return true;
		}

		/**
		 * @return 如果所有的子项都是checked的, 即全选，则返回true
		 */
		public boolean isAllChecked() {
			// An empty group also counts as all checked.
			for (Pair<Plan, ItemState> pair : plans) {
				if (!pair.second.checked) {
					return false;
				}
			}
			return true;
		}

		/**
		 * 把组内的所有子节点都选中或不选中
		 * 
		 * @param checked true表示选中, false表示不选中
		 */
		public void setAllChecked(boolean checked) {
			for (Pair<Plan, ItemState> pair : plans) {
				pair.second.checked = checked;
			}
		}

		/**
		 * @return 统计这组中的购彩车中的选单个数
		 */
		public int countCheckedPlans() {
			// Counts checked children; countSelected adds this to its item count.
			int count = 0;
			for (Pair<Plan, ItemState> pair : plans) {
				if (pair.second.checked) {
					count++;
				}
			}
			return count;
		}

		/**
		 * @return 这组中所有被check的注数总和
		 */
		public int sumCheckedCounts() {
			// Bet total of the checked children only, which countSelected adds to its amount.
			int count = 0;
			for (Pair<Plan, ItemState> pair : plans) {
				if (pair.second.checked) {
					count += pair.first.getCount();
				}
			}
			return count;
		}

		public void pruneUnchecked() {
			// Replaces plans with a new filtered ArrayList; the retained pairs and their ItemState
			// objects are kept by reference.
			this.plans = FluentIterable.from(this.plans)
					.filter(new UnselectedPlanFilter(this)::test)
					.copyInto(new ArrayList<Pair<Plan, ItemState>>());
		}
	}

	/**
	 * 展示选中的单注彩票和金额 
	 */
	public interface OnSelectionChangedListener {

		/**
		 * 选中的单注和金额发生改变 
		 * @param count 注数
		 * @param amount 金额 
		 */
		public void onSelectionChanged(int count, int amount);
	}
}
