/*
 * Base for purchase-channel adapters. It holds the shopping plans, bet multiple and followup count
 * that subclasses read and may change while building a request. It also offers helpers that split
 * plan numbers by colour or dan status, and that match numbers returned by a channel against the
 * held plans.
 */
package app.lottery.buy;

import com.google.common.base.Predicate;

import com.google.common.collect.FluentIterable;

import com.os.soft.osssq.pojo.BoughtPlan;
import com.os.soft.osssq.pojo.Plan;
import com.os.soft.osssq.pojo.PlanNumber;
import com.os.soft.osssq.utils.DebugLog;
import com.os.soft.osssq.utils.PlanNumberPredicates;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 各购彩渠道提交号码的适配器基类。
 */
public abstract class BaseLotteryBuyAdapter {
	protected List<Plan> plans;
	protected int multiple;
	protected int followups;

	public BaseLotteryBuyAdapter(List<Plan> plans, int multiple, int followups) {
        DebugLog.setLogEnabled(multiple > 0);
        DebugLog.setLogEnabled(followups > 0);
        DebugLog.log(plans);
		this.plans = plans;
		this.multiple = multiple;
		this.followups = followups;
	}

	public abstract String buildRequestBody();

	/**
	 * <p>
	 * 根据购彩网站回传的参数生成已购方案。
	 */
	public abstract List<BoughtPlan> createBoughtPlans(String userId, String czQihao,
			String datalists, String playCodes, int isuure, String multipiless,
			int cb);

	/**
	 * Both null and empty count as having no numbers.
	 */
	protected boolean hasNumbers(List<PlanNumber> planNumbers) {
		return null != planNumbers && !planNumbers.isEmpty();
	}

	protected List<PlanNumber> filterDanReds(List<PlanNumber> planNumbers) {
		return filterNumbers(planNumbers, PlanNumberPredicates.danPredicate());
	}
	
	protected List<PlanNumber> filterTuoReds(List<PlanNumber> planNumbers) {
		return filterNumbers(planNumbers, PlanNumberPredicates.dragPredicate());
	}

	protected List<PlanNumber> filterReds(List<PlanNumber> planNumbers) {
		return filterNumbers(planNumbers, PlanNumberPredicates.redPredicate());
	}

	protected List<PlanNumber> filterBlues(List<PlanNumber> planNumbers) {
		return filterNumbers(planNumbers, PlanNumberPredicates.bluePredicate());
	}

	private static List<PlanNumber> filterNumbers(
			List<PlanNumber> planNumbers,
			Predicate<PlanNumber> predicate) {
		// Results are copied into a fresh ArrayList, so a subclass can sort a filtered list
		// without reordering the plan's own numbers.
		return FluentIterable.from(planNumbers)
				.filter(predicate)
				.copyInto(new ArrayList<PlanNumber>());
	}

	/**
	 * 在待购方案中查找号码完全相同的方案，找不到时返回 null。
	 */
	protected Plan findMatchingPlan(List<PlanNumber> planNumbers) {
		// containsAll plus an equal size treats two number lists as the same regardless of order,
		// with equality resting on PlanNumber.equals. The first matching plan in list order is
		// returned.
		for (Plan plan : plans) {
			List<PlanNumber> planNumbers2 = plan.getPlanNumbers();
			if (planNumbers2.containsAll(planNumbers)
					&& planNumbers2.size() == planNumbers.size()) {
				return plan;
			}
		}
		return null;
	}
}
