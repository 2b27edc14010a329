/*
 * Turns a list of lottery plans into a YiCai buy page URL. Each plan with numbers becomes one play
 * code and one number string; both sets are joined with | and URL-encoded. They are then filled,
 * with the multiple and, when following more than one issue, the issue count, into a template from
 * AppContext.ServerConfig. The partner's callback is only logged.
 */
package app.lottery.buy;

import android.util.Log;

import app.config2.AppContext;

import com.os.soft.osssq.pojo.BoughtPlan;
import com.os.soft.osssq.pojo.Plan;
import com.os.soft.osssq.pojo.PlanNumber;
import com.os.soft.osssq.utils.LotteryPlanUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * 易彩票渠道提交号码的适配器。
 * <p>
 * The partner's own format is unknown: play codes, number strings and the buy page template
 * follow the Cai88 adapter.
 */
public class YiCaiPiaoBuyAdapter extends BaseLotteryBuyAdapter {
	/**
	 * Log tag for the request URL and the callback values.
	 */
	public static final String TAG = "YiCaiPiaoBuyAdapter";
	// Same play codes as Cai88.
	public static final String PLAY_CODE_DAN_SHI = "001-00-01";
	public static final String PLAY_CODE_FU_SHI = "001-00-02";
	public static final String PLAY_CODE_DAN_TUO = "001-00-03";

	public YiCaiPiaoBuyAdapter(List<Plan> plans, int multiple, int followups) {
		super(plans, multiple, followups);
	}

	/**
	 * Dan is checked first, so a plan with dan numbers always gets the dan-tuo code.
	 */
	private String toPlayCode(List<PlanNumber> planNumbers) {
		if (LotteryPlanUtils.hasDanNumbers(planNumbers)) {
			return PLAY_CODE_DAN_TUO;
		} else if (LotteryPlanUtils.isFuShiEligible(planNumbers)) {
			return PLAY_CODE_FU_SHI;
		}
		return PLAY_CODE_DAN_SHI;
	}

	/**
	 * 单复式为 红球#蓝球，胆拖为 胆码@拖码#蓝球，例如 06,10,11,12,16,27#04。
	 */
	private StringBuilder buildNumberString(List<PlanNumber> planNumbers) {
		// Blues are filtered and sorted once and appended after # in both branches.
		List<PlanNumber> blues = filterBlues(planNumbers);
		LotteryPlanUtils.sortPlanNumbers(blues);

		StringBuilder strBuilder = new StringBuilder();
		// This is the same test as toPlayCode, so a dan-tuo play code always pairs with a dan@tuo
		// number string.
		if (LotteryPlanUtils.hasDanNumbers(planNumbers)) {
			List<PlanNumber> danReds = filterDanReds(planNumbers);
			LotteryPlanUtils.sortPlanNumbers(danReds);
			List<PlanNumber> dragReds = filterTuoReds(planNumbers);
			LotteryPlanUtils.sortPlanNumbers(dragReds);
			strBuilder.append(joinNumbers(danReds)).append("@").append(joinNumbers(dragReds));
		} else {
			List<PlanNumber> reds = filterReds(planNumbers);
			LotteryPlanUtils.sortPlanNumbers(reds);
			strBuilder.append(joinNumbers(reds));
		}
		strBuilder.append("#").append(joinNumbers(blues));
		return strBuilder;
	}

	private StringBuilder joinNumbers(List<PlanNumber> planNumbers) {
		// Capacity of three characters per number, a separator plus two digits.
		StringBuilder strBuilder = new StringBuilder(planNumbers.size() * 3);
		for (PlanNumber pn : planNumbers) {
			strBuilder.append(",").append(LotteryPlanUtils.formatTwoDigits(pn.getNumber()));
		}
		// 删除掉第一个,分隔符。
		if (strBuilder.length() > 0) {
			// Skipped on an empty list, so an empty group yields an empty string instead of
			// failing.
			strBuilder.deleteCharAt(0);
		}
		return strBuilder;
	}

	/**
	 * <p>玩法代码与号码各自用|分隔多注。
	 */
	@Override
	public String buildRequestBody() {
		StringBuilder numberSb = new StringBuilder();
		StringBuilder playCodeSb = new StringBuilder();
		for (Plan plan : plans) {
			List<PlanNumber> planNumbers = plan.getPlanNumbers();
			// Plans without numbers add nothing to either builder, so the nth play code always
			// belongs to the nth number string.
			if (hasNumbers(planNumbers)) {
				playCodeSb.append("|").append(toPlayCode(planNumbers));
				numberSb.append("|").append(buildNumberString(planNumbers));
			}
		}
		String encodedPlans = "";
		String encodedPlayCodes = "";
		try {
			// 删除掉第一个|分隔符。
			if (numberSb.length() > 0) {
				numberSb.deleteCharAt(0);
				// Both builders gain an entry together, so when numberSb is non-empty playCodeSb
				// is too, and dropping its leading | is valid.
				playCodeSb.deleteCharAt(0);
			}
			encodedPlans = URLEncoder.encode(numberSb.toString(), "UTF-8");
			encodedPlayCodes = URLEncoder.encode(playCodeSb.toString(),
					"UTF-8");
		} catch (UnsupportedEncodingException e) {
			// If encoding fails, the empty strings set above are formatted instead.
			Log.e(getClass().getSimpleName(), "Url编码时出现异常。", e);
		}

		String requestBody;
		// A single issue uses the template without its last (issue count) parameter and so passes
		// one argument fewer; for example, followups 3 fills four arguments.
		if (followups == 1) {
			String urlTemplate = AppContext.ServerConfig.getYiCaiBuyUrlNoIssue();
			requestBody = String.format(urlTemplate, encodedPlayCodes, encodedPlans, multiple);
		} else {
			String urlTemplate = AppContext.ServerConfig.getYiCaiBuyUrlTemplate();
			requestBody = String.format(urlTemplate, encodedPlayCodes, encodedPlans, multiple, followups);
		}
		Log.d(TAG, requestBody);
		return requestBody;
	}

	/**
	 * The partner's callback format is unknown, so like the iLeTou adapter this only logs and
	 * gives no bought plans.
	 */
	@Override
	public List<BoughtPlan> createBoughtPlans(String userId, String czQihao,
			String datalists, String playCodes, int isuure, String multis, int cb) {
		Log.d(TAG, "userId:" + userId + " czQihao: " + czQihao
				+ " numbers: " + datalists + " playCode: " + playCodes
				+ " isuure: " + isuure + " multi: " + multis + " cb: " + cb);
		// Callers get null, not an empty list.
		return null;
	}

}
